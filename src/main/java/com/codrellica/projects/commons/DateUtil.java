package com.codrellica.projects.commons;

import com.codrellica.projects.util.exception.DateFormatException;
import com.codrellica.projects.util.exception.UnprogressiveDatesException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers. Dates travel as text in the form dd/MM/yyyy; the same form is what the query
 * ranges of a query by example carry.
 */
public class DateUtil {

	public static final String DATE_FORMAT = "dd/MM/yyyy";

	/**
	 * Unit that getEndOfPeriod adds.
	 */
	public enum DateElementType {
		DAY, MONTH
	}

	public static java.sql.Date toSQLDate(Date date) {
		return date == null ? null : new java.sql.Date(date.getTime());
	}

	public static Date toUtilDate(java.sql.Date date) {
		return date == null ? null : new Date(date.getTime());
	}

	/**
	 * Reads dd/MM/yyyy, or the text of Date.toString(); null when it is neither.
	 */
	public static Date toUtilDate(String date) {
		if (date == null) {
			return null;
		}
		for (SimpleDateFormat format : new SimpleDateFormat[] { new SimpleDateFormat(DATE_FORMAT),
				new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US), new SimpleDateFormat("yyyy-MM-dd") }) {
			try {
				format.setLenient(false);
				return format.parse(date.trim());
			} catch (ParseException ex) {
				// try the next form
			}
		}
		return null;
	}

	public static Date toUtilDate(String date, SQLStyle style) {
		return toUtilDate(date);
	}

	public static String getDateAsString(Date date) {
		return date == null ? "" : new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	public static String getDateAsString(Date date, SQLStyle style) {
		return getDateAsString(date);
	}

	public static String getCurrentDateStr() {
		return getDateAsString(new Date());
	}

	/**
	 * Part of a dd/MM/yyyy text: 0 the day, 1 the month, 2 the year.
	 */
	public static String parseDatePart(String date, int part) {
		return date.split("/")[part];
	}

	public static int getCurrentYear() {
		return getYear(new Date());
	}

	public static int getYear(Date date) {
		return calendarOf(date).get(Calendar.YEAR);
	}

	/**
	 * Month of the year, 1 to 12.
	 */
	public static int getMonth(Date date) {
		return calendarOf(date).get(Calendar.MONTH) + 1;
	}

	/**
	 * Whole years from the given date to today.
	 */
	public static int getAge(Date date) throws DateFormatException {
		return getAge(date, new Date());
	}

	/**
	 * Whole years from the first date to the second.
	 */
	public static int getAge(Date from, Date at) throws DateFormatException {
		if (from == null || at == null) {
			throw new DateFormatException("A date is missing");
		}
		Calendar start = calendarOf(from);
		Calendar end = calendarOf(at);
		int age = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
		if (end.get(Calendar.MONTH) < start.get(Calendar.MONTH) || (end.get(Calendar.MONTH) == start.get(Calendar.MONTH)
				&& end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age;
	}

	/**
	 * Days from the first date to the second.
	 */
	public static long getNumberOfDays(Date from, Date to) throws UnprogressiveDatesException {
		if (from.after(to)) {
			throw new UnprogressiveDatesException("The start date " + getDateAsString(from) + " lies after " + getDateAsString(to));
		}
		return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
	}

	/**
	 * The date the given number of days before the end of a period.
	 */
	public static Date getBeginingOfPeriod(Date end, int days) {
		Calendar cal = calendarOf(end);
		cal.add(Calendar.DAY_OF_MONTH, -days);
		return cal.getTime();
	}

	/**
	 * The date that lies the given number of days or months after the start.
	 */
	public static Date getEndOfPeriod(Date start, int count, DateElementType element) {
		if (start == null) {
			throw new IllegalArgumentException("The start date is missing");
		}
		Calendar cal = calendarOf(start);
		cal.add(element == DateElementType.DAY ? Calendar.DAY_OF_MONTH : Calendar.MONTH, count);
		return cal.getTime();
	}

	/**
	 * The first day of the month that lies the given number of months after the date's month.
	 */
	public static Date getDateOfFirstDay(Date date, int monthOffset) {
		Calendar cal = startOfDay(date);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, monthOffset);
		return cal.getTime();
	}

	/**
	 * The last day of the month that lies the given number of months after the date's month.
	 */
	public static Date getDateOfLastDay(Date date, int monthOffset) {
		Calendar cal = startOfDay(date);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, monthOffset);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return cal.getTime();
	}

	/**
	 * True when the first date lies on a later day than the second.
	 */
	public static boolean isMoreRecent(Date first, Date second) {
		return startOfDay(first).after(startOfDay(second));
	}

	/**
	 * True when the first date lies on the same day as the second or later.
	 */
	public static boolean isMoreRecentOrSame(Date first, Date second) {
		return !startOfDay(first).before(startOfDay(second));
	}

	/**
	 * True when both dates fall on the same day, or both are null.
	 */
	public static boolean isSameDate(Date first, Date second) {
		if (first == null || second == null) {
			return first == second;
		}
		return startOfDay(first).equals(startOfDay(second));
	}

	private static Calendar calendarOf(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	private static Calendar startOfDay(Date date) {
		Calendar cal = calendarOf(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}
}

/*
 * Turns a double into grouped figures, or into English words followed by the currency name and,
 * for any hundredths, the subunit. convertToWords rounds to whole hundredths and spells the whole
 * part three digits at a time through wholeInWords. belowThousand spells each of those groups and
 * the hundredths.
 */
package com.codrellica.projects.commons.money;

import java.text.DecimalFormat;

/**
 * Writes amounts of money as figures (1,234.50) and as words, for cheques.
 */
public class MoneyHandler {

	private static final String[] UNITS = { "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
			"Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen" };
	private static final String[] TENS = { "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety" };
	private static final String[] GROUPS = { "", " Thousand", " Million", " Billion", " Trillion" };

	private String currency = "";
	private String subunit = "Kobo";

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getMoneyDigitsInStandardForm(double amount) {
		return new DecimalFormat("#,##0.00").format(amount);
	}

	/**
	 * The amount in words with its currency, and the hundredths in the subunit where there are
	 * any: "One Thousand Two Hundred Naira, Fifty Kobo".
	 */
	public String convertToWords(double amount) {
		// Works in rounded hundredths and drops the sign: 1200.5 gives 120050, so the whole part
		// is 1200 and the fraction 50.
		long hundredths = Math.round(Math.abs(amount) * 100);
		long whole = hundredths / 100;
		int fraction = (int) (hundredths % 100);
		StringBuilder words = new StringBuilder(whole == 0 ? "Zero" : wholeInWords(whole));
		words.append(' ').append(currency);
		if (fraction > 0) {
			words.append(", ").append(belowThousand(fraction)).append(' ').append(subunit);
		}
		// trim removes the space left before an empty currency.
		return words.toString().trim();
	}

	private String wholeInWords(long number) {
		String words = "";
		// Each pass takes the lowest three digits and prepends them with their group word. Zero
		// groups are skipped, so 1000005 reads One Million Five.
		for (int group = 0; number > 0; group++, number /= 1000) {
			int part = (int) (number % 1000);
			if (part > 0) {
				words = belowThousand(part) + GROUPS[group] + (words.isEmpty() ? "" : " " + words);
			}
		}
		return words;
	}

	private String belowThousand(int number) {
		StringBuilder words = new StringBuilder();
		if (number >= 100) {
			words.append(UNITS[number / 100]).append(" Hundred");
			number %= 100;
			if (number > 0) {
				// The "and" joins the hundreds to a nonzero remainder, as in One Hundred and Five.
				words.append(" and ");
			}
		}
		if (number >= 20) {
			words.append(TENS[number / 10]);
			if (number % 10 > 0) {
				words.append('-').append(UNITS[number % 10]);
			}
		} else if (number > 0) {
			words.append(UNITS[number]);
		}
		return words.toString();
	}
}

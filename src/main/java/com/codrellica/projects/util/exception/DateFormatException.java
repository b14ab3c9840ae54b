package com.codrellica.projects.util.exception;

/**
 * Thrown when a date is missing or cannot be read.
 */
public class DateFormatException extends Exception {

	public DateFormatException(String message) {
		super(message);
	}
}

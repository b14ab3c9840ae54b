package com.codrellica.projects.util.exception;

/**
 * Thrown when a period's start date lies after its end date.
 */
public class UnprogressiveDatesException extends Exception {

	public UnprogressiveDatesException(String message) {
		super(message);
	}
}

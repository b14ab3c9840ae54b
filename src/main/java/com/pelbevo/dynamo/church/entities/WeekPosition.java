/*
 * Four week slots, WEEK1 to WEEK4, in declared order.
 */
package com.pelbevo.dynamo.church.entities;

public enum WeekPosition
{
	WEEK1,
	WEEK2,
	WEEK3,
	WEEK4;
}

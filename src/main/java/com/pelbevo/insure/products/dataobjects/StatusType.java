/*
 * Lists four record statuses, with NONE as the first constant.
 */
package com.pelbevo.insure.products.dataobjects;

	public enum StatusType
	{
		NONE,
		PENDING,
		ACTIVE,
		INACTIVE
	}

package com.pelbevo.hrms.employ.entities;

/**
 * The account details of an employee. They are held only in memory, so the class carries no mapped
 * state.
 */
public class AccountDetailEntity {

	public AccountDetailEntity() {
	}
}

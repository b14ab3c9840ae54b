package com.pelbevo.projects.security.entities;

import java.io.Serializable;

/**
 * The signed-in user. Sign-in is not rebuilt, so the account is not stored: it only carries the
 * user name that approvals and trails record.
 */
public class UserAccountEntity implements Serializable {

	private String userName;

	public UserAccountEntity() {
		this.userName = "";
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

package com.pelbevo.projects.security.bean;

import com.pelbevo.projects.security.entities.UserAccountEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

/**
 * The signed-in user. Sign-in is left to the container: the user is the request's remote user,
 * else the setting finultimate.user (system property, default "admin").
 */
@ManagedBean(name = "userManagerBean")
@SessionScoped
public class UserManagerBean implements Serializable {

	public static final String USER_PROPERTY = "finultimate.user";

	private final UserAccountEntity userAccount = new UserAccountEntity();

	public UserAccountEntity getUserAccount() {
		FacesContext context = FacesContext.getCurrentInstance();
		String userName = context == null ? null : context.getExternalContext().getRemoteUser();
		userAccount.setUserName(userName != null ? userName : System.getProperty(USER_PROPERTY, "admin"));
		return userAccount;
	}
}

package com.pelbevo.projects.security.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The privileges of the signed-in user. Sign-in is the container's, so the list holds what the
 * session was granted; it starts empty.
 */
@ManagedBean(name = "privilegeBean")
@SessionScoped
public class PrivilegeBean implements Serializable {

	private final List<String> privilegeList = new ArrayList<>();

	/**
	 * The privilege of that name, or null when the user does not hold it.
	 */
	public String findPrivilegeByName(String privilegeName) {
		return privilegeList.contains(privilegeName) ? privilegeName : null;
	}
}

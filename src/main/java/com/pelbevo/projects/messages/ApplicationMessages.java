/*
 * Starts as an empty string on each request, since the bean is request scoped;
 * setApplicationMessage replaces the text rather than adding to it.
 */
package com.pelbevo.projects.messages;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * A plain message for the page of the request.
 */
@ManagedBean(name = "applicationMessages")
@RequestScoped
public class ApplicationMessages implements Serializable {

	private String applicationMessage = "";

	public String getApplicationMessage() {
		return applicationMessage;
	}

	public void setApplicationMessage(String applicationMessage) {
		this.applicationMessage = applicationMessage;
	}
}

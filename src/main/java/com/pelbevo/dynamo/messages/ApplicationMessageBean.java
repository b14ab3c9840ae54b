package com.pelbevo.dynamo.messages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;

/**
 * The messages a job posts for the page of the request, each with its style class
 * (success-mssg, information-mssg, error-mssg).
 */
@ManagedBean(name = "applicationMessageBean")
@RequestScoped
public class ApplicationMessageBean implements Serializable {

	private final List<String[]> messageList = new ArrayList<>();

	/**
	 * Adds the message; an empty text clears the messages posted so far.
	 */
	public void insertMessage(String message, String cssClass) {
		if (message == null || message.trim().isEmpty()) {
			messageList.clear();
		} else {
			messageList.add(new String[] { message, cssClass });
		}
	}

	/**
	 * Each entry holds the text, then the style class.
	 */
	public List<String[]> getMessageList() {
		return messageList;
	}
}

/*
 * Serializable holder of four values, a tab title, a tab ID, an include source and an integer
 * index, read and written through plain getters and setters that check nothing.
 */
package com.pelbevo.hrms.cv.entities;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ResumeItem implements Serializable {
	
	private String tabTitle;
	private String tabID;
	private String includeSrc;
	private int index;
	
	/**
	 * Starts with empty strings and index 0, so no getter returns null until a setter stores null.
	 */
	public ResumeItem(){
		tabTitle ="";
		tabID ="";
		includeSrc ="";
		index = 0;
	}

	public String getTabTitle() {
		return tabTitle;
	}

	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}

	public String getTabID() {
		return tabID;
	}

	public void setTabID(String tabID) {
		this.tabID = tabID;
	}

	public String getIncludeSrc() {
		return includeSrc;
	}

	public void setIncludeSrc(String includeSrc) {
		this.includeSrc = includeSrc;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}

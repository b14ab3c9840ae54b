package com.pelbevo.dynamo.applicationdata;

/**
 * The object holder of an application object bean.
 */
public class ApplicationDataHolder {

	public ApplicationDataHolder() {
	}
}

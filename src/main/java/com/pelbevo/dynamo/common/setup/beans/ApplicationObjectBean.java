package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.dynamo.applicationdata.ApplicationDataHolder;

/**
 * Holds the data holder for objects that are accessed by different units within an application.
 * On construction it populates the data holder.
 */
public class ApplicationObjectBean 
{
	private ApplicationDataHolder objectHolder = new ApplicationDataHolder();
	
	public ApplicationObjectBean()
	{
		// Called from the constructor, so an override runs before any subclass fields are
		// initialised.
		this.populateDataHolderWithApplicationObjects();
	}
	
	public void populateDataHolderWithApplicationObjects()
	{
	}

	public ApplicationDataHolder getObjectHolder()
	{
		return objectHolder;
	}

	public void setObjectHolder(ApplicationDataHolder objectHolder)
	{
		this.objectHolder = objectHolder;
	}

}

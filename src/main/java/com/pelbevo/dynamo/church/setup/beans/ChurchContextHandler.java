package com.pelbevo.dynamo.church.setup.beans;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * Session-scoped holder of the current zone, group, subgroup and local assembly in context.
 * The values are kept in memory only.
 */
@ManagedBean(name = "churchContextHandler")
@SessionScoped
public class ChurchContextHandler
{
	/**
	 * Each value starts as an empty SelectItem, so a getter returns null only after null is set.
	 */
	private SelectItem zoneInContext = new SelectItem();
	private SelectItem groupInContex = new SelectItem();
	private SelectItem subgroupInContext = new SelectItem();
	private SelectItem localAssemblyInContext = new SelectItem();

	/**
	 * Being session scoped, each user has its own instance. A value set here is seen only by
	 * that user's session.
	 */
	public SelectItem getZoneInContext()
	{
		return zoneInContext;
	}

	public void setZoneInContext(SelectItem zoneInContext)
	{
		this.zoneInContext = zoneInContext;
	}

	public SelectItem getGroupInContex()
	{
		return groupInContex;
	}

	public void setGroupInContex(SelectItem groupInContex)
	{
		this.groupInContex = groupInContex;
	}

	public SelectItem getSubgroupInContext()
	{
		return subgroupInContext;
	}

	public void setSubgroupInContext(SelectItem subgroupInContext)
	{
		this.subgroupInContext = subgroupInContext;
	}

	public SelectItem getLocalAssemblyInContext()
	{
		return localAssemblyInContext;
	}

	public void setLocalAssemblyInContext(SelectItem localAssemblyInContext)
	{
		this.localAssemblyInContext = localAssemblyInContext;
	}
}

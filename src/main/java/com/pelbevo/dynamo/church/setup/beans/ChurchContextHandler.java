package com.pelbevo.dynamo.church.setup.beans;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;
import javax.faces.model.SelectItem;

/**
 * Application-scoped holder of the current zone, group, subgroup and local assembly in context.
 * The values are kept in memory only.
 */
@ManagedBean(name = "churchContextHandler")
@ApplicationScoped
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
	 * Being application scoped, one instance is shared by every user. A value set here is seen by
	 * all sessions at once.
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

/*
 * Holds one agency's code, name, type, ID and commission and premium totals as a tree node, with
 * child nodes kept in a list. Equality, hashing and ordering all use the agency code alone, so
 * items sort by code and collapse to one per code in sets and maps. getWithoutChildren gives a
 * flat copy of a node.
 */
package com.pelbevo.crm.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AgencyPerformanceTreeItem implements Serializable, Comparable<AgencyPerformanceTreeItem>{

	private String agencyCode = "";
	private String agencyName = "";
	private String agencyType = "";
	private long agencyID = 0l;
	private double totalCommissionAmount = 0.0;
	private double totalPremiumAmount = 0.0;
	
	/**
	 * Shared list: getChildPerfItemList hands out this same object and setChildPerfItemList stores
	 * the caller's list as given, so changes through either reference change this node's children.
	 */
	private List<AgencyPerformanceTreeItem> childPerfItemList = new ArrayList<>();
		
	public AgencyPerformanceTreeItem() {
	}
	
	/**
	 * Copies the six scalar fields into a new item whose child list is the fresh empty one from
	 * the field initializer; a node with three children yields a copy with the same totals and no
	 * children.
	 */
	public AgencyPerformanceTreeItem getWithoutChildren(){
		AgencyPerformanceTreeItem perfTreeItem = new AgencyPerformanceTreeItem();
		perfTreeItem.setAgencyCode(this.agencyCode);
		perfTreeItem.setAgencyName(this.agencyName);
		perfTreeItem.setAgencyType(this.agencyType);
		perfTreeItem.setAgencyID(this.agencyID);
		perfTreeItem.setTotalCommissionAmount(this.totalCommissionAmount);
		perfTreeItem.setTotalPremiumAmount(this.totalPremiumAmount);
		return perfTreeItem;
	}

	@Override
	public int compareTo(AgencyPerformanceTreeItem perfTreeItem) {
		return this.getAgencyCode().compareTo(perfTreeItem.getAgencyCode());
	}

	/**
	 * Items with the same code are equal even if names or totals differ, matching compareTo and
	 * hashCode; the other item's code must be non-null or this throws.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof AgencyPerformanceTreeItem && ((AgencyPerformanceTreeItem)o).getAgencyCode().equals(this.getAgencyCode());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.getAgencyCode());
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public String getAgencyType() {
		return agencyType;
	}

	public void setAgencyType(String agencyType) {
		this.agencyType = agencyType;
	}

	public long getAgencyID() {
		return agencyID;
	}

	public void setAgencyID(long agencyID) {
		this.agencyID = agencyID;
	}

	public double getTotalCommissionAmount() {
		return totalCommissionAmount;
	}

	public void setTotalCommissionAmount(double totalCommissionAmount) {
		this.totalCommissionAmount = totalCommissionAmount;
	}

	public double getTotalPremiumAmount() {
		return totalPremiumAmount;
	}

	public void setTotalPremiumAmount(double totalPremiumAmount) {
		this.totalPremiumAmount = totalPremiumAmount;
	}
	
	public List<AgencyPerformanceTreeItem> getChildPerfItemList() {
		return childPerfItemList;
	}

	public void setChildPerfItemList(
			List<AgencyPerformanceTreeItem> childPerfItemList) {
		this.childPerfItemList = childPerfItemList;
	}

}

/*
 * A JPA row of BUSINESS_ACTION_TRAIL with plain accessors. Entity kind and entity ID together pick
 * out all states of one entity, which is how the trail bean loads a trail, while ENTITY_MASTER_ID
 * tells those states apart when the bean steps back and forth.
 */
package com.pelbevo.dynamo.common.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.EnumType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "BUSINESS_ACTION_TRAIL")
/**
 * One recorded state of a business entity: which entity (its kind and ID), the action that
 * produced the state, when and by whom, and the snapshot of the rows as they were saved.
 */
public class BusinessActionTrailEntity extends AbstractEntity implements Serializable {

	/**
	 * The primary key; the trail bean finds a state in its list by this value alone.
	 */
	@Id
	@Column(name = "ENTITY_MASTER_ID", columnDefinition = "NUMBER(19)")
	private long entityMasterID;
	/**
	 * Stored as the enum's ordinal, so reordering or inserting EntityNameType constants changes
	 * what stored numbers mean; NUMBER(2) holds ordinals up to 99.
	 */
	@Column(name = "ENTITY_NAME_TYPE", columnDefinition = "NUMBER(2)")
	@Enumerated(EnumType.ORDINAL)
	private EntityNameType entityNameType;
	/**
	 * The same ID under another kind is a different entity.
	 */
	@Column(name = "ENTITY_ID", columnDefinition = "NUMBER(19)")
	private long entityID;
	/**
	 * Defaults to empty rather than null; likewise the user name below.
	 */
	@Column(name = "ACTION_NAME", columnDefinition = "VARCHAR2(20)")
	private String actionName = "";
	/**
	 * TIMESTAMP keeps the time of day as well as the date; null until set.
	 */
	@Column(name = "ACTION_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date actionDate;
	@Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
	private String userName = "";
	/**
	 * Null until set; the getter returns the array itself, so changing its bytes changes the
	 * entity.
	 */
	@Lob
	@Column(name = "SNAPSHOT")
	private byte[] snapshot;

	public long getEntityMasterID() {
		return entityMasterID;
	}

	public void setEntityMasterID(long entityMasterID) {
		this.entityMasterID = entityMasterID;
	}

	public EntityNameType getEntityNameType() {
		return entityNameType;
	}

	public void setEntityNameType(EntityNameType entityNameType) {
		this.entityNameType = entityNameType;
	}

	public long getEntityID() {
		return entityID;
	}

	public void setEntityID(long entityID) {
		this.entityID = entityID;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getSnapshot() {
		return snapshot;
	}

	public void setSnapshot(byte[] snapshot) {
		this.snapshot = snapshot;
	}

	/**
	 * The user who acted is the approver of the recorded state.
	 */
	@Override
	public void setApprover(String approver) {
		// Writing the approver into userName means getUserName then returns the approver, stored
		// in the 60-character USER_NAME column.
		this.userName = approver;
	}
}

/*
 * Maps a GL_ACCOUNT_CHART row onto a JPA entity. It holds an account's ID, code, name, group ID,
 * approval status and approver, plus two transient strings and a transient action trail that never
 * reach the table. The constructor blanks every field, and cloneEntity makes a field-by-field
 * copy. equals and hashCode identify an account by its name with letter case ignored.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GL_ACCOUNT_CHART")
public class GLAccountChartEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "ACCOUNT_CHART_ID",columnDefinition = "NUMBER(4)")
	private int accountChartID;
	@Column(name = "ACCOUNT_CODE",columnDefinition = "VARCHAR2(10)" )
	private String accountCode;
	@Column(name = "ACCOUNT_NAME",columnDefinition = "VARCHAR2(200)" )
	private String accountName;
	@Column(name = "ACCOUNT_GROUP_ID",columnDefinition = "NUMBER(3)" )
	private int accountGroupID;
	/**
	 * Transient: the table keeps only accountGroupID, and nothing here fills this name from it.
	 */
	private transient String accountGroupName;
	private transient String visibleInPL;
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition = "NUMBER(3)" )
	private int approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	/**
	 * The field initializer gives every instance, clones included, its own new
	 * BusinessActionTrailEntity.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public GLAccountChartEntity() {
		super();
		accountChartID = 0;
		accountCode = "";
		accountName = "";
		accountGroupID = 0;
		accountGroupName = "";
		visibleInPL = "";
		approvalStatusID = 0;
		approver = "";
	}

	/**
	 * Copies all mapped fields and both transient strings but not actionTrail, so the clone keeps
	 * the new trail its constructor made; strings are shared references.
	 */
	@Override
	public GLAccountChartEntity cloneEntity() {
		GLAccountChartEntity entity = new GLAccountChartEntity();
		entity.accountChartID = this.accountChartID;
		entity.accountCode = this.accountCode;
		entity.accountName = this.accountName;
		entity.accountGroupID = this.accountGroupID;
		entity.accountGroupName = this.accountGroupName;
		entity.visibleInPL = this.visibleInPL;
		entity.approvalStatusID = this.approvalStatusID;
		entity.approver = this.approver;
		return entity;
	}

	/**
	 * Compares account names with equalsIgnoreCase, so 'Cash' and 'CASH' are equal whatever their
	 * IDs or codes; non-chart objects and null give false.
	 */
	public boolean equals(Object object) {
		if (object instanceof GLAccountChartEntity) {
			GLAccountChartEntity entity = (GLAccountChartEntity) object;
			return (entity.getAccountName().equalsIgnoreCase(this.getAccountName()));
		}
		return false;
	}

	/**
	 * Folds each code point through upper then lower case before the usual 31-based hash, so names
	 * that equals treats alike hash alike: 'ab' and 'AB' both give 31*97+98 = 3105.
	 */
	public int hashCode() {
		if (accountName == null) {
			return 0;
		}
		int hash = 0;
		// Advances by Character.charCount so a surrogate pair is hashed as one code point rather
		// than two chars.
		for (int i = 0; i < accountName.length(); ) {
			int cp = accountName.codePointAt(i);
			hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(cp));
			i += Character.charCount(cp);
		}
		return hash;
	}

	

	public int getAccountChartID() {
		return accountChartID;
	}

	public void setAccountChartID(int accountChartID) {
		this.accountChartID = accountChartID;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	
	public String getAccountName() {
		return accountName;
	}

	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	
	public int getAccountGroupID() {
		return accountGroupID;
	}

	
	public void setAccountGroupID(int accountGroupID) {
		this.accountGroupID = accountGroupID;
	}

	
	public String getAccountGroupName() {
		return accountGroupName;
	}

	
	public void setAccountGroupName(String accountGroupName) {
		this.accountGroupName = accountGroupName;
	}

	
	public String getVisibleInPL() {
		return visibleInPL;
	}

	
	public void setVisibleInPL(String visibleInPL) {
		this.visibleInPL = visibleInPL;
	}

	
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	
	public String getApprover() {
		return approver;
	}

	
	public void setApprover(String approver) {
		this.approver = approver;
	}

	
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

}

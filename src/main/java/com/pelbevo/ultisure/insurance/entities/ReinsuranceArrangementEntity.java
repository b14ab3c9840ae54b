/*
 * Maps one row of the REIN_TREATY table to a reinsurance treaty and carries extra working data
 * that is never stored. Columns hold the treaty's codes, retention and outward limits, dates,
 * broker, commission and approval data, while fields marked transient are skipped by JPA and by
 * Java serialization. The constructor fills defaults and then calls initializeTransients, which
 * callers can run again to reset the unstored fields. Hashing, and equality between saved rows,
 * both rest on arrangementID, so the ID decides how instances behave in lists and hash
 * collections.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.codrellica.projects.commons.money.Money;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "REIN_TREATY")
public class ReinsuranceArrangementEntity extends AbstractEntity implements Serializable{
	
	/**
	 * Stays 0 from the constructor until a value is assigned; equals treats 0 as unsaved, and
	 * every instance with ID 0 hashes alike.
	 */
	@Id
	@Column(name = "TREATY_ID", columnDefinition = "Number(12)")
	private long arrangementID;
	
	@Column(name = "TREATY_NAME", columnDefinition = "VARCHAR2(100)")
	private String treatyName;
	
	@Column(name = "TREATY_TYPE", columnDefinition = "Number(2)")
	private int arrangementTypeID;
	
	@Column(name = "PRODUCT_TYPE", columnDefinition = "VARCHAR2(20)")
	private String productTypeCode;
	
	@Column(name = "POLICY_CLASS_CODE", columnDefinition = "VARCHAR2(10)")
	private String policyClassCode;
	
	@Column(name = "INSURER_RETENTION_LIMIT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal insurerRetentionLimit;
	
	@Column(name = "REINSURER_RETENTION_LIMIT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal reinsurerRetentionLimit; 
	
	@Column(name = "FAC_OUTWARD_LIMIT", columnDefinition = "DOUBLE PRECISION")
	private double facultativeOutwardLimit;

	@Column(name = "EFFECTIVE_DATE", columnDefinition = "DATE")
	private Date effectiveDate;
	
	@Column(name = "END_DATE", columnDefinition = "DATE")
	private Date endDate;
	
	@Column(name = "BROKER_COMPANY_CODE", columnDefinition = "VARCHAR2(10)")
	private String brokerCompanyCode;
	
	@Column(name = "COMMISSION_RATE", columnDefinition = "DOUBLE PRECISION")
	private double commissionRate;
	
	@Column(name = "TRTY_STATUS_TYPE", columnDefinition = "NUMBER(1)")
	private StatusType statusType;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day on createDate is dropped
	 * when stored.
	 */
	@Column(name = "CREATE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date createDate;
		
	@Column(name = "CREATOR", columnDefinition = "VARCHAR2(60)")
	private String userName;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	/**
	 * Starts as an empty string rather than null; setApprover overrides a method of
	 * AbstractEntity.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Not a column, because the transient keyword keeps JPA from mapping it; only its field
	 * initializer creates it and initializeTransients never touches it, so a deserialized copy
	 * holds null here until setActionTrail is called.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity(); 
	
	private transient String arrangementTypeDesc;
	private transient String productTypeDesc;
	private transient String policyClassDesc;
	
	/**
	 * Money form of a retention limit, separate from the two BigDecimal limit columns; nothing in
	 * this class keeps them in step.
	 */
	private transient Money treatyRetentionLimit;
	
	/**
	 * Accepts any AbstractEntity subtype and is null after initializeTransients, so callers must
	 * check it before use.
	 */
	private transient AbstractEntity treaty;
	
	/**
	 * Non-null after construction because initializeTransients gives it a fresh empty ArrayList,
	 * though setTreatyMemberList may replace it with any list, null included.
	 */
	private transient List<ReinTreatyMemberEntity> treatyMemberList;

	/**
	 * Strings start empty and the numeric limits at zero, but brokerCompanyCode, statusType and
	 * createDate are left null and approvalStatusID at Java's default 0.
	 */
	public ReinsuranceArrangementEntity() {
		this.arrangementID = 0;
		this.treatyName = "";
		this.arrangementTypeID = 0;
		this.productTypeCode = "";
		this.policyClassCode = "";
		this.insurerRetentionLimit = BigDecimal.ZERO;
		this.reinsurerRetentionLimit = BigDecimal.ZERO;
		this.facultativeOutwardLimit = 0D;
		this.commissionRate = 0D;
		this.effectiveDate = null;
		this.endDate = null;
		
		// initializeTransients below sets these again and also clears treaty and creates the
		// member list, so its values are what a new object ends with.
		this.arrangementTypeDesc = "";
		this.productTypeDesc = "";
		this.policyClassDesc = "";
		
		this.treatyRetentionLimit = new Money();
		
		this.userName = "";
		
		this.initializeTransients();
	}
	
	
	/**
	 * Resets every transient field except actionTrail: descriptions become empty, the Money is
	 * new, treaty goes to null and the member list to a new empty list, dropping any list set
	 * before. Java leaves transient fields null in a deserialized object, so this call restores
	 * usable defaults for them.
	 */
	public void initializeTransients() {
		this.arrangementTypeDesc = "";
		this.productTypeDesc = "";
		this.policyClassDesc = "";
		
		this.treatyRetentionLimit = new Money();
		
		this.treaty = null;
		this.treatyMemberList = new ArrayList<>();
	}
	
	/**
	 * Equality is by arrangementID alone, and only when the argument's ID is positive. Two unsaved
	 * entities are never equal, but an ID-0 instance equals itself, so List.contains and remove
	 * find the very entry whose ID is still 0.
	 */
	@Override
	public boolean equals(Object o) {
		// Starts from identity, so a null or foreign argument, or one whose ID is zero or
		// negative, gives true only for this same object. Example: IDs 5 and 5 give true; an
		// argument with ID 7 against this ID 0 gives false.
		boolean eqls = (o == this);
		if( (o instanceof ReinsuranceArrangementEntity) && ( ((ReinsuranceArrangementEntity) o).getArrangementID() > 0) ) {			
			eqls = ((ReinsuranceArrangementEntity) o).getArrangementID() == this.getArrangementID();
		}
		return eqls;
	}

	@Override
	public int hashCode() {
		// Hashes the ID as Long does, so ID 5 hashes to 5; changing the ID of an entity already
		// held in a HashSet or as a HashMap key leaves it under its old bucket, so set the ID
		// before adding it.
		return Long.valueOf(this.getArrangementID()).hashCode();
	}


	public long getArrangementID() {
		return arrangementID;
	}


	public void setArrangementID(long arrangementID) {
		this.arrangementID = arrangementID;
	}


	public int getArrangementTypeID() {
		return arrangementTypeID;
	}


	public void setArrangementTypeID(int arrangementTypeID) {
		this.arrangementTypeID = arrangementTypeID;
	}


	public String getProductTypeCode() {
		return productTypeCode;
	}


	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}


	public String getPolicyClassCode() {
		return policyClassCode;
	}


	public void setPolicyClassCode(String policyClassCode) {
		this.policyClassCode = policyClassCode;
	}


	public Date getEffectiveDate() {
		return effectiveDate;
	}


	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}


	public Date getEndDate() {
		return endDate;
	}


	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}


	public BigDecimal getInsurerRetentionLimit() {
		return insurerRetentionLimit;
	}


	public void setInsurerRetentionLimit(BigDecimal insurerRetentionLimit) {
		this.insurerRetentionLimit = insurerRetentionLimit;
	}


	public BigDecimal getReinsurerRetentionLimit() {
		return reinsurerRetentionLimit;
	}


	public void setReinsurerRetentionLimit(BigDecimal reinsurerRetentionLimit) {
		this.reinsurerRetentionLimit = reinsurerRetentionLimit;
	}


	public String getArrangementTypeDesc() {
		return arrangementTypeDesc;
	}


	public void setArrangementTypeDesc(String arrangementTypeDesc) {
		this.arrangementTypeDesc = arrangementTypeDesc;
	}


	public String getProductTypeDesc() {
		return productTypeDesc;
	}


	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}


	public String getPolicyClassDesc() {
		return policyClassDesc;
	}


	public void setPolicyClassDesc(String policyClassDesc) {
		this.policyClassDesc = policyClassDesc;
	}


	public Money getTreatyRetentionLimit() {
		return treatyRetentionLimit;
	}


	public void setTreatyRetentionLimit(Money treatyRetentionLimit) {
		this.treatyRetentionLimit = treatyRetentionLimit;
	}


	public AbstractEntity getTreaty() {
		return treaty;
	}


	public void setTreaty(AbstractEntity treaty) {
		this.treaty = treaty;
	}


	public String getBrokerCompanyCode() {
		return brokerCompanyCode;
	}


	public void setBrokerCompanyCode(String brokerCompanyCode) {
		this.brokerCompanyCode = brokerCompanyCode;
	}


	public List<ReinTreatyMemberEntity> getTreatyMemberList() {
		return treatyMemberList;
	}


	public void setTreatyMemberList(List<ReinTreatyMemberEntity> treatyMemberList) {
		this.treatyMemberList = treatyMemberList;
	}


	public StatusType getStatusType() {
		return statusType;
	}


	public void setStatusType(StatusType statusType) {
		this.statusType = statusType;
	}


	public Date getCreateDate() {
		return createDate;
	}


	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}


	public String getUserName() {
		return userName;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}


	public String getTreatyName() {
		return treatyName;
	}


	public void setTreatyName(String treatyName) {
		this.treatyName = treatyName;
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


	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}


	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}


	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}


	public double getCommissionRate() {
		return commissionRate;
	}


	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
	}


	public double getFacultativeOutwardLimit() {
		return facultativeOutwardLimit;
	}


	public void setFacultativeOutwardLimit(double facultativeOutwardLimit) {
		this.facultativeOutwardLimit = facultativeOutwardLimit;
	}
	
	

}

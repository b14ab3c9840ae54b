/*
 * Maps the link between a sales order and a promotion applied to it, stored as one row of
 * SALES_ORDER_PROMO with its own key. Each link also carries an approval status, an approver name
 * and a transient action trail. Equality is the pair of order and promotion, so equals-based
 * checks such as List.contains treat a second link of the same promotion to the same order as
 * already present.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="SALES_ORDER_PROMO")
public class SalesOrderPromoEntity extends AbstractEntity implements Serializable{
	@Id
	@Column(name="SALES_ORDER_PROMO_ID", columnDefinition="NUMBER(12)")
	private long salesOrderPromoID;
	
	/**
	 * The mapped column is named SALES_ORER_ID, so schema scripts and native queries must use
	 * exactly that name.
	 */
	@Column(name="SALES_ORER_ID", columnDefinition="NUMBER(12)")
	private long salesOrderID;
	
	@Column(name="PROMOTION_ID", columnDefinition="NUMBER(12)")
	private long promotionID;
	

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	
	/**
	 * Transient, so it is neither stored nor serialized. Each new instance gets its own trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Zeroes the three IDs. The approval status and approver come from their field initializers.
	 */
	public SalesOrderPromoEntity(){
		this.salesOrderPromoID = 0;
		this.salesOrderID = 0;
		this.promotionID = 0;
	}
	
	
	/**
	 * Ignores the row key and the approval fields. For example, links with keys 1 and 2 for order
	 * 7 and promotion 3 are equal; other types and null give false.
	 */
	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof SalesOrderPromoEntity)) return false;
		return ((SalesOrderPromoEntity) obj).getSalesOrderID() == this.getSalesOrderID() && ((SalesOrderPromoEntity) obj).getPromotionID() == this.getPromotionID();
	}
	
	public long getSalesOrderPromoID() {
		return salesOrderPromoID;
	}


	public void setSalesOrderPromoID(long salesOrderPromoID) {
		this.salesOrderPromoID = salesOrderPromoID;
	}


	public long getSalesOrderID() {
		return salesOrderID;
	}


	public void setSalesOrderID(long salesOrderID) {
		this.salesOrderID = salesOrderID;
	}


	public long getPromotionID() {
		return promotionID;
	}


	public void setPromotionID(long promotionID) {
		this.promotionID = promotionID;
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
	
	
}

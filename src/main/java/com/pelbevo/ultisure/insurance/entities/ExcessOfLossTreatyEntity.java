package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of XOL_TREATY. Only annotated fields are persisted; the transient action trail is
 * neither stored nor serialized.
 */
@Entity
@Table(name = "XOL_TREATY")
public class ExcessOfLossTreatyEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "TREATY_ID", columnDefinition = "NUMBER(12)")
	private long treatyID;
	@Column(name = "ARRANGEMENT_ID", columnDefinition = "NUMBER(12)")
	private long arrangementID;
	@Column(name = "XOL_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal excessOfLoss;
	@Column(name = "DEDUCTIBLE", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal deductible;
	/**
	 * NUMBER(2) holds at most two digits, so layer values must stay within -99 to 99.
	 */
	@Column(name = "LAYER", columnDefinition = "NUMBER(2)")
	private int layer;
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Created per instance, so the getter returns null only after a null is passed to the setter.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Amounts start at BigDecimal.ZERO so their getters never return null on a new entity.
	 * approvalStatusID keeps the int default 0 and approver starts as "".
	 */
	public ExcessOfLossTreatyEntity() {
		treatyID = 0;
		arrangementID = 0;
		excessOfLoss = BigDecimal.ZERO;
		deductible = BigDecimal.ZERO;
		layer = 0;
	}

	/**
	 * @return the treatyID
	 */
	public long getTreatyID() {
		return treatyID;
	}

	/**
	 * @param treatyID
	 *            the treatyID to set
	 */
	public void setTreatyID(long treatyID) {
		this.treatyID = treatyID;
	}

	/**
	 * @return the arrangementID
	 */
	public long getArrangementID() {
		return arrangementID;
	}

	/**
	 * @param arrangementID
	 *            the arrangementID to set
	 */
	public void setArrangementID(long arrangementID) {
		this.arrangementID = arrangementID;
	}

	/**
	 * @return the excessOfLoss
	 */
	public BigDecimal getExcessOfLoss() {
		return excessOfLoss;
	}

	/**
	 * @param excessOfLoss
	 *            the excessOfLoss to set
	 */
	public void setExcessOfLoss(BigDecimal excessOfLoss) {
		this.excessOfLoss = excessOfLoss;
	}

	/**
	 * @return the deductible
	 */
	public BigDecimal getDeductible() {
		return deductible;
	}

	/**
	 * @param deductible
	 *            the deductible to set
	 */
	public void setDeductible(BigDecimal deductible) {
		this.deductible = deductible;
	}

	/**
	 * @return the layer
	 */
	public int getLayer() {
		return layer;
	}

	/**
	 * @param layer
	 *            the layer to set
	 */
	public void setLayer(int layer) {
		this.layer = layer;
	}

	
	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/**
	 * @param approver the approver to set
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

}

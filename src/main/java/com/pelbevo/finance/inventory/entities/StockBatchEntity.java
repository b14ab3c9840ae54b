/*
 * Maps one row of STOCK_BATCH: a batch with its text batch number, batch and entry dates, creator
 * name, free-text note, approval status and approver. Stock units refer to a batch by its numeric
 * batch id, but batch equality uses the batch number, so two rows with the same number count as
 * one batch in equals and in collection lookups based on it. The action trail is transient and is
 * never stored.
 */
package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table (name="STOCK_BATCH")
public class StockBatchEntity extends AbstractEntity implements Serializable
{
	// Primary key, ignored by equals. A batch read back under id 15 equals an unsaved batch with
	// id 0 when their numbers match.
	@Id
	@Column (name="STOCK_BATCH_ID",    columnDefinition="NUMBER(10)")
	private long stockBatchID;
	// Holds up to 20 characters. The constructor sets it to "", so two new batches compare equal
	// until one of them gets a number.
	@Column (name="STOCK_BATCH_NO",    columnDefinition="VARCHAR2(20)")
	private String stockBatchNumber;
	// Both dates use TemporalType.DATE, so only the day survives storage. Both start as null.
	@Column (name="STOCK_BATCH_DATE",  columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date batchDate;
	@Column (name="ENTRY_DATE",        columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	// The creator name holds up to 60 characters and the note up to 1000. Both start as "" rather
	// than null.
	@Column (name="CREATED_BY",
			 columnDefinition="VARCHAR2(60)")
	private String createdBy;
	@Column (name="BATCH_NOTE",
			 columnDefinition="VARCHAR2(1000)")
	private String batchNote;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int  approvalStatusID = 0;
	@Column(name="APPROVER_NAME" , 	                columnDefinition = "Varchar2(60)")
	private String approver = ""; 
	
	// Transient, so JPA ignores it and serialization drops it. A deserialized copy holds null
	// here.
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public StockBatchEntity()
	{
		stockBatchID         = 0;
		stockBatchNumber     = "";
		batchDate            = null;
		entryDate            = null;
		createdBy            = "";
		batchNote            = "";
	}
	@Override
	public boolean equals(Object o)
	{
		// Compares batch numbers with String.equals, which is exact and case-sensitive. "B-100"
		// and "b-100" are different batches, while "B-100" under ids 3 and 8 is the same batch.
		return ((o instanceof StockBatchEntity) && (((StockBatchEntity)o).getStockBatchNumber().equals(getStockBatchNumber())));
	}
	public long getStockBatchID() 
	{
		return stockBatchID;
	}
	public void setStockBatchID(long stockBatchID) 
	{
		this.stockBatchID = stockBatchID;
	}
	public String getStockBatchNumber() 
	{
		return stockBatchNumber;
	}
	public void setStockBatchNumber(String stockBatchNumber) 
	{
		this.stockBatchNumber = stockBatchNumber;
	}
	public Date getBatchDate() 
	{
		return batchDate;
	}
	public void setBatchDate(Date batchDate) 
	{
		this.batchDate = batchDate;
	}
	public String getCreatedBy() 
	{
		return createdBy;
	}
	public void setCreatedBy(String createdBy) 
	{
		this.createdBy = createdBy;
	}
	public String getBatchNote() 
	{
		return batchNote;
	}
	public void setBatchNote(String batchNote) 
	{
		this.batchNote = batchNote;
	}
	public Date getEntryDate() 
	{
		return entryDate;
	}
	public void setEntryDate(Date entryDate) 
	{
		this.entryDate = entryDate;
	}
	public int getApprovalStatusID() 
	{
		return approvalStatusID;
	}
	public void setApprovalStatusID(int approvalStatusID) 
	{
		this.approvalStatusID = approvalStatusID;
	}
	public String getApprover() {
		return approver;
	}
	// Overrides a supertype method, so a call to setApprover through an AbstractEntity reference
	// stores into the approver field above.
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	public BusinessActionTrailEntity getActionTrail() 
	{
		return actionTrail;
	}
	public void setActionTrail(BusinessActionTrailEntity actionTrail) 
	{
		this.actionTrail = actionTrail;
	}	
}

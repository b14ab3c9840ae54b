/*
 * Holds one row of the SALES_ORDER table: client contact, promotion, totals, currency, dates,
 * commission, instalment and approval data. Non-persisted state is marked transient: the client
 * name, loyalty totals, action trail and the list of order items. The constructor creates that
 * list through initializeTransient. recomputeOrderTotal rebuilds the order total and total
 * discount from the items. setOrderItem and findSalesOrderItemList replace or select items in the
 * list, and cloneEntity copies the header fields and deep-copies each item.
 */
package com.pelbevo.finance.sales.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * JPA maps this class to SALES_ORDER keyed by salesOrderID; no generation strategy is declared, so
 * the ID must be assigned before persisting.
 */
@Entity
@Table(name="SALES_ORDER")
public class SalesOrderEntity  extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "SALES_ORDER_ID", columnDefinition = "Number(12)")
    private long salesOrderID;
	
	@Column(name = "ORDER_NUMBER", columnDefinition="VARCHAR2(20)")
    private String orderNumber;
	/**
	 * Transient, so only clientCode is stored.
	 */
	private transient String clientName;
	
	@Column(name = "CLIENT_CODE", columnDefinition="VARCHAR2(12)")
    private String clientCode;
	
	@Column(name = "MOBILE_NUMBER", columnDefinition="VARCHAR2(20)")
    private String mobileNumber;
	
	@Column(name = "EMAIL_ADDRESS", columnDefinition="VARCHAR2(150)")
    private String emailAddress;
	
	@Column(name = "PROMOTION_CODE", columnDefinition="VARCHAR2(25)")
    private String promotionCode;
	
	@Column(name = "ORDER_TOTAL", columnDefinition="DOUBLE PRECISION")
    private double orderTotal;
	
	@Column(name = "TRANSACT_ORDER_TOTAL", columnDefinition="DOUBLE PRECISION")
    private double transactOrderTotal;
	
	@Column(name = "COST_OF_SALES", columnDefinition="DOUBLE PRECISION")
    private double totalCostOfSales;
	
	@Column(name = "TOTAL_DISCOUNT", columnDefinition="DOUBLE PRECISION")
    private double totalDiscount;
	
	@Column(name = "LOYALTY_POINTS", columnDefinition="NUMBER(10)")
    private double layaltyPoints;
	
	@Column(name = "CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
    private String currencyCode;
	
	@Column(name = "ORDER_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date orderDate;
	
	@Column(name = "COMMISSION_TYPE", columnDefinition = "NUMBER(1)")
	private RateMethodType commissionType;
	
	/**
	 * Only the int flag below is persisted, and neither setter updates the other, so callers must
	 * keep the boolean and the flag in step themselves.
	 */
	private transient boolean applyCommissionToAgentTree;
	@Column(name = "APPLY_COMM_TO_AGENT_TREE", columnDefinition="NUMBER(1)")
	private int applyCommissionToAgentTreeFlag;
	
	
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	@Column(name = "AGENCY_ID", columnDefinition="Number(12)")
    private long agencyID;
	
	@Column(name = "COMMISSION_AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double commissionAmount;
	
	@Column(name = "COMMISSION_RATE", columnDefinition="DOUBLE PRECISION")
    private double commissionRate;
	
	@Column(name="TOTAL_INSTALMENT", columnDefinition="Number(10)")
	private int totalInstalments;
	
	@Column(name="LAST_INSTALMENT", columnDefinition="Number(10)")
	private int lastInstalment;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
    
    
    /**
     * Transient and created empty here, so a new order always has an action trail object.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    
    /**
     * Transient running totals that are never stored and are zeroed by the constructor.
     */
    private transient double totalLayaltyPoints;
    private transient double totalLayaltyAmount;
	
	/**
	 * Transient, so items are neither persisted with the order nor kept through Java
	 * serialization; a deserialized instance skips this class's constructor and has a null list
	 * until initializeTransient runs.
	 */
	private transient List<SalesOrderItemEntity> orderItemList;


	/**
	 * Sets empty strings and zero amounts, leaves orderDate null, then calls initializeTransient
	 * so the item list exists before any item method runs.
	 */
	public SalesOrderEntity() {
		super();
		salesOrderID = 0;
		orderNumber = "";
		clientName = "";
		clientCode = "";
		promotionCode = "";
		orderTotal = 0.0;
		transactOrderTotal = 0.0;
		totalCostOfSales = 0.0;
		orderDate = null;
		currencyCode = "";
		commissionAmount = 0.0;
		commissionRate = 0.0;
		totalDiscount = 0.0;
		layaltyPoints = 0.0;
		mobileNumber = "";
		emailAddress = "";
		totalLayaltyPoints = 0.0;
		totalLayaltyAmount = 0.0;
		initializeTransient();
	}
	
	/**
	 * Replaces the item list with a new empty one, discarding any items already held.
	 */
	public void initializeTransient(){
		setOrderItemList(new ArrayList<SalesOrderItemEntity>());
	}
	
	/**
	 * Zeroes both totals and then adds each item's amount and discount amount: items of 100 and 50
	 * with discounts 10 and 5 give an order total of 150 and a total discount of 15. An empty list
	 * gives 0 for both. transactOrderTotal and totalCostOfSales are left untouched.
	 */
	public void recomputeOrderTotal(){
		setOrderTotal(0.0);
		setTotalDiscount(0.0);
		for(SalesOrderItemEntity orderItem: getOrderItemList()){
			setOrderTotal(getOrderTotal()+(orderItem.getAmount()));
			setTotalDiscount(getTotalDiscount()+(orderItem.getDiscountAmount()));
		}
	}
	
	/**
	 * Finds the position through the item's equals and replaces the element there; when no equal
	 * item is present, the list is left unchanged and nothing is added.
	 */
	public void setOrderItem(SalesOrderItemEntity itemEntity){
		int index = getOrderItemList().indexOf(itemEntity);
		if(index > -1)
			getOrderItemList().set(index, itemEntity);
	}

   /**
    * Copies the ID, order number, client, totals, order date and currency, and clones each item
    * into the new instance's list. Every other field keeps the constructor default. The order Date
    * object is shared rather than copied.
    */
   @Override
   public SalesOrderEntity cloneEntity() {
        SalesOrderEntity entity = new SalesOrderEntity();
        entity.setSalesOrderID(getSalesOrderID());
        entity.setOrderNumber(getOrderNumber());
        entity.setClientName(getClientName());
        entity.setClientCode(getClientCode());
        entity.setOrderTotal(getOrderTotal());
        entity.setTransactOrderTotal(getTransactOrderTotal());
        entity.setOrderDate(getOrderDate());
        entity.setCurrencyCode(getCurrencyCode());
        for(SalesOrderItemEntity soiEntity: getOrderItemList()){
        	entity.getOrderItemList().add(soiEntity.cloneEntity());
        }
        return entity;
    }

	/**
	 * Returns a new list holding the same item objects whose stock item ID matches, in list order,
	 * or an empty list when none match.
	 */
	public List<SalesOrderItemEntity> findSalesOrderItemList(long stockItemID) {
		List<SalesOrderItemEntity> soiEntityList = new ArrayList<SalesOrderItemEntity>();
		for (SalesOrderItemEntity entity : getOrderItemList()) {
			if (entity.getStockItemID() == stockItemID)
				soiEntityList.add(entity);
		}
		return soiEntityList;
	}

	public long getSalesOrderID() {
		return salesOrderID;
	}

	public void setSalesOrderID(long salesOrderID) {
		this.salesOrderID = salesOrderID;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public double getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(double orderTotal) {
		this.orderTotal = orderTotal;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * Returns the live list, so adding or removing through it changes this order directly.
	 */
	public List<SalesOrderItemEntity> getOrderItemList() {
		return orderItemList;
	}

	/**
	 * Passing null here makes recomputeOrderTotal, setOrderItem, cloneEntity and
	 * findSalesOrderItemList throw a NullPointerException.
	 */
	public void setOrderItemList(List<SalesOrderItemEntity> orderItemList) {
		this.orderItemList = orderItemList;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public double getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public RateMethodType getCommissionType() {
		return commissionType;
	}

	public void setCommissionType(RateMethodType commissionType) {
		this.commissionType = commissionType;
	}

	public boolean isApplyCommissionToAgentTree() {
		return applyCommissionToAgentTree;
	}

	public void setApplyCommissionToAgentTree(boolean applyCommissionToAgentTree) {
		this.applyCommissionToAgentTree = applyCommissionToAgentTree;
	}

	public int getApplyCommissionToAgentTreeFlag() {
		return applyCommissionToAgentTreeFlag;
	}

	public void setApplyCommissionToAgentTreeFlag(
			int applyCommissionToAgentTreeFlag) {
		this.applyCommissionToAgentTreeFlag = applyCommissionToAgentTreeFlag;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public long getAgencyID() {
		return agencyID;
	}

	public void setAgencyID(long agencyID) {
		this.agencyID = agencyID;
	}

	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	public int getTotalInstalments() {
		return totalInstalments;
	}

	public void setTotalInstalments(int totalInstalments) {
		this.totalInstalments = totalInstalments;
	}

	public int getLastInstalment() {
		return lastInstalment;
	}

	public void setLastInstalment(int lastInstalment) {
		this.lastInstalment = lastInstalment;
	}

	public double getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(double commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public double getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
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

	public double getTotalCostOfSales() {
		return totalCostOfSales;
	}

	public void setTotalCostOfSales(double totalCostOfSales) {
		this.totalCostOfSales = totalCostOfSales;
	}

	public double getTransactOrderTotal() {
		return transactOrderTotal;
	}

	public void setTransactOrderTotal(double transactOrderTotal) {
		this.transactOrderTotal = transactOrderTotal;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public double getLayaltyPoints() {
		return layaltyPoints;
	}

	public void setLayaltyPoints(double layaltyPoints) {
		this.layaltyPoints = layaltyPoints;
	}

	public double getTotalLayaltyPoints() {
		return totalLayaltyPoints;
	}

	public void setTotalLayaltyPoints(double totalLayaltyPoints) {
		this.totalLayaltyPoints = totalLayaltyPoints;
	}

	public double getTotalLayaltyAmount() {
		return totalLayaltyAmount;
	}

	public void setTotalLayaltyAmount(double totalLayaltyAmount) {
		this.totalLayaltyAmount = totalLayaltyAmount;
	}
}

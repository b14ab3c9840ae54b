/*
 * JPA entity for a purchase order in PURCHASE_ORDER: header data, delivery location, supplier,
 * currency, approval flags and three running totals. Its order items, display names and action
 * trail are transient, so JPA does not persist them and they must be loaded and attached
 * separately; the constructor and initializeTransient give them empty defaults. As stock units
 * arrive or are returned, the two update methods find the matching order item, move its executed
 * quantity and amount by one unit, and keep each balance equal to amount minus executed amount at
 * item and order level. cloneEntity starts a new order from this one's supplier, delivery and
 * currency settings.
 */
package com.pelbevo.finance.purchases.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.inventory.entities.StockItemUnitEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="PURCHASE_ORDER")
public class PurchaseOrderEntity extends AbstractEntity implements Serializable
{
    /**
     * Numeric key; the constructor sets 0 and cloneEntity leaves it at 0, so assigning an ID is
     * left to the caller.
     */
    @Id
    @Column(name="PURCHASE_ORDER_ID", columnDefinition="NUMBER(12)")
    private long purchaseOrderID;
    
    /**
     * Code that equals uses as the order's identity; defaults to an empty string.
     */
    @Column(name="PURCHASE_ORDER_CODE", columnDefinition="VARCHAR2(20)")
    private String purchaseOrderCode;
    
    @Column(name="PURCHASE_ORDER_DESC", columnDefinition="VARCHAR2(100)")
    private String purchaseOrderDesc;
    
    @Column(name="PURCHASE_ORDER_DATE", columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date purchaseOrderDate;
    
    @Column(name="AGREED_DELIVERY_DATE", columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date agreedDeliveryDate;
    
    /**
     * Total agreed value; the update methods read it but never change it, so it must be set before
     * stock is recorded, or balances come out negative, e.g. total 0 with one unit at 50 gives
     * balance -50.
     */
    @Column(name="TOTAL_AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double totalAmount;
    
    /**
     * Running sum of received stock unit prices, raised by updatePurchaseOrderWithStock and
     * lowered by updatePurchaseOrderWithReturnedStock.
     */
    @Column(name="TOTAL_EXECUTED_AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double totalExecutedAmount;
    
    /**
     * Kept as totalAmount minus totalExecutedAmount by the update methods; the setter writes it
     * directly without that rule.
     */
    @Column(name="TOTAL_BALANCE_AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double totalBalanceAmount;
    
    @Column(name="SUPPLIER_ID", columnDefinition="VARCHAR2(15)")
    private String supplierID;
    
    /**
     * Both enum fields are stored as ordinals in one-digit columns, so reordering PricingType or
     * ProcurementType constants changes what saved orders mean.
     */
    @Column(name="PRICING_TYPE", columnDefinition="NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private PricingType pricingType;
    
    @Column(name="PROCUREMENT_TYPE", columnDefinition="NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private ProcurementType procurementType;
    
    /**
     * Transient text for currencyCode; unlike the other display names, cloneEntity copies it.
     */
    private transient String currencyDesc;
    
    @Column(name="CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
    private String currencyCode;
    
    @Column(name="DELIVERY_COUNTRY_ID", columnDefinition="NUMBER(12)")
    private long deliveryCountryID;
    
    @Column(name="DELIVERY_STATE_CODE", columnDefinition="VARCHAR2(3)")
    private String deliveryStateCode;
    
    @Column(name="DELIVERY_CITY_ID", columnDefinition="NUMBER(12)")
    private long deliveryCityID;
    
    @Column(name="DELIVERY_ADDRESS", columnDefinition="VARCHAR2(256)")
    private String deliveryAddress;
    
    @Column(name="ORDER_INITIATOR", columnDefinition="VARCHAR2(60)")
    private String orderInitiator;
    
    /**
     * The boolean desc fields are transient companions of the integer approval columns; nothing in
     * this class converts between them, so callers must set both.
     */
    private transient boolean approvalRequestedDesc;
    @Column(name="APPROVAL_REQUESTED", columnDefinition="NUMBER(1)")
    private int approvalRequested;
    
    private transient boolean approvedDesc;
    @Column(name="APPROVED", columnDefinition="NUMBER(1)")
    private int approved;
    
    @Column(name="CREATE_DATE", columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date createDate;
    
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID = 0;
    
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
    
    private transient String supplierName;
    
    private transient String deliveryCountryName;
    
    private transient String deliveryStateDesc;
    
    private transient String deliveryCityDesc;
    
    private transient List<PurchaseOrderItemEntity> orderItemList;
    
    /**
     * Each order gets its own action trail; like the other transient fields it is null after Java
     * deserialization, since initializers of a Serializable class are not run then.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    /**
     * Gives strings empty values, numbers 0, dates null and both enums NONE, then calls
     * initializeTransient so the item list and display fields are ready before any update method
     * runs.
     */
    public PurchaseOrderEntity()
    {
        this.purchaseOrderID = 0;
        this.purchaseOrderCode = "";
        this.purchaseOrderDesc = "";
        this.purchaseOrderDate = null;
        this.totalAmount = 0.0;
        this.totalExecutedAmount = 0.0;
        this.totalBalanceAmount = 0.0;
        this.supplierID = "";
        this.deliveryCountryID = 0;
        this.deliveryStateCode = "";
        this.deliveryCityID = 0;
        this.deliveryAddress = "";        
        this.currencyDesc = "";
        this.currencyCode = "";
        this.orderInitiator = "";
        this.approvalRequested = 0;
        this.approved = 0;
        this.agreedDeliveryDate = null;
        this.createDate = null;
        pricingType = PricingType.NONE;
        procurementType = ProcurementType.NONE;
        initializeTransient();
    }
    
    
    
    
    /**
     * Initialize variables and objects that are required to duplicate the current object.
     */
    @Override
    public PurchaseOrderEntity cloneEntity()
    {
        // Builds on a fresh order, so ID, code, description, dates, totals, approval values, item
        // list and display names keep constructor defaults; pricing and procurement types are set
        // to NONE, not copied.
        PurchaseOrderEntity purchaseOrder = new PurchaseOrderEntity();
        purchaseOrder.supplierID = this.supplierID;
        purchaseOrder.deliveryCountryID = this.deliveryCountryID;
        purchaseOrder.deliveryStateCode = this.deliveryStateCode;
        purchaseOrder.deliveryCityID = this.deliveryCityID;
        purchaseOrder.deliveryAddress = this.deliveryAddress;        
        purchaseOrder.currencyDesc = this.currencyDesc;
        purchaseOrder.currencyCode = this.currencyCode;
        purchaseOrder.orderInitiator = this.orderInitiator;
        purchaseOrder.pricingType = PricingType.NONE;
        purchaseOrder.procurementType = ProcurementType.NONE;
        return purchaseOrder;
    }
    
    
    
    
    
    
    /**
     * Resets display names to empty and both desc flags to false, and replaces the item list with
     * a new empty list, discarding any items already attached; the constructor relies on it for
     * its transient defaults.
     */
    public void initializeTransient()
    {
        this.supplierName = "";
        this.deliveryCountryName = "";
        this.deliveryStateDesc = "";
        this.deliveryCityDesc = "";
        orderItemList = new ArrayList<PurchaseOrderItemEntity>();
        this.approvalRequestedDesc = false;
        this.approvedDesc = false;
    }
    
    /**
     * Records one received unit against the first order item whose purchaseOrderItemID equals the
     * unit's, then stops; if none matches, no item or total changes. Example: item amount 500,
     * executed 200, unit price 50 gives executed 250 and balance 250, while order total 1000 with
     * executed 300 becomes executed 350 and balance 650. A null item list throws
     * NullPointerException.
     */
    public void updatePurchaseOrderWithStock(StockItemUnitEntity stockItemUnit)
    {
        for(PurchaseOrderItemEntity orderItem:orderItemList)
        {
            if (orderItem.getPurchaseOrderItemID() != stockItemUnit.getPurchaseOrderItemID())
            {
                continue;
            }

            // Each call counts exactly one unit.
            orderItem.setExecutedQuantity(orderItem.getExecutedQuantity() + 1);
            // The stock unit's own price, not a price held on the order item, is what adds to the
            // executed amounts.
            orderItem.setExecutedAmount(orderItem.getExecutedAmount() + stockItemUnit.getStockItemPrice());
            orderItem.setBalanceAmount(orderItem.getAmount() - orderItem.getExecutedAmount());
            totalExecutedAmount += stockItemUnit.getStockItemPrice();
            // Recomputed from totalAmount rather than decremented, so any value set earlier
            // through setTotalBalanceAmount is replaced.
            totalBalanceAmount = totalAmount - totalExecutedAmount;
            break;
        }
    }
    
    /**
     * Reverse of updatePurchaseOrderWithStock for one returned unit: executed 350 with unit price
     * 50 goes back to 300, and balance 650 to 700. Totals return to their earlier values only if
     * the same price is passed as when the unit was received; executed quantity and amount are not
     * held at or above zero.
     */
    public void updatePurchaseOrderWithReturnedStock(StockItemUnitEntity stockItemUnit)
    {
        for(PurchaseOrderItemEntity orderItem:orderItemList)
        {
            if (orderItem.getPurchaseOrderItemID() != stockItemUnit.getPurchaseOrderItemID())
            {
                continue;
            }

            orderItem.setExecutedQuantity(orderItem.getExecutedQuantity() - 1);
            orderItem.setExecutedAmount(orderItem.getExecutedAmount() - stockItemUnit.getStockItemPrice());
            orderItem.setBalanceAmount(orderItem.getAmount() - orderItem.getExecutedAmount());
            totalExecutedAmount -= stockItemUnit.getStockItemPrice();
            totalBalanceAmount = totalAmount - totalExecutedAmount;
            break;
        }
    }
    
    
    
    /**
     * Orders are equal when their purchase order codes are equal, ignoring ID and every other
     * field; new orders share the empty default code and so compare equal, and a null code on the
     * other order throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) 
    {
        if(obj instanceof PurchaseOrderEntity)
        {
            if(((PurchaseOrderEntity)obj).getPurchaseOrderCode().equals(getPurchaseOrderCode()) )
            {
                return true;
            }
        }
        
        return false;
    }

    public long getPurchaseOrderID()
    {
        return purchaseOrderID;
    }
    public void setPurchaseOrderID(long purchaseOrderID)
    {
        this.purchaseOrderID = purchaseOrderID;
    }
    public String getPurchaseOrderCode()
    {
        return purchaseOrderCode;
    }
    public void setPurchaseOrderCode(String purchaseOrderCode)
    {
        this.purchaseOrderCode = purchaseOrderCode;
    }
   
    public Date getPurchaseOrderDate()
    {
        return purchaseOrderDate;
    }
    public void setPurchaseOrderDate(Date purchaseOrderDate)
    {
        this.purchaseOrderDate = purchaseOrderDate;
    }
    public double getTotalAmount()
    {
        return totalAmount;
    }
    public void setTotalAmount(double totalAmount)
    {
        this.totalAmount = totalAmount;
    }
    public String getSupplierID()
    {
        return supplierID;
    }
    public void setSupplierID(String supplierID)
    {
        this.supplierID = supplierID;
    }
    public long getDeliveryCountryID()
    {
        return deliveryCountryID;
    }
    public void setDeliveryCountryID(long deliveryCountryID)
    {
        this.deliveryCountryID = deliveryCountryID;
    }
    public String getDeliveryStateCode()
    {
        return deliveryStateCode;
    }
    public void setDeliveryStateCode(String deliveryStateCode)
    {
        this.deliveryStateCode = deliveryStateCode;
    }
    public long getDeliveryCityID()
    {
        return deliveryCityID;
    }
    public void setDeliveryCityID(long deliveryCityID)
    {
        this.deliveryCityID = deliveryCityID;
    }
    public String getDeliveryAddress()
    {
        return deliveryAddress;
    }
    public void setDeliveryAddress(String deliveryAddress)
    {
        this.deliveryAddress = deliveryAddress;
    }

    public String getOrderInitiator()
    {
        return orderInitiator;
    }

    public void setOrderInitiator(String orderInitiator)
    {
        this.orderInitiator = orderInitiator;
    }

    

    public int getApprovalRequested()
    {
        return approvalRequested;
    }

    public void setApprovalRequested(int approvalRequested)
    {
        this.approvalRequested = approvalRequested;
    }

    public int getApproved()
    {
        return approved;
    }

    public void setApproved(int approved)
    {
        this.approved = approved;
    }

    public String getSupplierName()
    {
        return supplierName;
    }

    public void setSupplierName(String supplierName)
    {
        this.supplierName = supplierName;
    }

    public String getDeliveryCountryName()
    {
        return deliveryCountryName;
    }

    public void setDeliveryCountryName(String deliveryCountryName)
    {
        this.deliveryCountryName = deliveryCountryName;
    }

    public String getDeliveryStateDesc()
    {
        return deliveryStateDesc;
    }

    public void setDeliveryStateDesc(String deliveryStateDesc)
    {
        this.deliveryStateDesc = deliveryStateDesc;
    }

    public String getDeliveryCityDesc()
    {
        return deliveryCityDesc;
    }

    public void setDeliveryCityDesc(String deliveryCityDesc)
    {
        this.deliveryCityDesc = deliveryCityDesc;
    }

    /**
     * Returns the live list that the update methods walk, so items added through it take part in
     * stock updates.
     */
    public List<PurchaseOrderItemEntity> getOrderItemList()
    {
        return orderItemList;
    }

    /**
     * Replacing the list changes which items the update methods can find; passing null makes them
     * throw.
     */
    public void setOrderItemList(List<PurchaseOrderItemEntity> orderItemList)
    {
        this.orderItemList = orderItemList;
    }

    public Date getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(Date createDate)
    {
        this.createDate = createDate;
    }

    public String getPurchaseOrderDesc()
    {
        return purchaseOrderDesc;
    }

    public void setPurchaseOrderDesc(String purchaseOrderDesc)
    {
        this.purchaseOrderDesc = purchaseOrderDesc;
    }

    
    public String getCurrencyDesc()
    {
        return currencyDesc;
    }

    
    public void setCurrencyDesc(String currencyDesc)
    {
        this.currencyDesc = currencyDesc;
    }

    
    public String getCurrencyCode()
    {
        return currencyCode;
    }

    
    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    
    public Date getAgreedDeliveryDate()
    {
        return agreedDeliveryDate;
    }

    
    public void setAgreedDeliveryDate(Date agreedDeliveryDate)
    {
        this.agreedDeliveryDate = agreedDeliveryDate;
    }

    
    public boolean isApprovalRequestedDesc()
    {
        return approvalRequestedDesc;
    }

    
    public void setApprovalRequestedDesc(boolean approvalRequestedDesc)
    {
        this.approvalRequestedDesc = approvalRequestedDesc;
    }

    
    public boolean isApprovedDesc()
    {
        return approvedDesc;
    }

    
    public void setApprovedDesc(boolean approvedDesc)
    {
        this.approvedDesc = approvedDesc;
    }

    
    public int getApprovalStatusID()
    {
        return approvalStatusID;
    }

    
    public void setApprovalStatusID(int approvalStatusID)
    {
        this.approvalStatusID = approvalStatusID;
    }

    
    public String getApprover()
    {
        return approver;
    }

    
    @Override
    public void setApprover(String approver)
    {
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

    
    public PricingType getPricingType()
    {
        return pricingType;
    }

    
    public void setPricingType(PricingType pricingType)
    {
        this.pricingType = pricingType;
    }
    
    /**
     * Sets MARKET_PRICE or SUPPLIER_PRICE when the argument equals that constant's ordinal; any
     * other number, including NONE's ordinal, leaves pricingType unchanged rather than failing.
     */
    public void setPricingType(int pricingTypeOrd)
    {
        if(pricingTypeOrd == PricingType.MARKET_PRICE.ordinal())
        {
            this.pricingType = PricingType.MARKET_PRICE;
        }
        else if(pricingTypeOrd == PricingType.SUPPLIER_PRICE.ordinal())
        {
            this.pricingType = PricingType.SUPPLIER_PRICE;
        }
    }

    
    public ProcurementType getProcurementType()
    {
        return procurementType;
    }

    
    public void setProcurementType(ProcurementType procurementType)
    {
        this.procurementType = procurementType;
    }

    
    public double getTotalExecutedAmount()
    {
        return totalExecutedAmount;
    }

    
    /**
     * Setting the executed total directly does not recompute totalBalanceAmount; only the update
     * methods keep the two in step.
     */
    public void setTotalExecutedAmount(double totalExecutedAmount)
    {
        this.totalExecutedAmount = totalExecutedAmount;
    }

    
    public double getTotalBalanceAmount()
    {
        return totalBalanceAmount;
    }

    
    public void setTotalBalanceAmount(double totalBalanceAmount)
    {
        this.totalBalanceAmount = totalBalanceAmount;
    }

    
    
}

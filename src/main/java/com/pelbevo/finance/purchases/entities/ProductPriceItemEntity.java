/*
 * JPA entity for one priced stock item in PRODUCT_PRICE_ITEM, linked to its parent market price
 * record through productMarketPriceID and carrying a unit type, unit and base prices, a currency
 * code and approval fields. Identity for equals and hashCode is the stock item ID alone, so
 * collections treat two items for the same stock item as one. Unit type name, item description and
 * action trail are transient display or workflow data that JPA does not store.
 */
package com.pelbevo.finance.purchases.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="PRODUCT_PRICE_ITEM")
public class ProductPriceItemEntity extends AbstractEntity implements Serializable
{
    @Id
    @Column(name="PRODUCT_PRICE_ITEM_ID", columnDefinition="Number(12)")
    private long productPriceItemID;
    
    /**
     * Holds the parent's PRODUCT_MKT_PRICE_ID; nothing in this class sets it from a parent, so the
     * caller must copy the parent's ID in before saving.
     */
    @Column(name="PRODUCT_MKT_PRICE_ID", columnDefinition="NUMBER(12)")
    private long productMarketPriceID;
    
    @Column(name="STOCK_ITEM_ID", columnDefinition="NUMBER(15)")
    private long stockItemID;
    
    /**
     * Transient label kept beside unitTypeID; it is not stored, and nothing here keeps the two in
     * step.
     */
    private transient String unitTypeName;
    
    @Column(name="UNIT_TYPE_ID", columnDefinition="NUMBER(5)")
    private int unitTypeID;
    
    @Column(name="UNIT_PRICE", columnDefinition="Number(12)")
    private double unitPrice;
    
    @Column(name="BASE_UNIT_PRICE", columnDefinition="Number(12)")
    private double baseUnitPrice;
    
    @Column(name="CURRENCY_CODE", columnDefinition="VARCHAR2(3)")
    private String currencyCode;
    
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
    
    
    /**
     * transient variables
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    private transient String itemDescription;
    
    
    
    /**
     * Sets every text field to an empty string and every number to 0, so a new item returns no
     * null strings; approvalStatusID is 0 by Java default and approver is empty through its
     * initializer.
     */
    public ProductPriceItemEntity()
    {
        productPriceItemID = 0;
        productMarketPriceID = 0;
        stockItemID = 0;
        this.itemDescription = "";
        this.unitTypeID = 0;
        this.unitPrice = 0.0;
        this.baseUnitPrice = 0.0;
        this.currencyCode = "";
        this.unitTypeName = "";
    }
    
    
    
    
    
    /**
     * Only stockItemID is compared, so two items from different market price records, or with
     * different prices, are equal if they price the same stock item; a list's contains or remove
     * therefore matches by stock item.
     */
    @Override
    public boolean equals(Object obj) 
    {
        if(obj instanceof ProductPriceItemEntity)
        {
            if(((ProductPriceItemEntity)obj).getStockItemID() == getStockItemID() )
            {
                return true;
            }
        }
        
        return false;
    }
    
    
    /**
     * Folds the 64-bit stock item ID into an int the same way Long.hashCode does, keeping hashCode
     * consistent with equals; for example ID 5 gives 5, and ID 4294967297 (high word 1, low word
     * 1) gives 0.
     */
    @Override
    public int hashCode()
    {
        return (int)(getStockItemID() ^ (getStockItemID() >>> 32));
    }
    
    
    

    public String getItemDescription()
    {
        return itemDescription;
    }




    public void setItemDescription(String itemDescription)
    {
        this.itemDescription = itemDescription;
    }


    public long getProductPriceItemID()
    {
        return productPriceItemID;
    }

    
    public void setProductPriceItemID(long productPriceItemID)
    {
        this.productPriceItemID = productPriceItemID;
    }




    public String getUnitTypeName()
    {
        return unitTypeName;
    }




    public void setUnitTypeName(String unitTypeName)
    {
        this.unitTypeName = unitTypeName;
    }




    public int getUnitTypeID()
    {
        return unitTypeID;
    }




    public void setUnitTypeID(int unitTypeID)
    {
        this.unitTypeID = unitTypeID;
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


    public double getUnitPrice()
    {
        return unitPrice;
    }


    public void setUnitPrice(double unitPrice)
    {
        this.unitPrice = unitPrice;
    }


    public long getProductMarketPriceID()
    {
        return productMarketPriceID;
    }


    public void setProductMarketPriceID(long productMarketPriceID)
    {
        this.productMarketPriceID = productMarketPriceID;
    }


    public long getStockItemID()
    {
        return stockItemID;
    }


    public void setStockItemID(long stockItemID)
    {
        this.stockItemID = stockItemID;
    }


    public String getCurrencyCode()
    {
        return currencyCode;
    }


    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public double getBaseUnitPrice()
    {
        return baseUnitPrice;
    }

    public void setBaseUnitPrice(double baseUnitPrice)
    {
        this.baseUnitPrice = baseUnitPrice;
    }

    
}

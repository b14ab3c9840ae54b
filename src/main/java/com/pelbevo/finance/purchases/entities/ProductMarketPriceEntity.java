/*
 * JPA entity for one dated market price record in PRODUCT_MARKET_PRICE, holding a number, a
 * quotation status and approval fields. Its price item list and action trail are Java transient
 * fields, so JPA does not persist them and serialization drops them; callers fill and save the
 * items separately, each item pointing back through its own productMarketPriceID. Equality depends
 * only on the market price date.
 */
package com.pelbevo.finance.purchases.entities;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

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
@Table(name="PRODUCT_MARKET_PRICE")
public class ProductMarketPriceEntity extends AbstractEntity implements Serializable
{
    @Id
    @Column(name="PRODUCT_MKT_PRICE_ID", columnDefinition="NUMBER(12)")
    private long productMarketPriceID;
    
    @Column(name="MARKET_PRICE_NO", columnDefinition="VARCHAR2(20)")
    private String marketPriceNumber;
    
    @Column(name="MARKET_PRICE_DATE", columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date marketPriceDate;
    
    /**
     * Stored as the enum ordinal in a one-digit column, so reordering QuotationStatusType
     * constants changes the meaning of saved rows.
     */
    @Column(name="QUOTE_STATUS", columnDefinition="NUMBER(1)")
    @Enumerated(EnumType.ORDINAL)
    private QuotationStatusType quotationStatus;
    
    /**
     * Defaults to 0, and approver to an empty string, through field initializers, since the
     * constructor does not set them.
     */
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID = 0;
    
    @Column(name="APPROVER_NAME", columnDefinition="VARCHAR2(60)")
    private String approver = "";
    
    /**
     * transient variables
     */
    
    private transient List<ProductPriceItemEntity> productPriceItemList;
    /**
     * Each new instance gets its own trail object; after Java deserialization this field and the
     * item list are null, because constructors and initializers of a Serializable class are not
     * run then.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    /**
     * Starts with ID 0, an empty number, no date, status NONE and an empty mutable item list, so
     * getProductPriceItemList is non-null for new objects.
     */
    public ProductMarketPriceEntity()
    {
        productMarketPriceID = 0;
        marketPriceNumber = "";
        marketPriceDate = null;
        quotationStatus = QuotationStatusType.NONE;
        productPriceItemList = new ArrayList<ProductPriceItemEntity>();
    }
    
    
    
    
    /**
     * Two records are equal whenever DateUtil.isSameDate holds for their market price dates, even
     * if their IDs, numbers or items differ; any argument that is not a ProductMarketPriceEntity
     * gives false.
     */
    @Override
    public boolean equals(Object obj) 
    {
        if(obj instanceof ProductMarketPriceEntity)
        {
            if(DateUtil.isSameDate(((ProductMarketPriceEntity)obj).getMarketPriceDate(), getMarketPriceDate()))
            {
                return true;
            }
        }
        
        return false;
    }
    
    
    /**
     * Getters & Setters
     */
    
    public String getMarketPriceNumber()
    {
        return marketPriceNumber;
    }
    public void setMarketPriceNumber(String marketPriceNumber)
    {
        this.marketPriceNumber = marketPriceNumber;
    }
    public Date getMarketPriceDate()
    {
        return marketPriceDate;
    }
    public void setMarketPriceDate(Date marketPriceDate)
    {
        this.marketPriceDate = marketPriceDate;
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
    /**
     * Overrides a setApprover declared by a supertype, so approval code working through the base
     * type sets this record's approver name.
     */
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


    public QuotationStatusType getQuotationStatus()
    {
        return quotationStatus;
    }


    public void setQuotationStatus(QuotationStatusType quotationStatus)
    {
        this.quotationStatus = quotationStatus;
    }


    public long getProductMarketPriceID()
    {
        return productMarketPriceID;
    }


    public void setProductMarketPriceID(long productMarketPriceID)
    {
        this.productMarketPriceID = productMarketPriceID;
    }


    public List<ProductPriceItemEntity> getProductPriceItemList()
    {
        return productPriceItemList;
    }


    public void setProductPriceItemList(List<ProductPriceItemEntity> productPriceItemList)
    {
        this.productPriceItemList = productPriceItemList;
    }
    
    
}

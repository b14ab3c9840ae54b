package com.pelbevo.insure.underwriting.dataobjects;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Data model for a version of the annuity tariff rates, holding the immediate,
 * deferred and product-based rate tables in transient fields.
 */
@Entity
@Table(name = "ANNTY_TARIFF_RATE")
public class AnnuityTariffRateEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "TARIFF_RATE_ID", columnDefinition = "NUMBER(12)")
	private long tariffRateID;
	@Column(name = "VERSION_NAME", columnDefinition = "VARCHAR2(100)")
	private String versionName;
	@Column(name = "VALID_FROM_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date validFromDate;
	@Column(name = "USER_NAME", columnDefinition = "VARCHAR2(60)")
	private String userName;
	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	/**
	 * The status is stored by ordinal, so reordering the StatusType constants changes the meaning
	 * of rows already stored.
	 */
	@Column(name = "STATUS", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private StatusType status;
	/**
	 * The immediate tariff rate table. Structure [][]
	 */
	private transient List<List<ImmediateTariffTableEntity>> immediateTariffRateTable;
	/**
	 * The deferred tariff rate table. Structure [][][]
	 */
	private transient List<List<List<DeferredTariffTableEntity>>> deferredTariffRateTable;
	/**
	 * The Annuity product-based tariff rate table. Structure [][]
	 */
	private transient List<List<DeferredTariffTableEntity>> productTariffRateTable;
	/**
	 * The product for which this table is being populated.
	 */
	private transient String productCode;
	/**
	 * The action trail relating to this tariff rate
	 */
	private transient BusinessActionTrailEntity actionTrail;

	/**
	 * New versions start as PENDING with empty rate tables, so a lookup before any table is loaded
	 * returns null instead of throwing. The entry date stays null until it is set.
	 */
	public AnnuityTariffRateEntity() {
		super();
		this.tariffRateID = 0;
		this.versionName = "";
		this.userName = "";
		this.entryDate = null;
		this.status = StatusType.PENDING;
		this.productCode = "";

		this.immediateTariffRateTable = new ArrayList<>();
		this.deferredTariffRateTable = new ArrayList<>();
		this.productTariffRateTable = new ArrayList<>();

		this.actionTrail = new BusinessActionTrailEntity();
	}

	@Override
	public boolean equals(Object o) {
		// Two versions are equal when DateUtil.isSameDate accepts their entry dates. The ID,
		// version name and status are not compared.
		return o instanceof AnnuityTariffRateEntity
				&& DateUtil.isSameDate(((AnnuityTariffRateEntity) o).getEntryDate(), this.getEntryDate());
	}

	@Override
	public int hashCode() {
		// Entry dates that DateUtil.isSameDate accepts may still differ in their raw values, so
		// every instance shares one hash code to stay consistent with equals.
		return 0;
	}

	/**
	 * The ACTIVE version is the activated one.
	 */
	@Override
	public boolean isActivated() {
		return status == StatusType.ACTIVE;
	}

	/**
	 * Each inner list holds one age and is identified by the age of its first entry, so an empty
	 * inner list throws IndexOutOfBoundsException. Returns null when no age and product pair
	 * matches.
	 */
	public ImmediateTariffTableEntity findImmediateTariffRateEntry(int age, String productCode) {
		ImmediateTariffTableEntity rateEntry = null;

		Iterator<List<ImmediateTariffTableEntity>> it = immediateTariffRateTable.iterator();
		List<ImmediateTariffTableEntity> agewiseRateEntryList;
		while (it.hasNext()) {
			agewiseRateEntryList = it.next();
			if (agewiseRateEntryList.get(0).getAge() == age) {
				// We have found the right age wise record. Next we proceed to check product
				for (ImmediateTariffTableEntity entry : agewiseRateEntryList) {
					// A null productCode argument matches nothing, and neither does the age entry,
					// whose code "" the database gives back as null.
					if (entry.getProductCode() != null && entry.getProductCode().equals(productCode)) {
						rateEntry = entry;
						// This break only leaves the product loop. The scan goes on over the
						// remaining age rows, so a match in a later row of the same age replaces
						// an earlier one.
						break;
					}
				}
			}
		}
		return rateEntry;
	}

	/**
	 * The table is nested product, then current age, then effective age. Each level is identified
	 * by its first element, so an empty list at any level throws. Returns null when any of the
	 * three keys finds no match.
	 */
	public DeferredTariffTableEntity findDeferredTariffRateEntry(int currentAge, int effectiveAge, String productCode) {
		DeferredTariffTableEntity rateEntry = null;

		List<List<DeferredTariffTableEntity>> prodwiseRateEntryList;
		List<DeferredTariffTableEntity> agewiseRateEntryList;

		Iterator<List<List<DeferredTariffTableEntity>>> it1 = deferredTariffRateTable.iterator();
		while (it1.hasNext()) {
			prodwiseRateEntryList = it1.next();
			// The product of a block is read from its first entry only, so every entry in the
			// block must share that product code.
			if (prodwiseRateEntryList.get(0).get(0).getProductCode().equals(productCode)) {
				Iterator<List<DeferredTariffTableEntity>> it2 = prodwiseRateEntryList.iterator();

				// We have found the right product. Next we proceed to check current age
				while (it2.hasNext()) {
					agewiseRateEntryList = it2.next();
					if (agewiseRateEntryList.get(0).getCurrentAge() == currentAge) {

						Iterator<DeferredTariffTableEntity> it3 = agewiseRateEntryList.iterator();
						while (it3.hasNext()) {
							DeferredTariffTableEntity entry = it3.next();
							if (entry.getEffectiveAge() == effectiveAge) {
								// We have found the right factor
								rateEntry = entry;
								// This break only leaves the effective-age loop. Later age rows
								// and products are still scanned, and a later match replaces this
								// one.
								break;
							}
						}
					}
				}
			}
		}
		return rateEntry;
	}

	public long getTariffRateID() {
		return tariffRateID;
	}

	public void setTariffRateID(long tariffRateID) {
		this.tariffRateID = tariffRateID;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType status) {
		this.status = status;
	}

	/**
	 * Values outside 0 to 3 leave the current status unchanged.
	 */
	public void setStatus(int statusOrd) {
		if (statusOrd == 0) {
			this.status = StatusType.NONE;
		} else if (statusOrd == 1) {
			this.status = StatusType.PENDING;
		} else if (statusOrd == 2) {
			this.status = StatusType.ACTIVE;
		} else if (statusOrd == 3) {
			this.status = StatusType.INACTIVE;
		}
	}

	public List<List<ImmediateTariffTableEntity>> getImmediateTariffRateTable() {
		return immediateTariffRateTable;
	}

	public void setImmediateTariffRateTable(List<List<ImmediateTariffTableEntity>> immediateTariffRateTable) {
		this.immediateTariffRateTable = immediateTariffRateTable;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public List<List<List<DeferredTariffTableEntity>>> getDeferredTariffRateTable() {
		return deferredTariffRateTable;
	}

	public void setDeferredTariffRateTable(List<List<List<DeferredTariffTableEntity>>> deferredTariffRateTable) {
		this.deferredTariffRateTable = deferredTariffRateTable;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public List<List<DeferredTariffTableEntity>> getProductTariffRateTable() {
		return productTariffRateTable;
	}

	public void setProductTariffRateTable(List<List<DeferredTariffTableEntity>> productTariffRateTable) {
		this.productTariffRateTable = productTariffRateTable;
	}

	public Date getValidFromDate() {
		return validFromDate;
	}

	public void setValidFromDate(Date validFromDate) {
		this.validFromDate = validFromDate;
	}

	@Override
	public void setApprover(String approver) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

}

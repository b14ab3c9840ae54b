/*
 * Holds one insurance contract as a JPA entity mapped to INSURANCE_CONTRACT, with persisted
 * columns plus transient fields kept only in memory. Contract values move in both directions
 * through an InsuranceProductEntity. appendContractFieldsToProductGraph writes them as named
 * abstract fields, first zeroing premium and commission values the product marks as DERIVED.
 * reconstructContractFieldsFromProductGraph reads them back by the same names, parsing text into
 * numbers and enum ordinals and passing each looked-up entry to dropAbstractFieldMeta.
 * constructTransaction copies a subset of the values into a new InsuranceBusinessTransEntity. The
 * constructor sets defaults and then calls initializeTransients, which creates empty lists and a
 * blank product.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.brarevo.projects.menus.FinultimateCommons;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldValueType;
import com.pelbevo.abstractobjects.UlticoreProductFieldMetaEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;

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

/**
 * Every enum field is stored by ordinal (EnumType.ORDINAL) in a single-digit column, so the order
 * of constants in RateMethodType, PaymentFrequencyType, ContractStatusType, RateType and
 * InsuranceBizLevelType decides what each stored number means. Reordering or inserting a constant
 * changes how existing rows read back, and it also changes the int-taking setters and the ordinal
 * matching in the reconstruct method.
 */
@Entity
@Table(name="INSURANCE_CONTRACT")
public class InsuranceContractEntity extends AbstractEntity implements Serializable{
	
	/**
	 * Starts every number at zero, the text fields it names at empty strings, and status and
	 * bizLevelType at their NONE constants. Anything not set here keeps the Java default:
	 * currencyCode and the inception, effective and renewal dates are null (entryDate is set to
	 * null explicitly), commissionRate, instalmentPayments and approvalStatusID are zero, and
	 * premiumRateMethod, commissionRateMethod, paymentFrequencyType and rateType are null.
	 * appendContractFieldsToProductGraph checks those null enums before taking their ordinal.
	 */
	public InsuranceContractEntity(){
		this.contractID = 0L;
		this.contractNumber = "";
		this.proposalNumber = "";
		this.productCode = "";
		this.clientCode = "";
		this.sumInsured = 0;
		this.premiumRate = 0.0;
		this.premiumDue = 0.0;
		this.netPremiumAmount = 0.0;
		this.modalPremium = 0.0;
		this.companyPremium = 0.0;
		this.coinsuranceBalance = 0.0;
		this.companyPremiumPercent = 0.0;
		
		this.agencyID = 0L;
		this.agentName = "";
		this.commission = 0.0;
		this.entryDate = null;
		this.creator = "";
		// The in-memory boolean and the persisted int flag start in agreement as false and 0;
		// after this, each changes only through its own setter.
		this.applyCommissionToAgentTree = false;
		this.applyCommissionToAgentTreeFlag = 0;

		this.totalDiscountAmount = 0.0;
		this.totalLoadingAmount = 0.0;
		this.totalChargeAmount = 0.0;
		
		// setStatus(int) and setBizLevelType(int) never produce NONE, and isInactive reports false
		// for it.
		this.status = ContractStatusType.NONE;
		this.bizLevelType = InsuranceBizLevelType.NONE;
		this.branchID = 0;
		this.lastInstalment = 0;
		this.policyAge = 0;
		this.tariffRateID = 0L;
		
		this.policyTerm = 0;
		this.investInterestRate = 0;
		this.numberOfInstalments = 0;
		
		// Called last so the transient lists and product exist before any getter hands them out.
		initializeTransients();
	}
	
	/**
	 * Replaces the three names with empty strings and the four lists and insuranceProduct with new
	 * empty objects, discarding whatever they held. Because these fields are transient, an
	 * instance rebuilt by Java deserialization has them null, and calling this method gives them
	 * usable values again. It does not touch actionTrail, agentName, companyPremiumPercent,
	 * policyDuration, policyAge, numberOfInstalments or the commission boolean.
	 */
	public void initializeTransients(){
		this.productName = "";
		this.clientName = "";
		this.branchName = "";
		this.coverTypeList = new ArrayList<ContractCoverEntity>();
		this.coinsuranceList = new ArrayList<CoinsuranceEntity>();
		this.cobrokerageList = new ArrayList<CobrokerageEntity>();
		
		this.insuranceProduct = new InsuranceProductEntity();
		this.salesFactorList = new ArrayList<ContractSalesFactorEntity>();
	}
	
	/**
	 * Builds a fresh InsuranceBusinessTransEntity on each call from the contract's identifiers,
	 * names, dates, amounts, creator and status. The agent commission field is passed as the
	 * transaction's broker commission. Rate methods, rates, payment frequency, IDs, branch and the
	 * lists are not carried over. productName and clientName are transient, so they hold whatever
	 * was last set in memory, empty strings on a freshly constructed contract.
	 */
	public InsuranceBusinessTransEntity constructTransaction(){
		InsuranceBusinessTransEntity trans = new InsuranceBusinessTransEntity();
		trans.setContractNumber(this.contractNumber);
		trans.setProductCode(this.productCode);
		trans.setProductName(this.productName);
		trans.setInceptionDate(this.inceptionDate);
		trans.setEffectiveDate(this.effectiveDate);
		trans.setRenewalDate(this.renewalDate);
		trans.setClientCode(this.clientCode);
		trans.setClientName(this.clientName);
		trans.setSumInsured(this.sumInsured);
		trans.setPremiumDue(this.premiumDue);
		trans.setModalPremium(this.modalPremium);
		trans.setBrokerCommission(this.commission);
		
		trans.setEntryDate(this.entryDate);
		trans.setCreator(this.creator);
		trans.setStatus(this.status);
		
		return trans;
	}
	
	/**
	 * Writes the contract's values into product as abstract fields named after the contract
	 * fields, reassigning product to each createAbstractField result so the next call builds on
	 * it, and returns the last one. Enum fields go in as ordinals and only when non-null. Every
	 * other listed field is passed whatever its value, including zero, empty text or a null date.
	 * agencyID, commission, currencyCode, status, the totals for loading and charges and the
	 * transient lists are not written.
	 */
	public InsuranceProductEntity appendContractFieldsToProductGraph(InsuranceProductEntity product){
		// Looks up by database field name here, whereas reconstruction looks up by field name.
		// When the product marks premiumDue, premiumRate, modalPremium or commissionRate as
		// DERIVED, this contract's own field is reset to zero, not just the graph copy. For
		// example, premiumDue 250.0 with a DERIVED meta becomes 0 here and is written as 0 below;
		// with no meta, or a meta of another value type, it stays 250.0.
		UlticoreProductFieldMetaEntity fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByDBFieldName("premiumDue");
		if(fieldMeta!= null && fieldMeta.getFieldValueType() == FieldValueType.DERIVED){
			this.premiumDue = 0;
		}
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByDBFieldName("premiumRate");
		if(fieldMeta!= null && fieldMeta.getFieldValueType() == FieldValueType.DERIVED){
			this.premiumRate = 0;
		}
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByDBFieldName("modalPremium");
		if(fieldMeta!= null && fieldMeta.getFieldValueType() == FieldValueType.DERIVED){
			this.modalPremium = 0;
		}
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByDBFieldName("commissionRate");
		if(fieldMeta!= null && fieldMeta.getFieldValueType() == FieldValueType.DERIVED){
			this.commissionRate = 0;
		}
		
		// These field names are the keys reconstructContractFieldsFromProductGraph looks up, so
		// renaming one on either side breaks the round trip for that value.
		product = FinultimateCommons.createAbstractField(product, "contractNumber", contractNumber);
		product = FinultimateCommons.createAbstractField(product, "productCode", productCode);
		product = FinultimateCommons.createAbstractField(product, "clientCode", clientCode);
		product = FinultimateCommons.createAbstractField(product, "sumInsured", sumInsured);
		// A null rate method creates no field here, so a later reconstruction finds nothing under
		// that name and keeps the contract's current value.
		if(premiumRateMethod != null) product = FinultimateCommons.createAbstractField(product, "premiumRateMethod", premiumRateMethod.ordinal());
		product = FinultimateCommons.createAbstractField(product, "premiumRate", premiumRate);
		product = FinultimateCommons.createAbstractField(product, "premiumDue", premiumDue);
		
		if(commissionRateMethod != null) product = FinultimateCommons.createAbstractField(product, "commissionRateMethod", commissionRateMethod.ordinal());
		product = FinultimateCommons.createAbstractField(product, "modalPremium", modalPremium);
		product = FinultimateCommons.createAbstractField(product, "commissionRate", commissionRate);
		product = FinultimateCommons.createAbstractField(product, "applyCommissionToAgentTreeFlag", applyCommissionToAgentTreeFlag);
		// totalDiscountAmount travels under the name totalSalesFactor, and reconstruction reads
		// that same name back into totalDiscountAmount.
		product = FinultimateCommons.createAbstractField(product, "totalSalesFactor", totalDiscountAmount);
		
		if(paymentFrequencyType != null) product = FinultimateCommons.createAbstractField(product, "paymentFrequencyType", paymentFrequencyType.ordinal());
		// Dates go in as Date objects; reconstruction casts them straight back to Date instead of
		// parsing text.
		product = FinultimateCommons.createAbstractField(product, "entryDate", entryDate);
		product = FinultimateCommons.createAbstractField(product, "inceptionDate", inceptionDate);
		product = FinultimateCommons.createAbstractField(product, "effectiveDate", effectiveDate);
		product = FinultimateCommons.createAbstractField(product, "renewalDate", renewalDate);
		
		// policyAge and numberOfInstalments have no columns, but they still go into the graph
		// alongside the persisted instalment fields.
		product = FinultimateCommons.createAbstractField(product, "policyAge", policyAge);
		product = FinultimateCommons.createAbstractField(product, "numberOfInstalments", numberOfInstalments);
		product = FinultimateCommons.createAbstractField(product, "lastInstalment", lastInstalment);
		product = FinultimateCommons.createAbstractField(product, "policyTerm", policyTerm);
		product = FinultimateCommons.createAbstractField(product, "investInterestRate", investInterestRate);
		product = FinultimateCommons.createAbstractField(product, "instalmentPayments", instalmentPayments);
		product = FinultimateCommons.createAbstractField(product, "tariffRateID", tariffRateID);
		return product;
	}
	
	/**
	 * Reads each contract field back from product by name, in the same order the append method
	 * wrote them. A field is overwritten only when an entry exists, its value is non-null and, for
	 * numbers and enums, its text passes the format check; otherwise the contract keeps its
	 * current value. After each lookup the entry is passed to dropAbstractFieldMeta, whether or
	 * not it was found. The same product object that came in is returned.
	 */
	public InsuranceProductEntity reconstructContractFieldsFromProductGraph(InsuranceProductEntity product){
		// Shared by every block below; each block assigns them before reading them, so no text
		// carries over from one field to the next.
		String numericStr = "";
		String enumStr = "";
		Object fieldValue = null;
		
		// Text fields take the value's toString, so any non-null value is accepted whatever its
		// type.
		UlticoreProductFieldMetaEntity fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("contractNumber");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.contractNumber = fieldMeta.getFieldValue().toString();
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("productCode");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.productCode = fieldMeta.getFieldValue().toString();
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("clientCode");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.clientCode = fieldMeta.getFieldValue().toString();
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// sumInsured has no format check, unlike the other numbers: text Double.parseDouble cannot
		// read throws NumberFormatException, and the drops and reads for every later field do not
		// run.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("sumInsured");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.sumInsured = Double.parseDouble(fieldMeta.getFieldValue().toString());
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Non-digit text is skipped before parseInt. The number is then compared with each listed
		// constant's ordinal() in turn, and a number matching none of the three leaves
		// premiumRateMethod unchanged.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("premiumRateMethod");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				enumStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(enumStr)){
					int rateMethodOrd = Integer.parseInt(enumStr);
					if(rateMethodOrd == RateMethodType.AGREED_RATE_FLAT.ordinal()){
						this.premiumRateMethod = RateMethodType.AGREED_RATE_FLAT;
					}else if(rateMethodOrd == RateMethodType.AGREED_RATE_PERCENT.ordinal()){
						this.premiumRateMethod = RateMethodType.AGREED_RATE_PERCENT;
					}else if(rateMethodOrd == RateMethodType.STANDARD_RATE.ordinal()){
						this.premiumRateMethod = RateMethodType.STANDARD_RATE;
					}
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("premiumRate");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				// Both the whole-number and the dotted check are tried because the target is a
				// double; text that fails both leaves premiumRate as it was.
				if(CommonBean.isDigitSequence(numericStr)  || CommonBean.isDigitSequenceWithADot(numericStr)){
					this.premiumRate = Double.parseDouble(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same parsing rule as premiumRate, applied to premiumDue.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("premiumDue");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)  || CommonBean.isDigitSequenceWithADot(numericStr)){
					this.premiumDue = Double.parseDouble(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		
		// Decoded with the same ordinal matching as premiumRateMethod, but independently, so one
		// method can be set while the other keeps its old value.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("commissionRateMethod");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				enumStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(enumStr)){
					int rateMethodOrd = Integer.parseInt(enumStr);
					if(rateMethodOrd == RateMethodType.AGREED_RATE_FLAT.ordinal()){
						this.commissionRateMethod = RateMethodType.AGREED_RATE_FLAT;
					}else if(rateMethodOrd == RateMethodType.AGREED_RATE_PERCENT.ordinal()){
						this.commissionRateMethod = RateMethodType.AGREED_RATE_PERCENT;
					}else if(rateMethodOrd == RateMethodType.STANDARD_RATE.ordinal()){
						this.commissionRateMethod = RateMethodType.STANDARD_RATE;
					}
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same double parsing as premiumRate, applied to modalPremium.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("modalPremium");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)  || CommonBean.isDigitSequenceWithADot(numericStr)){
					this.modalPremium = Double.parseDouble(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same double parsing, applied to commissionRate.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("commissionRate");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)  || CommonBean.isDigitSequenceWithADot(numericStr)){
					this.commissionRate = Double.parseDouble(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		
		// Only isDigitSequence is tried here, not the dotted variant, because the target is an int
		// parsed with Integer.parseInt.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("applyCommissionToAgentTreeFlag");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)){
					this.applyCommissionToAgentTreeFlag = Integer.parseInt(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		
		// Reads the totalSalesFactor entry, written from totalDiscountAmount, back into that same
		// field.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("totalSalesFactor");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				// Both whole ("12") and dotted ("12.5") text is read and parsed as a double.
				if(CommonBean.isDigitSequence(numericStr) || CommonBean.isDigitSequenceWithADot(numericStr)){
					this.totalDiscountAmount = Double.parseDouble(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Compares the number with the ordinal() of all seven listed constants, so this follows
		// the enum's declared order. setPaymentFrequencyType(int) instead maps fixed numbers from
		// its own list, so the two agree only while the enum declares its constants in that list's
		// order.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("paymentFrequencyType");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				enumStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(enumStr)){
					int payFreqOrd = Integer.parseInt(enumStr);
					if(payFreqOrd == PaymentFrequencyType.ANNUALLY.ordinal()){
						this.paymentFrequencyType = PaymentFrequencyType.ANNUALLY;
					}else if(payFreqOrd == PaymentFrequencyType.BIMONTHLY.ordinal()){
						this.paymentFrequencyType = PaymentFrequencyType.BIMONTHLY;
					}else if(payFreqOrd == PaymentFrequencyType.DAILY.ordinal()){
						this.paymentFrequencyType = PaymentFrequencyType.DAILY;
					}else if(payFreqOrd == PaymentFrequencyType.MONTHLY.ordinal()){
						this.paymentFrequencyType = PaymentFrequencyType.MONTHLY;
					}else if(payFreqOrd == PaymentFrequencyType.QUARTERLY.ordinal()){
						this.paymentFrequencyType = PaymentFrequencyType.QUARTERLY;
					}else if(payFreqOrd == PaymentFrequencyType.SEMIANNUALLY.ordinal()){
						this.paymentFrequencyType = PaymentFrequencyType.SEMIANNUALLY;
					}else if(payFreqOrd == PaymentFrequencyType.WEEKLY.ordinal()){
						this.paymentFrequencyType = PaymentFrequencyType.WEEKLY;
					}
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		
		// The value is cast directly to java.util.Date; a non-null value of any other type throws
		// ClassCastException here, and nothing after it runs.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("entryDate");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.entryDate = (Date)fieldMeta.getFieldValue();
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same direct Date cast, for inceptionDate.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("inceptionDate");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.inceptionDate = (Date)fieldMeta.getFieldValue();
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same direct Date cast, for effectiveDate.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("effectiveDate");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.effectiveDate = (Date)fieldMeta.getFieldValue();
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same direct Date cast, for renewalDate.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("renewalDate");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			this.renewalDate = (Date)fieldMeta.getFieldValue();
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		
		// policyAge and the int fields after it use the whole-digit check and Integer.parseInt; a
		// digit run too large for an int makes parseInt throw NumberFormatException.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("policyAge");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)){
					this.policyAge = Integer.parseInt(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		
		// Same int parsing, applied to the transient numberOfInstalments.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("numberOfInstalments");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)){
					this.numberOfInstalments = Integer.parseInt(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same int parsing, applied to lastInstalment.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("lastInstalment");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)){
					this.lastInstalment = Integer.parseInt(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same int parsing, applied to policyTerm.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("policyTerm");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)){
					this.policyTerm = Integer.parseInt(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// investInterestRate is a double, so dotted text is accepted here as it is for the premium
		// fields.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("investInterestRate");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr) || CommonBean.isDigitSequenceWithADot(numericStr)){
					this.investInterestRate = Double.parseDouble(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Same int parsing, applied to instalmentPayments.
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("instalmentPayments");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)){
					this.instalmentPayments = Integer.parseInt(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		fieldMeta = (UlticoreProductFieldMetaEntity)product.findFieldMetaByFieldName("tariffRateID");
		if(fieldMeta != null && fieldMeta.getFieldValue() != null){
			fieldValue = fieldMeta.getFieldValue();
			if(fieldValue != null){
				numericStr = fieldValue.toString();
				if(CommonBean.isDigitSequence(numericStr)){
					// The text is parsed as a long to match the field.
					this.tariffRateID = Long.parseLong(numericStr);
				}
			}
		}
		product.dropAbstractFieldMeta(fieldMeta);
		
		// Returns the product it was given, after all the drop calls.
		return product;
	}
	
	/**
	 * True only for INACTIVE; ACTIVE, PENDING and NONE all give false, so a false result does not
	 * mean the contract is active.
	 */
	public boolean isInactive(){
		return (this.status == ContractStatusType.INACTIVE);
	}
	
	/**
	 * Primary key. No generator is declared on this field and the constructor sets 0, so its value
	 * comes from setContractID.
	 */
	@Id
	@Column(name="CONTRACT_ID", columnDefinition="NUMBER(10)")
	private long contractID;
	/**
	 * The column definitions limit what the database holds: contract and proposal numbers up to 30
	 * characters, product code 20, client code 12 and currency code 3.
	 */
	@Column(name="CONTRACT_NUMBER", columnDefinition="VARCHAR2(30)")
	private String contractNumber;
	@Column(name="PROPOSAL_NUMBER", columnDefinition="VARCHAR2(30)")
	private String proposalNumber;	
	@Column(name="PRODUCT_CODE", columnDefinition="VARCHAR2(20)")
	private String productCode;
	@Column(name="CLIENT_CODE", columnDefinition="VARCHAR2(12)")
	private String clientCode;
	
	@Column(name="SUM_INSURED", columnDefinition="DOUBLE PRECISION")
	private double sumInsured;
	/**
	 * A single-digit column for the ordinal, matched in the int setter and in the reconstruct
	 * method.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="PREMIUM_RATE_METHOD", columnDefinition="NUMBER(1)")
	private RateMethodType premiumRateMethod;
	@Column(name="PREMIUM_RATE", columnDefinition="DOUBLE PRECISION")
	private double premiumRate;
	@Column(name="COMPANY_PREMIUM", columnDefinition="DOUBLE PRECISION")
	private double companyPremium;
	@Column(name="COINSURE_BALANCE", columnDefinition="DOUBLE PRECISION")
	private double coinsuranceBalance;
	@Column(name="PREMIUM_DUE", columnDefinition="DOUBLE PRECISION")
	private double premiumDue;
	
	@Column(name="NET_PREMIUM_AMT", columnDefinition="DOUBLE PRECISION")
	private double netPremiumAmount;
	@Column(name="TRAN_CURRENCY", columnDefinition="VARCHAR2(3)")
	private String currencyCode;
	@Column(name="MODAL_PREMIUM_DUE", columnDefinition="DOUBLE PRECISION")
	private double modalPremium;
	/**
	 * Kept only in memory; the constructor sets it to empty and only setAgentName changes it.
	 */
	private transient String agentName;
	@Column(name="AGENCY_ID", columnDefinition="Number(12)")
	private long agencyID;
	@Enumerated(EnumType.ORDINAL)
	@Column(name="COMMISSION_RATE_METHOD", columnDefinition="NUMBER(1)")
	private RateMethodType commissionRateMethod;
	@Column(name="COMMISSION_RATE", columnDefinition="DOUBLE PRECISION")
	private double commissionRate;
	@Column(name="AGENT_COMMISSION", columnDefinition="DOUBLE PRECISION")
	private double commission;
	/**
	 * In-memory companion to the persisted int flag below; only the flag is stored, written to the
	 * product graph and read back from it.
	 */
	private transient boolean applyCommissionToAgentTree;
	@Column(name="APPLY_COMM_TO_AGENT_TREE", columnDefinition="NUMBER(1)")
	private int applyCommissionToAgentTreeFlag;
	
	/**
	 * The SALES_DISCOUNT column holds totalDiscountAmount, which the product graph carries under
	 * the name totalSalesFactor.
	 */
	@Column(name="SALES_DISCOUNT", columnDefinition="DOUBLE PRECISION")
	private double totalDiscountAmount;
	@Column(name="TOTAL_LOADING_AMT", columnDefinition="DOUBLE PRECISION")
	private double totalLoadingAmount;
	@Column(name="TOTAL_CHARGE_AMT", columnDefinition="DOUBLE PRECISION")
	private double totalChargeAmount;
	
	@Enumerated(EnumType.ORDINAL)
	@Column(name="PAY_FREQ_TYPE", columnDefinition="NUMBER(1)")
	private PaymentFrequencyType paymentFrequencyType;
	/**
	 * TemporalType.DATE stores only the calendar date, so any time of day on these Date values is
	 * not persisted.
	 */
	@Column(name="ENTRY_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	@Column(name="INCEPTION_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date inceptionDate;
	@Column(name="EFFECTIVE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date effectiveDate;
	@Column(name="RENEWAL_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date renewalDate;
	
	@Column(name="CREATOR", columnDefinition="VARCHAR2(20)")
	private String creator;
	
	/**
	 * setStatus(int) decodes values by the ordinals of ACTIVE, INACTIVE and PENDING only.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="STATUS", columnDefinition="NUMBER(1)")
	private ContractStatusType status;
	
	@Column(name="BRANCH_ID", columnDefinition="NUMBER(10)")
	private int branchID;
	
	/**
	 * Not written to the product graph or the transaction, and not set by the constructor, so it
	 * stays null until a setter runs.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="RATE_TYPE", columnDefinition="Number(1)")
	private RateType rateType;
	
	
	/**
	 * setBizLevelType(int) decodes only the QUOTE and PROPOSAL ordinals into this field.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="INSURE_BIZ_LEVEL", columnDefinition="Number(1)")
	private InsuranceBizLevelType bizLevelType;
	
	@Column(name="LAST_INSTALMT", columnDefinition="Number(10)")
	private int lastInstalment;
	@Column(name="POLICY_TERM", columnDefinition="Number(10)")
	private int policyTerm;
	@Column(name="INVEST_INTEREST_RATE", columnDefinition="DOUBLE PRECISION")
	private double investInterestRate;
	
	@Column(name="INSTALMT_PAYS", columnDefinition="Number(10)")
	private int instalmentPayments;
	/**
	 * A long, matching a 12-digit column, and the only integer field parsed with Long.parseLong
	 * during reconstruction.
	 */
	@Column(name="TARIFF_RATE_ID", columnDefinition="NUMBER(12)")
	private long tariffRateID;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")	
	private int approvalStatusID;
	/**
	 * Starts as an empty string through this initializer, not through the constructor.
	 */
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	
	
	/**
	 * Created by its field initializer rather than by initializeTransients, so calling
	 * initializeTransients keeps the existing trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	//transient fields
	private transient double companyPremiumPercent;
	private transient String productName;
	private transient String clientName;
	private transient String branchName;
	/**
	 * Neither the constructor nor initializeTransients sets it, so it stays at 0 until
	 * setPolicyDuration runs; it is not written to the product graph.
	 */
	private transient int policyDuration;
	/**
	 * Transient, yet carried through the product graph, as is numberOfInstalments below.
	 */
	private transient int policyAge;
	private transient int numberOfInstalments;
	private transient List<ContractCoverEntity> coverTypeList;
	private transient List<CoinsuranceEntity> coinsuranceList;
	private transient List<CobrokerageEntity> cobrokerageList;
	private transient List<ContractSalesFactorEntity> salesFactorList;
	/**
	 * The append and reconstruct methods work on the product passed to them, not on this field.
	 */
	private transient InsuranceProductEntity insuranceProduct;
	
	public String getContractNumber() {
		return contractNumber;
	}
	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}
	
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public String getClientCode() {
		return clientCode;
	}
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	
	public double getSumInsured() {
		return sumInsured;
	}
	public void setSumInsured(double sumInsured) {
		this.sumInsured = sumInsured;
	}
	
	public double getPremiumDue() {
		return premiumDue;
	}
	public void setPremiumDue(double premiumDue) {
		this.premiumDue = premiumDue;
	}
	
	public double getCommission() {
		return commission;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
	
	public Date getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	
	public ContractStatusType getStatus() {
		return status;
	}
	public void setStatus(ContractStatusType status) {
		this.status = status;
	}
	
	/**
	 * Matches statusOrd against the ordinals of ACTIVE, INACTIVE and PENDING; any other number,
	 * including the ordinal of NONE, leaves the status unchanged.
	 */
	public void setStatus(int statusOrd) {
		if(statusOrd == ContractStatusType.ACTIVE.ordinal()){
			this.status = ContractStatusType.ACTIVE;
		}else if(statusOrd == ContractStatusType.INACTIVE.ordinal()){
			this.status = ContractStatusType.INACTIVE;
		}else if(statusOrd == ContractStatusType.PENDING.ordinal()){
			this.status = ContractStatusType.PENDING;
		}
	}
	
	public RateType getRateType() {
		return rateType;
	}
	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}
	/**
	 * Uses fixed numbers rather than ordinal(): 0 gives FLAT_RATE, 1 gives PERCENT_RATE, and any
	 * other number keeps the current rateType.
	 */
	public void setRateType(int rateTypeOrd) {
		if(rateTypeOrd == 0){
			this.rateType = RateType.FLAT_RATE;
		}else if(rateTypeOrd == 1){
			this.rateType = RateType.PERCENT_RATE;
		}
	}
	public double getModalPremium() {
		return modalPremium;
	}
	public void setModalPremium(double modalPremium) {
		this.modalPremium = modalPremium;
	}
	public Date getInceptionDate() {
		return inceptionDate;
	}
	public void setInceptionDate(Date inceptionDate) {
		this.inceptionDate = inceptionDate;
	}
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public Date getRenewalDate() {
		return renewalDate;
	}
	public void setRenewalDate(Date renewalDate) {
		this.renewalDate = renewalDate;
	}
	
	public int getBranchID() {
		return branchID;
	}
	public void setBranchID(int branchID) {
		this.branchID = branchID;
	}
	
	
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public List<CoinsuranceEntity> getCoinsuranceList() {
		return coinsuranceList;
	}
	public void setCoinsuranceList(List<CoinsuranceEntity> coinsuranceList) {
		this.coinsuranceList = coinsuranceList;
	}
	public List<CobrokerageEntity> getCobrokerageList() {
		return cobrokerageList;
	}
	public void setCobrokerageList(List<CobrokerageEntity> cobrokerageList) {
		this.cobrokerageList = cobrokerageList;
	}
	public RateMethodType getPremiumRateMethod() {
		return premiumRateMethod;
	}
	public void setPremiumRateMethod(RateMethodType premiumRateMethod) {
		this.premiumRateMethod = premiumRateMethod;
	}
	/**
	 * Maps fixed numbers: 0 to STANDARD_RATE, 1 to AGREED_RATE_PERCENT, 2 to AGREED_RATE_FLAT, and
	 * any other number keeps the current value. The column stores ordinals, so this agrees with
	 * stored data only while the enum declares those constants in that order.
	 */
	public void setPremiumRateMethod(int premiumRateMethodOrd) {
		if(premiumRateMethodOrd == 0){
			this.premiumRateMethod = RateMethodType.STANDARD_RATE;
		}else if(premiumRateMethodOrd == 1){
			this.premiumRateMethod = RateMethodType.AGREED_RATE_PERCENT;
		}else if(premiumRateMethodOrd == 2){
			this.premiumRateMethod = RateMethodType.AGREED_RATE_FLAT;
		}
	}
	
	
	
	public double getPremiumRate() {
		return premiumRate;
	}
	public void setPremiumRate(double premiumRate) {
		this.premiumRate = premiumRate;
	}
	public InsuranceProductEntity getInsuranceProduct() {
		return insuranceProduct;
	}
	public void setInsuranceProduct(InsuranceProductEntity insuranceProduct) {
		this.insuranceProduct = insuranceProduct;
	}
	/**
	 * Returns the held list itself, so changes made through it change this contract's list.
	 */
	public List<ContractCoverEntity> getCoverTypeList() {
		return coverTypeList;
	}
	public void setCoverTypeList(List<ContractCoverEntity> coverTypeList) {
		this.coverTypeList = coverTypeList;
	}
	public PaymentFrequencyType getPaymentFrequencyType() {
		return paymentFrequencyType;
	}
	public void setPaymentFrequencyType(PaymentFrequencyType paymentFrequencyType) {
		this.paymentFrequencyType = paymentFrequencyType;
	}
	/**
	 * Maps fixed numbers from 0 to 6, for example 4 to MONTHLY and 6 to DAILY; 7, a negative
	 * number or anything else keeps the current frequency.
	 */
	public void setPaymentFrequencyType(int paymentFrequencyTypeOrd) {
		if(paymentFrequencyTypeOrd == 0){
			this.paymentFrequencyType = PaymentFrequencyType.ANNUALLY;
		}else if(paymentFrequencyTypeOrd == 1){
			this.paymentFrequencyType = PaymentFrequencyType.SEMIANNUALLY;
		}else if(paymentFrequencyTypeOrd == 2){
			this.paymentFrequencyType = PaymentFrequencyType.QUARTERLY;
		}else if(paymentFrequencyTypeOrd == 3){
			this.paymentFrequencyType = PaymentFrequencyType.BIMONTHLY;
		}else if(paymentFrequencyTypeOrd == 4){
			this.paymentFrequencyType = PaymentFrequencyType.MONTHLY;
		}else if(paymentFrequencyTypeOrd == 5){
			this.paymentFrequencyType = PaymentFrequencyType.WEEKLY;
		}else if(paymentFrequencyTypeOrd == 6){
			this.paymentFrequencyType = PaymentFrequencyType.DAILY;
		}
	}
	public long getAgencyID() {
		return agencyID;
	}
	public void setAgencyID(long agencyID) {
		this.agencyID = agencyID;
	}
	public String getAgentName() {
		return agentName;
	}
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	public RateMethodType getCommissionRateMethod() {
		return commissionRateMethod;
	}
	public void setCommissionRateMethod(RateMethodType commissionRateMethod) {
		this.commissionRateMethod = commissionRateMethod;
	}
	/**
	 * Same fixed mapping as setPremiumRateMethod(int): 0, 1 and 2 give STANDARD_RATE,
	 * AGREED_RATE_PERCENT and AGREED_RATE_FLAT, and other numbers change nothing.
	 */
	public void setCommissionRateMethod(int commissionRateMethodOrd) {
		if(commissionRateMethodOrd == 0){
			this.commissionRateMethod = RateMethodType.STANDARD_RATE;
		}else if(commissionRateMethodOrd == 1){
			this.commissionRateMethod = RateMethodType.AGREED_RATE_PERCENT;
		}else if(commissionRateMethodOrd == 2){
			this.commissionRateMethod = RateMethodType.AGREED_RATE_FLAT;
		}
	}
	public double getCommissionRate() {
		return commissionRate;
	}
	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
	}
	
	/**
	 * Reads only the transient boolean; the persisted flag is read by
	 * getApplyCommissionToAgentTreeFlag and can hold a different value.
	 */
	public boolean isApplyCommissionToAgentTree() {
		return applyCommissionToAgentTree;
	}
	public void setApplyCommissionToAgentTree(boolean applyCommissionToAgentTree) {
		this.applyCommissionToAgentTree = applyCommissionToAgentTree;
	}
	public int getApplyCommissionToAgentTreeFlag() {
		return applyCommissionToAgentTreeFlag;
	}
	public void setApplyCommissionToAgentTreeFlag(int applyCommissionToAgentTreeFlag) {
		this.applyCommissionToAgentTreeFlag = applyCommissionToAgentTreeFlag;
	}
	public String getProposalNumber() {
		return proposalNumber;
	}
	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}
	public long getContractID() {
		return contractID;
	}
	public void setContractID(long contractID) {
		this.contractID = contractID;
	}
	public double getCompanyPremium() {
		return companyPremium;
	}
	public void setCompanyPremium(double companyPremium) {
		this.companyPremium = companyPremium;
	}
	public double getCompanyPremiumPercent() {
		return companyPremiumPercent;
	}
	public void setCompanyPremiumPercent(double companyPremiumPercent) {
		this.companyPremiumPercent = companyPremiumPercent;
	}
	public int getPolicyDuration() {
		return policyDuration;
	}
	public void setPolicyDuration(int policyDuration) {
		this.policyDuration = policyDuration;
	}
	public double getNetPremiumAmount() {
		return netPremiumAmount;
	}
	public void setNetPremiumAmount(double netPremiumAmount) {
		this.netPremiumAmount = netPremiumAmount;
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
	/**
	 * Overrides the base class setter and only stores the name.
	 */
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
	public int getLastInstalment() {
		return lastInstalment;
	}
	public void setLastInstalment(int lastInstalment) {
		this.lastInstalment = lastInstalment;
	}
	public int getInstalmentPayments() {
		return instalmentPayments;
	}
	public void setInstalmentPayments(int instalmentPayments) {
		this.instalmentPayments = instalmentPayments;
	}
	public int getPolicyAge() {
		return policyAge;
	}
	public void setPolicyAge(int policyAge) {
		this.policyAge = policyAge;
	}
	public long getTariffRateID() {
		return tariffRateID;
	}
	public void setTariffRateID(long tariffRateID) {
		this.tariffRateID = tariffRateID;
	}
	public int getPolicyTerm() {
		return policyTerm;
	}
	public void setPolicyTerm(int policyTerm) {
		this.policyTerm = policyTerm;
	}
	public double getInvestInterestRate() {
		return investInterestRate;
	}
	public void setInvestInterestRate(double investInterestRate) {
		this.investInterestRate = investInterestRate;
	}
	public int getNumberOfInstalments() {
		return numberOfInstalments;
	}
	public void setNumberOfInstalments(int numberOfInstalments) {
		this.numberOfInstalments = numberOfInstalments;
	}
	public List<ContractSalesFactorEntity> getSalesFactorList() {
		return salesFactorList;
	}
	public void setSalesFactorList(List<ContractSalesFactorEntity> salesFactorList) {
		this.salesFactorList = salesFactorList;
	}
	public double getTotalDiscountAmount() {
		return totalDiscountAmount;
	}
	public void setTotalDiscountAmount(double totalDiscountAmt) {
		this.totalDiscountAmount = totalDiscountAmt;
	}
	public double getTotalLoadingAmount() {
		return totalLoadingAmount;
	}
	public void setTotalLoadingAmount(double totalLoadingAmt) {
		this.totalLoadingAmount = totalLoadingAmt;
	}
	public double getTotalChargeAmount() {
		return totalChargeAmount;
	}
	public void setTotalChargeAmount(double totalChargeAmt) {
		this.totalChargeAmount = totalChargeAmt;
	}
	public double getCoinsuranceBalance() {
		return coinsuranceBalance;
	}
	public void setCoinsuranceBalance(double coinsuranceBalance) {
		this.coinsuranceBalance = coinsuranceBalance;
	}
	public InsuranceBizLevelType getBizLevelType() {
		return bizLevelType;
	}
	public void setBizLevelType(InsuranceBizLevelType bizLevelType) {
		this.bizLevelType = bizLevelType;
	}
	/**
	 * Decodes only the QUOTE and PROPOSAL ordinals; any other number, including the ordinal of
	 * NONE, leaves bizLevelType unchanged.
	 */
	public void setBizLevelType(int bizLevelTypeOrd) {
		if(bizLevelTypeOrd == InsuranceBizLevelType.QUOTE.ordinal()){
			this.bizLevelType = InsuranceBizLevelType.QUOTE;
		}else if(bizLevelTypeOrd == InsuranceBizLevelType.PROPOSAL.ordinal()){
			this.bizLevelType = InsuranceBizLevelType.PROPOSAL;
		}
	}
	
	
}

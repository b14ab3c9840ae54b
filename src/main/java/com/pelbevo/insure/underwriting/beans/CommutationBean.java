/*
 * Builds a 109-row commutation table for a policy holder from gender mortality rates and the
 * active pricing setup, and writes each row and two summary figures into a quote report.
 * buildCommutationTable walks ages upward row by row and calls computeInitialQX for the death rate
 * at the initial age and at the age after the guaranteed period. It multiplies the survival rates
 * into running products and calls computeVTTPX to discount each post-guarantee survival value.
 * Results stay in commutationTable, totalVTTPX, gpx and adjustedDiscountedRate, so each build
 * overwrites the previous one. The mortality and pricing beans are read from the session, or
 * created and stored there if absent.
 */
package com.pelbevo.insure.underwriting.beans;

import com.brarevo.projects.menus.FinultimateCommons;
import com.pelbevo.crm.entities.GenderType;
import com.pelbevo.insure.underwriting.dataobjects.AbstractCommutation;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityPricingSetupEntity;
import com.pelbevo.insure.underwriting.dataobjects.Commutation;
import com.pelbevo.insure.underwriting.dataobjects.CommutationExpense;
import com.pelbevo.insure.underwriting.dataobjects.CommutationSpouse;
import com.pelbevo.insure.underwriting.dataobjects.GenderMortalityRateEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyHolderEntity;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.projects.report.entities.UlticoreSubreportEntity;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ReportFieldFormatType;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommutationBean implements Serializable{

	/**
	 * The build fills every index from 0 to length - 1, so the array length alone sets the row
	 * count.
	 */
	private Commutation[] commutationTable = new Commutation[109];
	/**
	 * Written as a side effect of computeVTTPX, only when active pricing data is found, so
	 * otherwise it keeps the last computed value.
	 */
	private double adjustedDiscountedRate;
	private double totalVTTPX;
	private double gpx;
	
	/**
	 * mortalityLoading is added to the client age to give the starting age. The method adds a
	 * subreport and two fields to quoteReport, and it replaces the table, totalVTTPX and gpx.
	 */
	public void buildCommutationTable(PolicyHolderEntity holder, int mortalityLoading, UlticoreReportEntity quoteReport){
		double cummulativeInitialTPX = 0;
		double cummulativeAfterGPTPX = 0;
		Commutation commutation;
		// Reset so that repeated builds do not add to the previous total; the two running products
		// are locals and restart with each call.
		totalVTTPX = 0;
		
		// The column metadata here must stay in the same order as the values appended to
		// fieldRecord below, or report columns will show the wrong figures.
		UlticoreSubreportEntity quoteSubreport = new UlticoreSubreportEntity();
		quoteSubreport.setReportTitle("Cummutation-Table");
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialAge", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "ageAfterGuaranteedPeriod", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialQX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialPX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialTPX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "afterGuaranteeQX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "afterGuaranteePX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "afterGuaranteeTPX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "afterGuaranteeVTTPX", ReportFieldFormatType.NONE, 5, 5);
		List<Object> fieldRecord = null;
		
		for(int i = 0; i <= commutationTable.length - 1; i++){
			fieldRecord = new ArrayList<Object>();
			commutation = new Commutation();
			commutation.setClientAge(holder.getClientAge());
			// Example: client age 60, loading 2 and guaranteed period 5 give initial age 62 and
			// post-guarantee age 67 in row 0.
			if(i == 0){
				commutation.setInitialAge(holder.getClientAge() + mortalityLoading);
				commutation.setAgeAfterGuaranteedPeriod(holder.getClientAge() + mortalityLoading + holder.getGuaranteedPeriod());
			}else if(commutationTable[i - 1].getInitialAge() >= 20 && commutationTable[i - 1].getInitialAge() + 1 <= 120){
				commutation.setInitialAge(commutationTable[i - 1].getInitialAge() + 1);
				commutation.setAgeAfterGuaranteedPeriod(commutationTable[i - 1].getAgeAfterGuaranteedPeriod() + 1);
			}else{
				commutation.setInitialAge(0);
				commutation.setAgeAfterGuaranteedPeriod(0);
			}
			
			//Initial Qx
			commutation.setInitialQX(computeInitialQX(true, holder, commutation));
			//Initial Px
			commutation.setInitialPX(1-commutation.getInitialQX());
			//Initial TPx
			if(i == 0){
				cummulativeInitialTPX = commutation.getInitialPX();
			}else{
				cummulativeInitialTPX = cummulativeInitialTPX * (commutation.getInitialPX());
			}
			commutation.setInitialTPX(cummulativeInitialTPX);
			//After Guarantee QX
			commutation.setAfterGuaranteeQX(computeInitialQX(false, holder, commutation));
			//After Guarantee PX
			commutation.setAfterGuaranteePX(1 - commutation.getAfterGuaranteeQX());
			//After Guarantee TPx
			if(i == 0){
				cummulativeAfterGPTPX = commutation.getAfterGuaranteePX();
			}else{
				cummulativeAfterGPTPX = cummulativeAfterGPTPX * (commutation.getAfterGuaranteePX());
			}
			commutation.setAfterGuaranteeTPX(cummulativeAfterGPTPX);
			//After Guarantee VTTPX
			commutation.setAfterGuaranteeVTTPX(computeVTTPX(holder, commutation));
			totalVTTPX += commutation.getAfterGuaranteeVTTPX();
			commutationTable[i] = commutation;
			
			fieldRecord.add(commutation.getInitialAge());
			fieldRecord.add(commutation.getAgeAfterGuaranteedPeriod());
			fieldRecord.add(commutation.getInitialQX());
			fieldRecord.add(commutation.getInitialPX());
			fieldRecord.add(commutation.getInitialTPX());
			fieldRecord.add(commutation.getAfterGuaranteeQX());
			fieldRecord.add(commutation.getAfterGuaranteePX());
			fieldRecord.add(commutation.getAfterGuaranteeTPX());
			fieldRecord.add(commutation.getAfterGuaranteeVTTPX());
			quoteSubreport.getObjectFieldList().add(fieldRecord);
		}
		
		// The total is therefore 1 plus the sum of the row values, and the report field below
		// includes that 1.
		totalVTTPX += 1;
		// gpx reads the survival product through the guaranteed period from row period - 1; a
		// period of 5 reads row 4, the product of the first five PX values. A negative period
		// leaves gpx at its previous value, and a period above the array length throws
		// ArrayIndexOutOfBoundsException.
		if(holder.getGuaranteedPeriod() == 0){
			gpx = 1;
		}else if(holder.getGuaranteedPeriod() > 0){
			gpx = commutationTable[holder.getGuaranteedPeriod() - 1].getInitialTPX();
		}
		
		quoteReport = FinultimateCommons.createReportField(quoteReport, "totalCommVTTPX", totalVTTPX, ReportFieldFormatType.NONE, 5, 5);
		quoteReport = FinultimateCommons.createReportField(quoteReport, "gpx", gpx, ReportFieldFormatType.NONE, 5, 5);
		quoteReport.getSubreportList().add(quoteSubreport);
	}
	
	/**
	 * Gives a one-year death rate. An initial age of 0 returns 1 with no lookup. With initial
	 * true, the rate is looked up by initial age for all three row types; with initial false, only
	 * a Commutation row is looked up, by its post-guarantee age. No rate found, or a gender other
	 * than MALE or FEMALE, leaves 0, which means survival 1.
	 */
	public double computeInitialQX(boolean initial, PolicyHolderEntity holder, AbstractCommutation commutation){
		double initialQX = 0;
		
		if(commutation.getInitialAge() == 0){
			initialQX = 1;
		}else{
			GenderMortalityRateBean genderMortalityRateBean = (GenderMortalityRateBean) CommonBean.getBeanFromContext("#{sessionScope.genderMortalityRateBean}", GenderMortalityRateBean.class);
			if(genderMortalityRateBean == null){
				genderMortalityRateBean = new GenderMortalityRateBean();
				CommonBean.setBeanToContext("#{sessionScope.genderMortalityRateBean}", GenderMortalityRateBean.class, genderMortalityRateBean);
			}
			
			GenderMortalityRateEntity mortalityRate = null;
			if(initial){
				if(commutation instanceof Commutation){
					mortalityRate = genderMortalityRateBean.findMortalityRate(commutation.getInitialAge());
				}else if(commutation instanceof CommutationExpense){
					mortalityRate = genderMortalityRateBean.findMortalityRate(((CommutationExpense) commutation).getInitialAge());
				}else if(commutation instanceof CommutationSpouse){
					mortalityRate = genderMortalityRateBean.findMortalityRate(((CommutationSpouse) commutation).getInitialAge());
				}
			}else if(commutation instanceof Commutation){
				mortalityRate = genderMortalityRateBean.findMortalityRate(((Commutation)commutation).getAgeAfterGuaranteedPeriod());
			}
			
			if(mortalityRate != null){
				if(holder.getGenderType() == GenderType.MALE){
					initialQX = mortalityRate.getMaleMortalityRate();
				}else if(holder.getGenderType() == GenderType.FEMALE){
					initialQX = mortalityRate.getFemaleMortalityRate();
				}
			}
		}
		
		return initialQX;
	}
	
	/**
	 * The exponent for a Commutation row is its post-guarantee age minus client age minus
	 * guaranteed period plus 1, which works out to loading + i + 1 in row i. The rate is (1 +
	 * yield) / (1 + escalation) - 1: with 0.10 and 0.05 it is about 0.047619, and a TPX of 0.99 at
	 * exponent 1 gives about 0.945. Without active pricing data the result is 0.
	 */
	public double computeVTTPX(PolicyHolderEntity holder, AbstractCommutation commutation){
		double vttpx = 0;
		
		PricingSetupBean pricingSetupBean = (PricingSetupBean) CommonBean.getBeanFromContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class);
		if(pricingSetupBean == null){
			pricingSetupBean = new PricingSetupBean();
			CommonBean.setBeanToContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class, pricingSetupBean);
		}
		
		double exponentValue = 0;
		// A CommutationSpouse row matches neither branch, so it gets exponent 0, no rate update
		// and a result of 0.
		if(commutation instanceof Commutation){
				exponentValue = ((Commutation)commutation).getAgeAfterGuaranteedPeriod() - holder.getClientAge() - holder.getGuaranteedPeriod() + 1;
				
		}else if(commutation instanceof CommutationExpense){
				exponentValue = ((CommutationExpense)commutation).getInitialAge() - holder.getClientAge() + 1;
		}
		
		AnnuityPricingSetupEntity pricingData = pricingSetupBean.findActivePricingSetupData();
		if(pricingData != null){
			if(commutation instanceof Commutation){
				adjustedDiscountedRate = (((1 + CommonBean.toPercent(pricingData.getGrossYieldRate())) / 
						(1 + CommonBean.toPercent(holder.getAnnualEscalationRate())))) - 1;
			}else if(commutation instanceof CommutationExpense){
				adjustedDiscountedRate = (((1 + CommonBean.toPercent(pricingData.getGrossYieldRate())) / 
						(1 + CommonBean.toPercent(pricingData.getExpenseInflationRate())))) - 1;
			}
			
			
			if(commutation instanceof Commutation){
				vttpx = (1 / (Math.pow((1 + adjustedDiscountedRate), exponentValue))) * ((Commutation)commutation).getAfterGuaranteeTPX();
			}else if(commutation instanceof CommutationExpense){
				vttpx = (1 / (Math.pow((1 + adjustedDiscountedRate), exponentValue))) * ((CommutationExpense)commutation).getInitialTPX();
			}
		}

		return vttpx;
	}

	public Commutation[] getCommutationTable() {
		return commutationTable;
	}

	/**
	 * The next build uses the length of the array set here, and gpx needs the array to be longer
	 * than the guaranteed period.
	 */
	public void setCommutationTable(Commutation[] commutationTable) {
		this.commutationTable = commutationTable;
	}

	public double getAdjustedDiscountedRate() {
		return adjustedDiscountedRate;
	}

	public void setAdjustedDiscountedRate(double adjustedDiscountedRate) {
		this.adjustedDiscountedRate = adjustedDiscountedRate;
	}

	public double getTotalVTTPX() {
		return totalVTTPX;
	}

	public void setTotalVTTPX(double totalVTTPX) {
		this.totalVTTPX = totalVTTPX;
	}

	public double getGpx() {
		return gpx;
	}

	public void setGpx(double gpx) {
		this.gpx = gpx;
	}
}

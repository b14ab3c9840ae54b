/*
 * Builds an expense commutation table: the same 109-row age walk as the parent, but only
 * initial-age columns, with survival discounted by the gross yield against expense inflation. It
 * extends CommutationBean to reuse computeInitialQX and computeVTTPX, which both branch on
 * CommutationExpense rows. The build writes its rows as a subreport and its total as the
 * totalExpenseVTTPX field of the quote report.
 */
package com.pelbevo.insure.underwriting.beans;

import com.brarevo.projects.menus.FinultimateCommons;
import com.pelbevo.insure.underwriting.dataobjects.CommutationExpense;
import com.pelbevo.insure.underwriting.dataobjects.PolicyHolderEntity;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.projects.report.entities.UlticoreSubreportEntity;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ReportFieldFormatType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommutationExpenseBean extends CommutationBean implements Serializable{

	/**
	 * These fields shadow the parent's. The overriding accessors below read and write these
	 * copies, except the adjusted discounted rate accessors, which use the parent's value. The
	 * inherited computeVTTPX writes the parent's adjustedDiscountedRate, not the one here.
	 */
	private CommutationExpense[] commutationExpenseTable = new CommutationExpense[109];
	private double adjustedDiscountedRate;
	/**
	 * Holds the sum from this class's build; the parent's totalVTTPX is not touched by it.
	 */
	private double totalVTTPX;
	
	/**
	 * No gpx is computed here, so getGpx still returns whatever the parent state holds.
	 */
	@Override
	public void buildCommutationTable(PolicyHolderEntity holder, int mortalityLoading, UlticoreReportEntity quoteReport){
		double cummulativeInitialTPX = 0;
		double cummulativeAfterGPTPX = 0;
		// Reset so that repeated builds do not add onto the previous total.
		totalVTTPX = 0;
		CommutationExpense commutation;
		
		// The column order must match the values appended to fieldRecord below.
		UlticoreSubreportEntity quoteSubreport = new UlticoreSubreportEntity();
		quoteSubreport.setReportTitle("Cummutation-Expense-Table");
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialAge", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialQX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialPX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialTPX", ReportFieldFormatType.NONE, 5, 5);
		quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialVTTPX", ReportFieldFormatType.NONE, 5, 5);
		
		List<Object> fieldRecord = null;
		
		for(int i = 0; i <= commutationExpenseTable.length - 1; i++){
			fieldRecord = new ArrayList<Object>();
			commutation = new CommutationExpense();
			// Unlike the parent, the age is not shifted by the guaranteed period: client age plus
			// loading only.
			if(i == 0){
				commutation.setInitialAge(holder.getClientAge() + mortalityLoading);
			}else if(commutationExpenseTable[i - 1].getInitialAge() >= 20 && commutationExpenseTable[i - 1].getInitialAge() + 1 <= 120){
				commutation.setInitialAge(commutationExpenseTable[i - 1].getInitialAge() + 1);
			}else{
				commutation.setInitialAge(0);
			}
			
			//Initial Qx
			commutation.setInitialQX(computeInitialQX(true, holder, commutation));
			//Initial Px
			commutation.setInitialPX(1 - commutation.getInitialQX());
			//Initial TPx
			if(i == 0){
				cummulativeInitialTPX = commutation.getInitialPX();
			}else{
				cummulativeInitialTPX = cummulativeInitialTPX * (commutation.getInitialPX());
			}
			commutation.setInitialTPX(cummulativeInitialTPX);
			//Initial VTTPX
			commutation.setInitialVTTPX(computeVTTPX(holder, commutation));
			totalVTTPX += commutation.getInitialVTTPX();
			commutationExpenseTable[i] = commutation;
			
			fieldRecord.add(commutation.getInitialAge());
			fieldRecord.add(commutation.getInitialQX());
			fieldRecord.add(commutation.getInitialPX());
			fieldRecord.add(commutation.getInitialTPX());
			fieldRecord.add(commutation.getInitialVTTPX());
			quoteSubreport.getObjectFieldList().add(fieldRecord);
		}
		// The reported total is 1 plus the sum of the row values.
		totalVTTPX += 1;
		
		quoteReport = FinultimateCommons.createReportField(quoteReport, "totalExpenseVTTPX", totalVTTPX, ReportFieldFormatType.NONE, 5, 5);
		quoteReport.getSubreportList().add(quoteSubreport);
	}

	@Override
	public double getAdjustedDiscountedRate() {
		return super.getAdjustedDiscountedRate();
	}

	@Override
	public void setAdjustedDiscountedRate(double adjustedDiscountedRate) {
		super.setAdjustedDiscountedRate(adjustedDiscountedRate);
	}

	/**
	 * Because this overrides the parent getter, callers holding a CommutationBean reference to
	 * this object get the expense total, not the parent field.
	 */
	@Override
	public double getTotalVTTPX() {
		return totalVTTPX;
	}

	@Override
	public void setTotalVTTPX(double totalVTTPX) {
		this.totalVTTPX = totalVTTPX;
	}

	/**
	 * Returns the array itself, so changes to its elements alter the stored rows.
	 */
	public CommutationExpense[] getCommutationExpenseTable() {
		return commutationExpenseTable;
	}

	public void setCommutationExpenseTable(
			CommutationExpense[] commutationExpenseTable) {
		this.commutationExpenseTable = commutationExpenseTable;
	}
}

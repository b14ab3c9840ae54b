/*
 * Builds a joint-life commutation table for a policy holder and a spouse, one CommutationSpouse
 * row per year, and appends it to a quote report as a subreport with three summary totals.
 * buildCommutationTable drives the work. For each row it sets both ages, gets death rates from the
 * inherited computeInitialQX and from computeInitialQY, and derives survival probabilities. It
 * then carries running products across rows and discounts them through computeVTTPY and
 * computeVTTPXY. Mortality and pricing data come from session beans, which are fetched, or created
 * and stored, on each lookup. After a build, the table, the totals and the adjusted discount rate
 * stay on the bean for the getters.
 */
package com.pelbevo.insure.underwriting.beans;

import com.brarevo.projects.menus.FinultimateCommons;
import com.pelbevo.crm.entities.GenderType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityPricingSetupEntity;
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

public class CommutationSpouseBean extends CommutationBean implements Serializable {

    /**
     * The build loop runs over the array's length, so an array passed to the setter changes how
     * many rows are built and is filled in place.
     */
    private CommutationSpouse commutationSpouseTable[] = new CommutationSpouse[109];
    /**
     * computeVTTPY overwrites this on each row when pricing data is found, so after a build it
     * holds the rate used for the last row; computeVTTPXY computes the same rate locally.
     */
    private double adjustedDiscountedRate;

    /**
     * Sums of the discounted spouse and joint survival values, each raised by 1 after the loop;
     * totalAXIY is derived from them at the end of each build.
     */
    private double totalAXY;
    private double totalAY;
    private double totalAXIY;

    public CommutationSpouseBean() {
    }

    /*After the PX and the QY will then come the PXY values etc*/
    @Override
    public void buildCommutationTable(PolicyHolderEntity holder, int mortalityLoading, UlticoreReportEntity quoteReport) {

        // Running products across rows: TPY multiplies every PY so far and TPXY every PXY so far,
        // the current row included.
        double cummulativeInitialTPY = 0;
        double cummulativeAfterGPTPY = 0;
        double cummulativeInitialTPXY = 0;
        totalAXY = 0;
        totalAY = 0;

        UlticoreSubreportEntity quoteSubreport = new UlticoreSubreportEntity();
        quoteSubreport.setReportTitle("Cummutation-Spouse-Table");

        // The eleven columns are declared in the same order the values are added to each
        // fieldRecord below; keep the two lists aligned when a column is added or moved.
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialAge", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialAge_Y", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialQX", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialQY", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialPX", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialPY", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialPXY", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialTPY", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialVTTPY", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialTPXY", ReportFieldFormatType.NONE, 5, 5);
        quoteSubreport = FinultimateCommons.createSubreportFieldMeta(quoteSubreport, "initialVTTPXY", ReportFieldFormatType.NONE, 5, 5);

        List<Object> fieldRecord = null;
        for (int i = 0; i <= commutationSpouseTable.length - 1; i++) {
            fieldRecord = new ArrayList<Object>();
            CommutationSpouse commutation = new CommutationSpouse();

            if (i == 0) {
                // Row 0 starts at the client's age plus the loading, e.g. age 60 with loading 2
                // starts at 62.
                commutation.setInitialAge(holder.getClientAge() + mortalityLoading);
            } else {
                // Once an age becomes 0 it fails the >= 20 test, so every later row stays 0. For
                // example, starting at 60 with no loading, row 60 holds 120 and rows 61 to 108
                // hold 0; a start below 20 gives 0 from row 1 on.
                if ((commutationSpouseTable[i - 1].getInitialAge() >= 20) && ((commutationSpouseTable[i - 1].getInitialAge() + 1) <= 120))
                    commutation.setInitialAge(commutationSpouseTable[i - 1].getInitialAge() + 1);
                else
                    commutation.setInitialAge(0);
            }

            //Compute the survivor's age from the principal's age
            if (commutation.getInitialAge() != 0)
                commutation.setInitialAge_Y(commutation.getInitialAge() + holder.getAgeDifference());
            else
                commutation.setInitialAge_Y(0);

            // A zero spouse age makes QY 1 and PY 0, so PXY is 0 and both running products drop to
            // 0 for that row and every row after it.
            commutation.setInitialQX(computeInitialQX(true, holder, commutation));
            commutation.setInitialQY(computeInitialQY(holder, commutation));
            commutation.setInitialPX(1 - commutation.getInitialQX());
            commutation.setInitialPY(1 - commutation.getInitialQY());
            commutation.setInitialPXY(commutation.getInitialPX() * commutation.getInitialPY());

            // Row 0 seeds the product, e.g. PY values 0.99 then 0.98 give TPY 0.99 then 0.9702.
            if (i == 0)
                cummulativeInitialTPY = commutation.getInitialPY();
            else
                cummulativeInitialTPY *= commutation.getInitialPY();
            commutation.setInitialTPY(cummulativeInitialTPY);

            // computeVTTPY reads the TPY set just above, so it must follow setInitialTPY;
            // computeVTTPXY likewise needs TPXY set first.
            commutation.setInitialVTTPY(computeVTTPY(holder, commutation));

            if (i == 0)
                cummulativeInitialTPXY = commutation.getInitialPXY();
            else
                cummulativeInitialTPXY *= commutation.getInitialPXY();
            commutation.setInitialTPXY(cummulativeInitialTPXY);

            commutation.setInitialVTTPXY(computeVTTPXY(holder, commutation));

            totalAXY += commutation.getInitialVTTPXY();

            totalAY += commutation.getInitialVTTPY();

            // Must be stored before the next iteration, which derives its age from
            // commutationSpouseTable[i - 1].
            commutationSpouseTable[i] = commutation;

            fieldRecord.add(commutation.getInitialAge());
            fieldRecord.add(commutation.getInitialAge_Y());
            fieldRecord.add(commutation.getInitialQX());
            fieldRecord.add(commutation.getInitialQY());
            fieldRecord.add(commutation.getInitialPX());
            fieldRecord.add(commutation.getInitialPY());
            fieldRecord.add(commutation.getInitialPXY());
            fieldRecord.add(commutation.getInitialTPY());
            fieldRecord.add(commutation.getInitialVTTPY());
            fieldRecord.add(commutation.getInitialTPXY());
            fieldRecord.add(commutation.getInitialVTTPXY());

            quoteSubreport.getObjectFieldList().add(fieldRecord);
        }

        // With zero loading the first row is discounted with exponent 1, so the loop yields no
        // term for time 0; adding 1 supplies that term to both sums.
        totalAXY = totalAXY + 1;
        totalAY = totalAY + 1;
        // e.g. totalAY 14.2 and totalAXY 11.5 give totalAXIY 2.7.
        totalAXIY = totalAY - totalAXY;

        // Each call returns the report and it is reassigned; the subreport is attached only after
        // the three totals.
        quoteReport = FinultimateCommons.createReportField(quoteReport, "totalAXY", totalAXY, ReportFieldFormatType.NONE, 5, 5);
        quoteReport = FinultimateCommons.createReportField(quoteReport, "totalAY", totalAY, ReportFieldFormatType.NONE, 5, 5);
        quoteReport = FinultimateCommons.createReportField(quoteReport, "totalAXIY", totalAXIY, ReportFieldFormatType.NONE, 5, 5);

        quoteReport.getSubreportList().add(quoteSubreport);
    }

    /**
     * Called per row after the spouse age is set; returns 0 when no rate entry matches the age.
     */
    public double computeInitialQY(PolicyHolderEntity holder, CommutationSpouse commutation) {
        double initialQY = 0;

        // A zero spouse age marks a row past the end of the table, and a rate of 1 closes off the
        // running products.
        if (commutation.getInitialAge_Y() == 0)
            initialQY = 1.00000d;
        else {
            GenderMortalityRateBean genderMortalityRateBean = (GenderMortalityRateBean) CommonBean.getBeanFromContext("#{sessionScope.genderMortalityRateBean}", GenderMortalityRateBean.class);
            if (genderMortalityRateBean == null) {
                genderMortalityRateBean = new GenderMortalityRateBean();
                CommonBean.setBeanToContext("#{sessionScope.genderMortalityRateBean}", GenderMortalityRateBean.class, genderMortalityRateBean);
            }
            GenderMortalityRateEntity mortalityRate = genderMortalityRateBean.findMortalityRate(commutation.getInitialAge_Y());
            if (mortalityRate != null) {
                // The spouse is of the other gender than the holder. With no gender, or no rate
                // for the age, QY stays 0 and PY becomes 1.
                if (holder.getGenderType() == GenderType.MALE)
                    initialQY = mortalityRate.getFemaleMortalityRate();
                else if (holder.getGenderType() == GenderType.FEMALE)
                    initialQY = mortalityRate.getMaleMortalityRate();
            }
        }

        return initialQY;
    }

    /**
     * Discounts the row's TPY by (1 + rate) raised to the years since the client's age plus 1, so
     * row i with loading L uses exponent i + L + 1. Returns 0 when no active pricing setup exists.
     */
    public double computeVTTPY(PolicyHolderEntity holder, CommutationSpouse commutation) {
        double vttpy = 0;

        PricingSetupBean pricingSetupBean = (PricingSetupBean) CommonBean.getBeanFromContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class);
        if (pricingSetupBean == null) {
            pricingSetupBean = new PricingSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class, pricingSetupBean);
        }

        // For a zero-age row this exponent is 1 minus the client's age, but TPY is 0 there, so the
        // result stays 0.
        double exponentValue = (commutation.getInitialAge() - holder.getClientAge()) + 1;

        AnnuityPricingSetupEntity pricingData = pricingSetupBean.findActivePricingSetupData();
        if (pricingData != null) {

            // Nets yield against escalation after toPercent: e.g. converted values 0.08 and 0.03
            // give 1.08 / 1.03 - 1 ≈ 0.04854, and a first-row factor of 1 / 1.04854 ≈ 0.9537.
            adjustedDiscountedRate = (1 + CommonBean.toPercent(pricingData.getGrossYieldRate())) / (1 + CommonBean.toPercent(holder.getAnnualEscalationRate())) - 1;

            vttpy = (1 / Math.pow(1 + adjustedDiscountedRate, exponentValue) * commutation.getInitialTPY());
        }
        return vttpy;
    }

    /**
     * Same discounting as computeVTTPY, applied to the joint product TPXY, with the rate kept in a
     * local variable.
     */
    public double computeVTTPXY(PolicyHolderEntity holder, CommutationSpouse commutation) {
        double vttpxy = 0;

        PricingSetupBean pricingSetupBean = (PricingSetupBean) CommonBean.getBeanFromContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class);
        if (pricingSetupBean == null) {
            pricingSetupBean = new PricingSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class, pricingSetupBean);
        }

        double exponentValue = (commutation.getInitialAge() - holder.getClientAge()) + 1;

        AnnuityPricingSetupEntity pricingData = pricingSetupBean.findActivePricingSetupData();
        if (pricingData != null) {

            double adjustedDiscountedRate = (1 + CommonBean.toPercent(pricingData.getGrossYieldRate())) / (1 + CommonBean.toPercent(holder.getAnnualEscalationRate())) - 1;

            vttpxy = (1 / Math.pow(1 + adjustedDiscountedRate, exponentValue) * commutation.getInitialTPXY());
        }
        return vttpxy;
    }


    public CommutationSpouse[] getCommutationSpouseTable() {
        return commutationSpouseTable;
    }

    public void setCommutationSpouseTable(CommutationSpouse[] commutationSpouseTable) {
        this.commutationSpouseTable = commutationSpouseTable;
    }

    /**
     * Returns the rate last stored by computeVTTPY.
     */
    @Override
    public double getAdjustedDiscountedRate() {
        return adjustedDiscountedRate;
    }

    @Override
    public void setAdjustedDiscountedRate(double adjustedDiscountedRate) {
        this.adjustedDiscountedRate = adjustedDiscountedRate;
    }

    public double getTotalAXY() {
        return totalAXY;
    }

    public void setTotalAXY(double totalAXY) {
        this.totalAXY = totalAXY;
    }

    public double getTotalAY() {
        return totalAY;
    }

    public void setTotalAY(double totalAY) {
        this.totalAY = totalAY;
    }

    public double getTotalAXIY() {
        return totalAXIY;
    }

    public void setTotalAXIY(double totalAXIY) {
        this.totalAXIY = totalAXIY;
    }

}

/*
 * Builds a bond valuation report for the session: each transaction of each fund request of each
 * bond placement becomes one BondValuationReport row with dates, coupon counts and a market value.
 * executeBondValuation drives the run through four session-scoped beans for placements, fund
 * requests, investment interest and frequency types. It sets search criteria on them and reads
 * their result lists, so their state changes as a side effect. computeMarketValue prices each row
 * as a half-yearly coupon bond from its yield and outstanding coupons, using the valuationDate and
 * riskMargin fields. The view must set these before the run. computeCashflow gives one month's
 * coupon and principal for a bond.
 */
package com.pelbevo.finance.alm.beans;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.finance.alm.dataobjects.BondCashflowProjection;
import com.pelbevo.finance.alm.dataobjects.BondMonthlyCashflow;
import com.pelbevo.finance.alm.dataobjects.BondValuationReport;
import com.pelbevo.finance.investment.beans.BondFundRequestBean;
import com.pelbevo.finance.investment.beans.BondPlacementBean;
import com.pelbevo.finance.investment.beans.InvestmentInterestBean;
import com.pelbevo.finance.investment.dataobjects.BondClassType;
import com.pelbevo.finance.investment.dataobjects.BondMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.BondPlacementEntity;
import com.pelbevo.finance.investment.dataobjects.BondTransactionEntity;
import com.pelbevo.finance.investment.dataobjects.InvestmentInterestEntity;
import com.pelbevo.insure.underwriting.beans.AnnuityFrequencyTypeBean;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean(name = "investmentValuationReportBean")
@SessionScoped
public class InvestmentValuationReportBean {
    /**
     * Its year and the days since the last paid coupon feed computeMarketValue.
     */
    private Date valuationDate = null;
    /**
     * Added to the yield, in the same units, when pricing every bond whose class is not
     * GOVERNMENT.
     */
    private double riskMargin = 0.0D;
    private int assetTypeID = 0;
    /**
     * Replaced by a new list on each run, so rows from an earlier valuation never carry over.
     */
    private List<BondValuationReport> bondValuationList = new ArrayList<BondValuationReport>();
    private List<BondMonthlyCashflow> monthlyCashflowMatrix;
    private List<BondCashflowProjection> cashflowProjectionMatrix;
    private BondCashflowProjection totalCashflowProjection;
    private List<Date> cashflowProjDateList = new ArrayList<Date>();

    public String executeValuationReport() {
        return executeBondValuation();
    }

    /**
     * Returns the navigation outcome "bondvaluationreport" whether or not any rows were built. An
     * exception raised outside the per-row valuation try propagates to the caller.
     */
    public String executeBondValuation() {
        BondPlacementBean bondPlacementBean = (BondPlacementBean)CommonBean.getBeanFromContext("#{sessionScope.bondPlacementBean}", BondPlacementBean.class);
        if (bondPlacementBean == null) {
            bondPlacementBean = new BondPlacementBean();
            CommonBean.setBeanToContext("#{sessionScope.bondPlacementBean}", BondPlacementBean.class, bondPlacementBean);
        }
        BondFundRequestBean bondFundRequestBean = (BondFundRequestBean)CommonBean.getBeanFromContext("#{sessionScope.bondFundRequestBean}", BondFundRequestBean.class);
        if (bondFundRequestBean == null) {
            bondFundRequestBean = new BondFundRequestBean();
            CommonBean.setBeanToContext("#{sessionScope.bondFundRequestBean}", BondFundRequestBean.class, bondFundRequestBean);
        }
        InvestmentInterestBean investmentInterestBean = (InvestmentInterestBean)CommonBean.getBeanFromContext("#{sessionScope.investmentInterestBean}", InvestmentInterestBean.class);
        if (investmentInterestBean == null) {
            investmentInterestBean = new InvestmentInterestBean();
            CommonBean.setBeanToContext("#{sessionScope.investmentInterestBean}", InvestmentInterestBean.class, investmentInterestBean);
        }
        AnnuityFrequencyTypeBean annuityFrequencyTypeBean = (AnnuityFrequencyTypeBean)CommonBean.getBeanFromContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class);
        if (annuityFrequencyTypeBean == null) {
            annuityFrequencyTypeBean = new AnnuityFrequencyTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class, annuityFrequencyTypeBean);
        }
        this.bondValuationList = new ArrayList<BondValuationReport>();
        Date earliestDealDate = null;
        Date latestDealDate = null;
        int totalCoupons = 0;
        BondValuationReport valuationReport = null;
        // Placements are reloaded on each run. The fund-request bean's criteria are reset for each
        // placement, and after the run they stay set to the last placement.
        bondPlacementBean.loadAllPlacements();
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ tada!!!");
        for (BondPlacementEntity placement : bondPlacementBean.getBondPlacementList()) {
            bondFundRequestBean.getBondFundRequest().setPlacementID(placement.getPlacementID());
            bondFundRequestBean.findBondFundRequestByCriteria();
            List<BondMandateItemEntity> fundRequestList = bondFundRequestBean.getBondFundRequestList();
            for (BondMandateItemEntity fundRequest : fundRequestList) {
                for (BondTransactionEntity transaction : fundRequest.getTransactionList()) {
                    if (fundRequest != null) {
                        // one report row per transaction
                        valuationReport = new BondValuationReport();
                        valuationReport.setBondClassType(fundRequest.getBondClassType());
                        valuationReport.setBondName(fundRequest.getRequestTitle());
                        valuationReport.setContractDate(transaction.getDueDate());
                        // Keeps the earliest contract date seen: the running value is replaced
                        // whenever it is the same as or later than the row's date.
                        if (earliestDealDate == null) {
                            earliestDealDate = valuationReport.getContractDate();
                        } else if (DateUtil.isMoreRecentOrSame(earliestDealDate, valuationReport.getContractDate())) {
                            earliestDealDate = valuationReport.getContractDate();
                        }
                        valuationReport.setMaturityDate(transaction.getSettlementDate());
                        // Likewise keeps the latest maturity date: the running value is replaced
                        // whenever the row's maturity is the same or later.
                        if (latestDealDate == null) {
                            latestDealDate = valuationReport.getMaturityDate();
                        } else if (DateUtil.isMoreRecentOrSame(valuationReport.getMaturityDate(), latestDealDate)) {
                            latestDealDate = valuationReport.getMaturityDate();
                        }
                        valuationReport.setCouponRate(fundRequest.getCouponRate());
                        valuationReport.setFaceValueAmount(fundRequest.getFaceValueAmount());
                        // The interest lookup is keyed by the placement's deal number, so all rows
                        // of one placement get the same coupon dates and coupon count.
                        investmentInterestBean.getInvestmentInterest().setDealNumber(placement.getDealNumber());
                        investmentInterestBean.findInvestmentInterestByCriteria();
                        valuationReport.setInvestmentFund(fundRequest.getInvestmentFundName());
                        // Stays 0 when there are no interest records. Every scheduled coupon then
                        // counts as outstanding, and the first and last coupon dates are left
                        // unset.
                        int lastCouponIndex = 0;
                        if (investmentInterestBean.getInvestmentInterestList().size() > 0) {
                            // Sorts the session bean's interest list in place. Equal payment dates
                            // compare as 0. Otherwise o1 goes before o2 whenever
                            // isMoreRecentOrSame(o1, o2) is false. The first and last entries then
                            // supply the first and last paid coupon dates.
                            Collections.sort(investmentInterestBean.getInvestmentInterestList(), new Comparator<InvestmentInterestEntity>() {
                                @Override
                                public int compare(InvestmentInterestEntity o1, InvestmentInterestEntity o2) {
                                    int compareRezlt = 1;

                                    if (DateUtil.isSameDate(o1.getPaymentDate(), o2.getPaymentDate())) {
                                        compareRezlt = 0;
                                    } else if (!DateUtil.isMoreRecentOrSame(o1.getPaymentDate(), o2.getPaymentDate())) {
                                        compareRezlt = -1;
                                    }
                                    return compareRezlt;
                                }
                            });
                            valuationReport.setFirstCouponDate(investmentInterestBean.getInvestmentInterestList().get(0).getPaymentDate());

                            lastCouponIndex = investmentInterestBean.getInvestmentInterestList().size();
                            valuationReport.setLastPaidCouponDate(investmentInterestBean.getInvestmentInterestList().get(lastCouponIndex - 1).getPaymentDate());
                            // The number of interest records found is taken as the number of
                            // coupons already paid.
                            valuationReport.setNumberOfCoupons(lastCouponIndex);
                        }
                        int multiplier = 0;
                        AnnuityFrequencyType freqType = annuityFrequencyTypeBean.findFrequencyTypeByID(fundRequest.getFrequencyTypeID());
                        if (freqType != null) {
                            // Months between instalments, e.g. 12 / 2 = 6 for half-yearly
                            // payments. Without a frequency type it stays 0. An instalment count
                            // of 0 throws ArithmeticException, which is outside the try and ends
                            // the whole run.
                            multiplier = 12 / (int)freqType.getNumberOfInstalments();
                        }
                        // Counts 30-day months after the placement's effective date. With a
                        // multiplier of 6 and a last instalment count of 3, this gives 30 * 6 * 4
                        // = 720 days. A multiplier of 0 gives the effective date itself.
                        int durationInDays = 30 * multiplier * (transaction.getLastInterestInstalmentCount() + 1);
                        valuationReport.setNextCouponDate(DateUtil.getEndOfPeriod(placement.getEffectiveDate(), durationInDays, DateUtil.DateElementType.DAY));
                        // Outstanding coupons are years times the instalments a year, less the interest
                        // records found. For example, 5 years with 2 instalments and 4 records
                        // gives 6.
                        totalCoupons = fundRequest.getNumberOfYears() * (freqType != null ? (int)freqType.getNumberOfInstalments() : 0);
                        valuationReport.setOutstandingCoupons(totalCoupons - lastCouponIndex);
                        // Valued once the outstanding coupons are set. Any failure while valuing is
                        // printed, including a null frequency type. The market value is then left
                        // unset, but the row is still added.
                        try {
                            valuationReport.setMarketValue(computeMarketValue(this.valuationDate, valuationReport.getLastPaidCouponDate(), valuationReport.getNumberOfCoupons(), (int)freqType.getNumberOfInstalments(), valuationReport.getOutstandingCoupons(), this.riskMargin, placement, fundRequest));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        valuationReport.setPurchaseAmount(fundRequest.getBondPrice());
                        valuationReport.setYieldRate(fundRequest.getYieldRate());

                        this.bondValuationList.add(valuationReport);
                    }
                }
            }
        }
        return "bondvaluationreport";
    }

    /**
     * Amount falling in the month of dateIter for one bond. It pays half a year's coupon when the
     * month qualifies: face value times toPercent(couponRate) over 2, e.g. 40 for a face of 1000
     * and a percent of 0.08. It adds the face value when dateIter lies in the maturity window
     * tested at the end. The first column and later columns use different coupon tests.
     */
    private double computeCashflow(int columnCount, Date dateIter, Date contractDate, Date maturityDate, Date firstCouponDate, double faceValueAmount, double couponRate, double sumOfCashflowCols)
    {
        double cashflowAmount = 0.0;
        // First column: pays only when dateIter lies between the first days of the contract and
        // maturity months, inclusive, and shares the first coupon's month and year.
        if (columnCount == 0) {
            if (((DateUtil.isMoreRecentOrSame(dateIter, DateUtil.getDateOfFirstDay(contractDate, 0))) || (DateUtil.isSameDate(dateIter, DateUtil.getDateOfFirstDay(contractDate, 0)))) && ((DateUtil.isMoreRecentOrSame(DateUtil.getDateOfFirstDay(maturityDate, 0), dateIter)) || (DateUtil.isSameDate(dateIter, DateUtil.getDateOfFirstDay(maturityDate, 0)))) &&

                    (DateUtil.getYear(dateIter) == DateUtil.getYear(firstCouponDate)))
            {
                if (DateUtil.getMonth(dateIter) == DateUtil.getMonth(firstCouponDate))
                    cashflowAmount = faceValueAmount * CommonBean.toPercent(couponRate) / 2.0D;
            }
        } else if (columnCount > 0) {
            // Later columns, for a dateIter before the contract month starts: pays when dateIter
            // matches the month and year of the first coupon date moved forward by 6 *
            // sumOfCashflowCols months, truncated to int. For example, 3 gives 18 months and 2.5
            // gives 15.
            if ((!DateUtil.isMoreRecentOrSame(dateIter, DateUtil.getDateOfFirstDay(contractDate, 0))) && (!DateUtil.isSameDate(dateIter, DateUtil.getDateOfFirstDay(contractDate, 0))))
            {
                if (DateUtil.getMonth(DateUtil.getEndOfPeriod(firstCouponDate, (int)(6.0D * sumOfCashflowCols), DateUtil.DateElementType.MONTH)) == DateUtil.getMonth(dateIter))

                    if (DateUtil.getYear(DateUtil.getEndOfPeriod(firstCouponDate, (int)(6.0D * sumOfCashflowCols), DateUtil.DateElementType.MONTH)) == DateUtil.getYear(dateIter))

                        cashflowAmount = faceValueAmount * CommonBean.toPercent(couponRate) / 2.0D;
            }
            else {
                // From the contract month on, later columns pay only in the first coupon's own
                // month and year, and only up to the first day of the maturity month.
                if (((DateUtil.isMoreRecentOrSame(DateUtil.getDateOfFirstDay(maturityDate, 0), dateIter)) || (DateUtil.isSameDate(dateIter, DateUtil.getDateOfFirstDay(maturityDate, 0)))) && (DateUtil.getYear(dateIter) == DateUtil.getYear(firstCouponDate)))
                    if (DateUtil.getMonth(dateIter) == DateUtil.getMonth(firstCouponDate)) {
                        cashflowAmount = faceValueAmount * CommonBean.toPercent(couponRate) / 2.0D;
                    }
            }
        }
        // Principal is added on top of any coupon when dateIter falls, inclusively, between the
        // dates DateUtil.getDateOfLastDay gives for the maturity date with offsets -1 and 0.
        if (((DateUtil.isMoreRecentOrSame(dateIter, DateUtil.getDateOfLastDay(maturityDate, -1))) || (DateUtil.isSameDate(dateIter, DateUtil.getDateOfLastDay(maturityDate, -1)))) && ((DateUtil.isMoreRecentOrSame(DateUtil.getDateOfLastDay(maturityDate, 0), dateIter)) || (DateUtil.isSameDate(dateIter, DateUtil.getDateOfLastDay(maturityDate, 0)))))
        {
            cashflowAmount += faceValueAmount;
        }

        return cashflowAmount;
    }

    /**
     * Prices the bond as face * (c/2 * (1 - (1 + y/2)^-n) / (y/2) + (1 + y/2)^-n) * (1 + y)^t.
     * Here c and y are toPercent of the coupon and yield rates, n is the outstanding coupons and t
     * comes from earnedCouponDays. When c equals y the bracket is 1: with c = y = 0.10 and n = 4
     * it gives 0.05 * 3.546 + 0.823 = 1.0, so a face of 1000 with t = 0 values at 1000.
     */
    private double computeMarketValue(Date valuationDate, Date lastCouponPayDate, int numberOfCoupons, int annualInstalments, double outstandingCoupons, double riskMargin, BondPlacementEntity placement, BondMandateItemEntity fundRequest)
            throws Exception
    {
        double marketValue = 0.0;

        int valuationYear = DateUtil.getYear(valuationDate);
        // Effective-date year plus the whole years covered by the recorded coupons, using integer
        // division: 5 coupons at 2 a year add 2. An annualInstalments of 0 throws here, and the
        // caller prints it.
        int couponPaymentYear = DateUtil.getYear(placement.getEffectiveDate()) + numberOfCoupons / annualInstalments;
        // Whole years: the day count is cut to int and divided by 365 in integer arithmetic, so
        // 400 days gives 1 and 364 gives 0.
        int earnedCouponDays = (int)DateUtil.getNumberOfDays(lastCouponPayDate, valuationDate) / 365;
        // A valuation year after that year values the bond at 0. A face value of 0 or below also
        // gives 0, since no branch assigns a value then.
        if (valuationYear > couponPaymentYear) {
            marketValue = 0.0;
        } else if (fundRequest.getFaceValueAmount() > 0.0) {
            if (fundRequest.getBondClassType() == BondClassType.GOVERNMENT) {
                marketValue = fundRequest.getFaceValueAmount() *
                        (CommonBean.toPercent(fundRequest.getCouponRate()) / 2.0 *

                                (1.0 - Math.pow(1.0 + CommonBean.toPercent(fundRequest.getYieldRate()) / 2.0, -1.0 * outstandingCoupons)) / (CommonBean.toPercent(fundRequest.getYieldRate()) / 2.0) + Math.pow(1.0 + CommonBean.toPercent(fundRequest.getYieldRate()) / 2.0, -1.0 * outstandingCoupons)) * Math.pow(1.0 + CommonBean.toPercent(fundRequest.getYieldRate()), earnedCouponDays);
            }
            else {
                // Same formula with riskMargin added to the yield before toPercent, used for every
                // bond class other than GOVERNMENT.
                marketValue = fundRequest.getFaceValueAmount() *
                        (CommonBean.toPercent(fundRequest.getCouponRate()) / 2.0 *

                                (1.0 - Math.pow(1.0 + CommonBean.toPercent(fundRequest.getYieldRate() + riskMargin) / 2.0, -1.0 * outstandingCoupons)) / (CommonBean.toPercent(fundRequest.getYieldRate() + riskMargin) / 2.0) + Math.pow(1.0 + CommonBean.toPercent(fundRequest.getYieldRate() + riskMargin) / 2.0, -1.0 * outstandingCoupons)) * Math.pow(1.0 + CommonBean.toPercent(fundRequest.getYieldRate() + riskMargin), earnedCouponDays);
            }
        }

        return marketValue;
    }

    public List<BondValuationReport> getBondValuationList() {
        return this.bondValuationList;
    }

    public void setBondValuationList(List<BondValuationReport> bondValuationList) {
        this.bondValuationList = bondValuationList;
    }

    public Date getValuationDate() {
        return this.valuationDate;
    }

    public void setValuationDate(Date valuationDate) {
        this.valuationDate = valuationDate;
    }

    public double getRiskMargin() {
        return this.riskMargin;
    }

    public void setRiskMargin(double riskMargin) {
        this.riskMargin = riskMargin;
    }

    public int getAssetTypeID() {
        return this.assetTypeID;
    }

    public void setAssetTypeID(int assetTypeID) {
        this.assetTypeID = assetTypeID;
    }
}

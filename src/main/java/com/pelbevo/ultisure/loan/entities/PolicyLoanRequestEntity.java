/*
 * Holds a policy loan as one row of POLICY_LOAN, serving as both the application and the running
 * record of outstanding principal. Mapped fields are stored by JPA, while fields marked with the
 * Java transient keyword are neither persisted nor serialized and hold display or summary values
 * that callers fill in. The constructor sets strings empty, amounts and counts zero, dates and
 * payment frequency null, and request status NONE. Both enum fields are stored by ordinal, and int
 * setter overloads map a stored ordinal back to a constant. Setters only store their argument, so
 * amounts and balances stay consistent only through callers.
 */
package com.pelbevo.ultisure.loan.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.ultisure.insurance.entities.PaymentFrequencyType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * This acts both as a loan application request and also the repayment walk
 * through record that shows the amount of principal outstanding for the loan.
 * This entity does not capture the actual repayment plan of the loan.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "POLICY_LOAN")
public class PolicyLoanRequestEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key, zero after construction. No generated-value annotation is declared, so JPA
     * expects the caller to assign the id before the entity is persisted, and the NUMBER(5) column
     * holds at most five digits.
     */
    @Id
    @Column(name = "POLICY_LOAN_ID", columnDefinition = "NUMBER(5)")
    private long policyLoanID;
    /**
     * The column allows 20 characters; the setter does not check length, so a longer reference
     * reaches the database as given.
     */
    @Column(name = "LOAN_REF_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String loanRefNumber;
    @Column(name = "NARRATION", columnDefinition = "VARCHAR2(500)")
    private String narration;
    @Column(name = "CLIENT_CODE", columnDefinition = "VARCHAR2(20)")
    private String clientCode;
    @Column(name = "SCHEDULE_ITEM_NO", columnDefinition = "VARCHAR2(30)")
    private String scheduleItemNumber;
    @Column(name = "CONTRACT_NUMBER", columnDefinition = "VARCHAR2(30)")
    private String contractNumber;
    @Column(name = "POLICY_HOLDER_NAME", columnDefinition = "VARCHAR2(200)")
    private String policyHolderName;
    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on the Date is lost on a
     * round trip through the database; like the other dates here it is null after construction.
     */
    @Column(name = "APPLICATION_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date applicationDate;
    @Column(name = "COMMENCEMENT_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date commencementDate;
    /**
     * Not computed from the commencement date and tenor in this class; callers set it.
     */
    @Column(name = "EXPECTED_END_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date expectedEndDate;
    @Column(name = "FIRST_INSTALMENT_DATE", columnDefinition = "DATE")
    @Temporal(TemporalType.DATE)
    private Date firstInstalmentDate;
    /**
     * Holds the key of a ProductLoanSetupEntity row, whose id maps to the same LOAN_SETUP_ID
     * column name. No JPA relationship is declared, so the link is kept by value, and zero means
     * none has been set.
     */
    @Column(name = "LOAN_SETUP_ID", columnDefinition = "NUMBER(5)")
    private long loanSetupID;
    /**
     * Whether the entered value is acceptable is reported through the transient
     * surrenderValueMssgType field.
     */
    @Column(name = "SURRENDER_VALUE", columnDefinition = "DOUBLE PRECISION")
    private double surrenderValue;
    /**
     * Principal at the start of the loan; principalBalance holds the outstanding part, and neither
     * is updated from the other in this class.
     */
    @Column(name = "INITIAL_PRINCIPAL_AMT", columnDefinition = "DOUBLE PRECISION")
    private double initialPrincipalAmount;
    @Column(name = "INSTALMENT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double instalmentAmount;
    /**
     * This is the percentage of Sum Insured that is approved for loaning.
     * Eventually, this proportion affects the amount that can be approved on
     * the loan.
     */
    @Column(name = "PRINCIPAL_PROPORTN", columnDefinition = "DOUBLE PRECISION")
    private double principalProportion;
    @Column(name = "BAL_PRINCIPAL_AMT", columnDefinition = "DOUBLE PRECISION")
    private double principalBalance;
    /**
     * Stored totals; this class does not compute interest or the total repayment from principal,
     * rate or tenor.
     */
    @Column(name = "TOTAL_INTEREST_AMT", columnDefinition = "DOUBLE PRECISION")
    private double totalInterestAmount;
    @Column(name = "TOTAL_REPAYMENT_AMT", columnDefinition = "DOUBLE PRECISION")
    private double totalRepaymentAmount;
    @Column(name = "LOAN_TENOR_MONTHS", columnDefinition = "Number(10)")
    private int loanTenorInMonths;
    /**
     * Stored as the constant's ordinal in a one-digit column, so reordering or inserting constants
     * in PaymentFrequencyType changes the meaning of saved rows, and an ordinal above 9 would not
     * fit. Null after construction.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "PAY_FREQ_TYPE", columnDefinition = "NUMBER(1)")
    private PaymentFrequencyType paymentFrequencyType;
    /**
     * Instalment counters stored with the loan; no method here increments them, callers set them
     * directly.
     */
    @Column(name = "LAST_INSTALMT", columnDefinition = "Number(10)")
    private int lastInstalment;
    @Column(name = "INSTALMT_PAYS", columnDefinition = "Number(10)")
    private int instalmentPayments;
    /**
     * This would be the same as the maximum loan amount approved for the
     * policy.
     */
    @Column(name = "MAX_LOAN_AMOUNT", columnDefinition = "DOUBLE PRECISION")
    private double maximumLoanAmount;
    /**
     * The bank code of the customer bank account number. This is the destination
     * account where the loan is to be paid upon approval
     */
    @Column(name = "BANK_CODE", columnDefinition = "VARCHAR2(10)")
    private String bankCode;
    /**
     * The account name of the customer bank account number. This is the destination
     * account where the loan is to be paid upon approval
     */
    @Column(name = "ACCOUNT_NAME", columnDefinition = "VARCHAR2(100)")
    private String accountName;
    /**
     * The customer bank account number. This is the destination
     * account where the loan is to be paid upon approval
     */
    @Column(name = "ACCT_NUMBER", columnDefinition = "VARCHAR2(25)")
    private String accountNumber;
    /**
     * Stored by ordinal in declaration order, NONE 0, REQUISITION 1, PAID 2, so reordering
     * PaymentRequestStatus would change saved statuses.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "PAYMENT_REQ_STATUS", columnDefinition = "NUMBER(1)")
    private PaymentRequestStatus requestStatus;
    /**
     * Not set by the constructor, so it starts at Java's int default of 0.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    /**
     * Initialised to an empty string here; the constructor does not touch it.
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
    private String approver = "";
    /**
     * Transient fields skip both JPA and Java serialization; after deserialization they are null
     * or zero, not the constructor's defaults, because this class's constructor is not run then.
     */
    private transient BusinessActionTrailEntity actionTrail;
    /**
     * Display value beside clientCode; it is not loaded with the row.
     */
    private transient String clientName;
    /**
     * Indicates if the surrender value entered by the user is acceptable or not.
     */
    private transient String surrenderValueMssgType;
    /**
     * Display name for bankCode; only bankCode is stored.
     */
    private transient String bankName;
    /**
     * This holds the sum of loan repayment amounts to date.
     */
    private transient double instalmentAmountsTodate;
    /**
     * This holds the number of loan repayment instalments to date.
     */
    private transient int instalmentCountTodate;

    /**
     * Gives the persisted text fields empty strings rather than null, so getters on a new request
     * return empty text; approvalStatusID and approver keep their field defaults of 0 and an empty
     * string.
     */
    public PolicyLoanRequestEntity() {
        this.actionTrail = new BusinessActionTrailEntity();
        policyLoanID = 0l;
        loanRefNumber = "";
        clientCode = "";
        scheduleItemNumber = "";
        contractNumber = "";
        narration = "";
        applicationDate = null;
        firstInstalmentDate = null;
        loanSetupID = 0l;
        surrenderValue = 0.00d;
        initialPrincipalAmount = 0.00d;
        instalmentAmount = 0.00d;
        principalProportion = 0.00d;
        principalBalance = 0.00d;
        totalInterestAmount = 0.00d;
        totalRepaymentAmount = 0.00d;
        bankCode = "";
        accountName = "";
        accountNumber = "";
        bankName = "";
        loanTenorInMonths = 0;
        commencementDate = null;
        expectedEndDate = null;
        paymentFrequencyType = null;
        lastInstalment = 0;
        instalmentPayments = 0;
        requestStatus = PaymentRequestStatus.NONE;
        policyHolderName = "";
        maximumLoanAmount = 0.00d;
        clientName = "";
        surrenderValueMssgType = "";
        instalmentAmountsTodate = 0.00d;
        instalmentCountTodate = 0;
    }

    public long getPolicyLoanID() {
        return policyLoanID;
    }

    public void setPolicyLoanID(long policyLoanID) {
        this.policyLoanID = policyLoanID;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Date getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Date applicationDate) {
        this.applicationDate = applicationDate;
    }

    public long getLoanSetupID() {
        return loanSetupID;
    }

    public void setLoanSetupID(long loanSetupID) {
        this.loanSetupID = loanSetupID;
    }

    public double getSurrenderValue() {
        return surrenderValue;
    }

    public void setSurrenderValue(double surrenderValue) {
        this.surrenderValue = surrenderValue;
    }

    public double getInitialPrincipalAmount() {
        return initialPrincipalAmount;
    }

    public void setInitialPrincipalAmount(double initialPrincipalAmount) {
        this.initialPrincipalAmount = initialPrincipalAmount;
    }

    public double getPrincipalProportion() {
        return principalProportion;
    }

    public void setPrincipalProportion(double principalProportion) {
        this.principalProportion = principalProportion;
    }

    public double getPrincipalBalance() {
        return principalBalance;
    }

    public void setPrincipalBalance(double principalBalance) {
        this.principalBalance = principalBalance;
    }

    public PaymentFrequencyType getPaymentFrequencyType() {
        return paymentFrequencyType;
    }

    public void setPaymentFrequencyType(PaymentFrequencyType paymentFrequencyType) {
        this.paymentFrequencyType = paymentFrequencyType;
    }

    /**
     * Compares the ordinal with five PaymentFrequencyType constants in turn; a number matching
     * none of them leaves the current value as it is, with no exception. For example, if the field
     * holds MONTHLY and 42 is passed, it stays MONTHLY, and on a new entity it stays null.
     */
    public void setPaymentFrequencyType(int paymentFrequencyTypeOrd) {
        if (paymentFrequencyTypeOrd == PaymentFrequencyType.ANNUALLY.ordinal()) {
            this.paymentFrequencyType = PaymentFrequencyType.ANNUALLY;
        } else if (paymentFrequencyTypeOrd == PaymentFrequencyType.SEMIANNUALLY.ordinal()) {
            this.paymentFrequencyType = PaymentFrequencyType.SEMIANNUALLY;
        } else if (paymentFrequencyTypeOrd == PaymentFrequencyType.QUARTERLY.ordinal()) {
            this.paymentFrequencyType = PaymentFrequencyType.QUARTERLY;
        } else if (paymentFrequencyTypeOrd == PaymentFrequencyType.BIMONTHLY.ordinal()) {
            this.paymentFrequencyType = PaymentFrequencyType.BIMONTHLY;
        } else if (paymentFrequencyTypeOrd == PaymentFrequencyType.MONTHLY.ordinal()) {
            this.paymentFrequencyType = PaymentFrequencyType.MONTHLY;
        }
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

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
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

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public int getLoanTenorInMonths() {
        return loanTenorInMonths;
    }

    public void setLoanTenorInMonths(int loanTenorInMonths) {
        this.loanTenorInMonths = loanTenorInMonths;
    }

    public Date getCommencementDate() {
        return commencementDate;
    }

    public void setCommencementDate(Date commencementDate) {
        this.commencementDate = commencementDate;
    }

    public Date getExpectedEndDate() {
        return expectedEndDate;
    }

    public void setExpectedEndDate(Date expectedEndDate) {
        this.expectedEndDate = expectedEndDate;
    }

    public double getInstalmentAmount() {
        return instalmentAmount;
    }

    public void setInstalmentAmount(double instalmentAmount) {
        this.instalmentAmount = instalmentAmount;
    }

    public Date getFirstInstalmentDate() {
        return firstInstalmentDate;
    }

    public void setFirstInstalmentDate(Date firstInstalmentDate) {
        this.firstInstalmentDate = firstInstalmentDate;
    }

    public double getMaximumLoanAmount() {
        return maximumLoanAmount;
    }

    public void setMaximumLoanAmount(double maximumLoanAmount) {
        this.maximumLoanAmount = maximumLoanAmount;
    }

    public double getTotalInterestAmount() {
        return totalInterestAmount;
    }

    public void setTotalInterestAmount(double totalInterestAmount) {
        this.totalInterestAmount = totalInterestAmount;
    }

    public double getTotalRepaymentAmount() {
        return totalRepaymentAmount;
    }

    public void setTotalRepaymentAmount(double totalRepaymentAmount) {
        this.totalRepaymentAmount = totalRepaymentAmount;
    }

    public String getSurrenderValueMssgType() {
        return surrenderValueMssgType;
    }

    public void setSurrenderValueMssgType(String surrenderValueMssgType) {
        this.surrenderValueMssgType = surrenderValueMssgType;
    }

    public String getScheduleItemNumber() {
        return scheduleItemNumber;
    }

    public void setScheduleItemNumber(String scheduleItemNumber) {
        this.scheduleItemNumber = scheduleItemNumber;
    }

    public String getLoanRefNumber() {
        return loanRefNumber;
    }

    public void setLoanRefNumber(String loanRefNumber) {
        this.loanRefNumber = loanRefNumber;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public PaymentRequestStatus getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(PaymentRequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    /**
     * Only REQUISITION and PAID are matched, so NONE's ordinal 0 or any other number keeps the
     * current status: a PAID request given 0 stays PAID. The enum overload is the way to set NONE.
     */
    public void setRequestStatus(int requestStatusOrd) {
        if (requestStatusOrd == PaymentRequestStatus.REQUISITION.ordinal()) {
            this.requestStatus = PaymentRequestStatus.REQUISITION;
        } else if (requestStatusOrd == PaymentRequestStatus.PAID.ordinal()) {
            this.requestStatus = PaymentRequestStatus.PAID;
        }
    }

    public String getPolicyHolderName() {
        return policyHolderName;
    }

    public void setPolicyHolderName(String policyHolderName) {
        this.policyHolderName = policyHolderName;
    }

    /**
     * Sum of repayments to date, set by callers; it is not persisted and not derived from
     * instalmentAmount or instalmentCountTodate here.
     */
    public double getInstalmentAmountsTodate() {
        return instalmentAmountsTodate;
    }

    public void setInstalmentAmountsTodate(double instalmentAmountsTodate) {
        this.instalmentAmountsTodate = instalmentAmountsTodate;
    }

    public int getInstalmentCountTodate() {
        return instalmentCountTodate;
    }

    public void setInstalmentCountTodate(int instalmentCountTodate) {
        this.instalmentCountTodate = instalmentCountTodate;
    }
}

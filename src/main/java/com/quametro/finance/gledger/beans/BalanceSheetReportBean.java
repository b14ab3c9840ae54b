/*
 * Session-scoped JSF bean that drives two reports. The balance-sheet path takes a balance date
 * from the report object and resolves the financial year of that date and of the year before. It
 * then either builds per-section account totals in memory for the page, or redirects to the report
 * servlet with those year IDs in the query string. The GL statement path queries book rows per
 * account, optionally narrowed by reference and post-date range, and fills both a display list and
 * a column-based report object; a later print call hands that object to the servlet through the
 * HTTP session. Both paths share the financialYear field, which each build overwrites, so a print
 * runs only after a build has set it and the statement object.
 */
package com.quametro.finance.gledger.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.SQLStyle;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.finance.gledger.entities.AccountingPeriodEntity;
import com.quametro.finance.gledger.entities.BalanceSheetReport;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAccountBookEntity;
import com.quametro.finance.gledger.entities.GLAccountChartEntity;
import com.quametro.finance.gledger.entities.GLAccountGroupEntity;
import com.quametro.finance.gledger.entities.GLAccountSectionEntity;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.StatementAccount;
import com.quametro.finance.gledger.entities.SubledgerAccountChartEntity;
import com.quametro.finance.gledger.entities.TransactionAccount;
import com.quametro.finance.gledger.entities.TransactionAccountGroup;
import com.quametro.finance.gledger.entities.TransactionAccountSection;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.bi.projects.web.commons.bean.ReportFormat;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.report.entities.ReportBodyType;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ReportFieldFormatType;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpSession;

/**
 * Session scope keeps the inputs, the built section list, the statement list and its report object
 * across requests, which the print actions depend on.
 */
@SessionScoped
@ManagedBean(name = "balanceSheetReportBean")
public class BalanceSheetReportBean implements Serializable {

    /**
     * Holds the user's inputs and derived IDs: balance date, account code, transaction reference,
     * and the current and previous financial-year IDs set by retrieveFinancialYear.
     */
    private BalanceSheetReport report;
    /**
     * Set to true at the start of retrieveFinancialYear and back to false only when a financial
     * year for the balance date is found, so after a lookup it is true exactly when no year
     * matched.
     */
    private boolean hasParameters;
    private String reportEngineURL;
    /**
     * Built by buildTransactionReport in fixed section order; replaced, not appended to, on each
     * build.
     */
    private List<TransactionAccountSection> tranAccountSectionList;
    /**
     * Set by retrieveFinancialYear for the balance-sheet path and overwritten per row in
     * buildAccountStatement; performGLStatementExecution reads it as a guard and
     * buildReportByAcctGroup reads its start date.
     */
    private FinancialYearEntity financialYear;
    /**
     * Row chosen by accountStmtMenuSelected; starts as an empty placeholder so pages bound to it
     * see a non-null object.
     */
    private StatementAccount accountStatement;
    private List<StatementAccount> accountStatementList;
    /**
     * Running sums over all balance-sheet sections; zeroed in buildReportParameters and
     * clearCache, never by buildTransactionReport itself.
     */
    private double totalMonthEndAccrual;
    private double totalLastYearEndAccrual;
    /**
     * Optional post-date range for the statement; it only applies when both dates are non-null.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Statement totals in base amount, summed from each row's getAmount rather than the
     * transaction-currency amount shown in the row.
     */
    private double totalDebitAmount;
    private double totalCreditAmount;
    private ReportFormat reportFormat;
    /**
     * String form of the chosen ReportFormat, placed in the servlet URL as OUTPUT_TYPE; each
     * format action sets it before running the report.
     */
    private String reportExportFormat;
    /**
     * Column definitions and row values for the GL statement, created by buildAccountStatement and
     * put in the session by performGLStatementExecution.
     */
    private UlticoreReportEntity accountReport;
    private HttpSession servletSession;
    private String processingResourceUrl;

    /**
     * Only the report, URL and selected row are initialised; both lists stay null until a build
     * runs, which is why clearCache checks them for null.
     */
    public BalanceSheetReportBean() {
        this.report = new BalanceSheetReport();
        this.reportEngineURL = "";
        this.accountStatement = new StatementAccount();
    }

    /**
     * Reads the row index of the checkbox that fired and selects that statement row, while a null
     * or empty new value leaves the selection unchanged. The index is used directly on
     * accountStatementList, so this must follow a buildAccountStatement that produced that row.
     */
    public void accountStmtMenuSelected(ValueChangeEvent vce) {
        if (vce != null && vce.getNewValue() != null && vce.getNewValue().toString().length() > 0) {
            int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
            this.accountStatement = this.accountStatementList.get(rowIndex);
        }
    }

    /**
     * Zeroes the totals first because buildTransactionReport only adds to them, so without this a
     * second run would add onto the first. A missing balance date yields only the error message.
     * Otherwise the year lookup runs and sections are built only if a year was found, so a date in
     * a year with no record leaves the previous section list in place and shows no message.
     */
    public String buildReportParameters() {
        this.totalMonthEndAccrual = 0;
        this.totalLastYearEndAccrual = 0;
        // Fetches the request-scoped message bean, or creates and registers one when none exists
        // yet; the same pattern recurs in the actions below.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (this.report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
        } else {
            // The year lookup must come first, as buildReportByAcctGroup reads financialYear's
            // start date and the report's year IDs.
            this.retrieveFinancialYear();
            if (this.financialYear != null) {
                this.buildTransactionReport();
            }
        }
        return "";
    }

    /**
     * Runs the balance sheet through the report servlet as PDF; the HTML, RTF and XLS actions
     * below differ only in the format string. A missing balance date stops here with the error,
     * before any year lookup or redirect.
     */
    public String pdfReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (this.report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
        } else {
            // The format has to be set before performReportExecution, which copies it into the
            // URL.
            this.reportExportFormat = ReportFormat.PDF.toString();
            this.performReportExecution();
        }
        return "";
    }

    public String htmlReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (this.report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
        } else {
            this.reportExportFormat = ReportFormat.HTML.toString();
            this.performReportExecution();
        }
        return "";
    }

    public String rtfReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (this.report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
        } else {
            this.reportExportFormat = ReportFormat.RTF.toString();
            this.performReportExecution();
        }
        return "";
    }

    public String xlsReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (this.report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
        } else {
            this.reportExportFormat = ReportFormat.XLS.toString();
            this.performReportExecution();
        }
        return "";
    }

    /**
     * Finds the financial year whose number equals the calendar year of the balance date, then the
     * one numbered one lower; for a balance date in year N it looks up N and N-1. When N is
     * missing, financialYear becomes null, hasParameters stays true and neither ID in report
     * changes, so both keep values from an earlier run. Needs a non-null balance date, which the
     * actions in this bean check before calling.
     */
    public void retrieveFinancialYear() {
        this.hasParameters = true;
        int yearOfBalance = DateUtil.getYear(this.report.getBalanceDate());
        // The financial-year bean is fetched from the session, or created and stored there, so the
        // lookup works even before any page has used it.
        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null) {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        this.financialYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance);
        if (this.financialYear != null) {
            this.report.setFinancialYearID(this.financialYear.getFinancialYearID());
            // Prev. Yr.
            this.hasParameters = false;
            FinancialYearEntity finYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance - 1);
            // When there is no previous year, prevFinancialYearID is reset to its default value.
            if (finYear != null) {
                this.report.setPrevFinancialYearID(finYear.getFinancialYearID());
            } else {
                this.report.setPrevFinancialYearID(new BalanceSheetReport().getPrevFinancialYearID());
            }
        }
    }

    /**
     * Redirects only when the balance date's year is found; otherwise nothing happens and no
     * message is shown.
     */
    public void performReportExecution() {
        this.retrieveFinancialYear();
        if (this.financialYear != null) {
            // Builds the servlet URL from the context root. The query carries the balance date,
            // the current and previous year IDs, the output type and the template path, each value
            // followed by its literal brace suffix as written. Because the IDs were just set by
            // retrieveFinancialYear, they always belong to the current balance date here.
            this.reportEngineURL = CommonBean.getContextRoot() + "/DynamoServlet" + "?reportEndDate=" + DateUtil.getDateAsString(this.report.getBalanceDate()) + "{D}&financialYearID=" + this.report.getFinancialYearID() + "{I}&"
                    + "OUTPUT_TYPE" + "=" + this.reportExportFormat + "{S}&"
                    + "Template" + "=" + "FinultimatePrime/balancesheet.html" + "{S}&prevFinancialYearID=" + this.report.getPrevFinancialYearID() + "{I}";
            try {
                // A failed redirect is only printed to the error stream; no message reaches the
                // page.
                FacesContext.getCurrentInstance().getExternalContext().redirect(this.reportEngineURL);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Prints the last built GL statement as PDF; the HTML, RTF and XLS variants below differ only
     * in the format. Unlike the balance-sheet actions these check no input, leaving the guard to
     * performGLStatementExecution.
     */
    public String pdfReportFormatSelectedForGLStmtPrint() {
        this.reportExportFormat = ReportFormat.PDF.toString();
        this.performGLStatementExecution();
        return "";
    }

    public String htmlReportFormatSelectedForGLStmtPrint() {
        this.reportExportFormat = ReportFormat.HTML.toString();
        this.performGLStatementExecution();
        return "";
    }

    public String rtfReportFormatSelectedForGLStmtPrint() {
        this.reportExportFormat = ReportFormat.RTF.toString();
        this.performGLStatementExecution();
        return "";
    }

    public String xlsReportFormatSelectedForGLStmtPrint() {
        this.reportExportFormat = ReportFormat.XLS.toString();
        this.performGLStatementExecution();
        return "";
    }

    /**
     * Runs only when financialYear is non-null. It also needs accountReport, which only
     * buildAccountStatement creates. Calling it before a statement has been built does nothing.
     */
    public void performGLStatementExecution() {
        if (this.financialYear != null && this.accountReport != null) {
            FacesContext context = FacesContext.getCurrentInstance();
            // getSession(false) returns the existing session without creating a new one.
            this.servletSession = (HttpSession) context.getExternalContext().getSession(false);
            this.servletSession.setAttribute("ReportBodyType", ReportBodyType.TEMPLATE.toString());
            // The report object is stored under its own title, and that title is stored under
            // ReportKey, so the fixed key leads to the object. The URL carries only the report
            // type and output format, so the statement data travels through the session alone.
            this.servletSession.setAttribute(accountReport.getReportTitle(), this.accountReport);
            this.servletSession.setAttribute("ReportKey", this.accountReport.getReportTitle());
            this.reportEngineURL = CommonBean.getContextRoot() + "/DynamoServlet" + "?" + "ReportType" + "=" + "INTUITIVE" + "{S}&"
                    + "OUTPUT_TYPE" + "=" + this.reportExportFormat + "{S}";
            try {
                FacesContext.getCurrentInstance().getExternalContext().redirect(this.reportEngineURL);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the GL statement for the entered account code, or for a post-date range, into both
     * accountStatementList and accountReport. It fetches or creates the session beans it needs,
     * then replaces the report object and list and zeroes both totals, so each run starts clean.
     * For each matching account it reads the book rows and fills each with journal code, subledger
     * name, accounting period and financial year, then appends one statement row and one report
     * record. Any exception ends the build, keeps rows added so far and puts the exception message
     * on the page.
     */
    public String buildAccountStatement() {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        SubledgerAccountChartBean subledgerAccountChartBean = (SubledgerAccountChartBean) CommonBean.getBeanFromContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class);
        if (subledgerAccountChartBean == null) {
            subledgerAccountChartBean = new SubledgerAccountChartBean();
            CommonBean.setBeanToContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class, subledgerAccountChartBean);
        }
        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null) {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
        if (accountingPeriodBean == null) {
            accountingPeriodBean = new AccountingPeriodBean();
            CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        this.accountReport = new UlticoreReportEntity();
        this.accountReport.setReportTitle("GL ACCOUNT TRANSACTIONS");
        this.accountReport.setLogoFileUrl("images/logo.png");
        this.accountStatementList = new ArrayList<StatementAccount>();
        this.totalDebitAmount = 0;
        this.totalCreditAmount = 0;
        // Declares eleven columns in display order; createReportFieldMeta returns the report
        // object, which is reassigned each time. DR and CR get the money format with the two
        // trailing zero arguments.
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "TRAN_CODE");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "ACCT_CODE");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "ACCT_NAME");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "DR", ReportFieldFormatType.MONEY_DIGIT, 0, 0);
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "CR", ReportFieldFormatType.MONEY_DIGIT, 0, 0);
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "CURRENCY");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "SUBLEDGER_REF");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "NARRATION");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "FINANCIAL_YR");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "ACCT_PERIOD");
        this.accountReport = FinultimateCommons.createReportFieldMeta(this.accountReport, "POST_DATE");
        try {
            // The build goes ahead when an account code is entered or both range dates are set;
            // otherwise the statement stays empty with zero totals. The account chart is then
            // queried with the entered code as criterion, even when that code is blank.
            if (!this.report.getAccountCode().trim().equals("") || (this.startDate != null && this.endDate != null)) {
                List<Object> fieldRecord = null;
                GLAccountChartEntity accountChartCriteria = new GLAccountChartEntity();
                accountChartCriteria.setAccountCode(this.report.getAccountCode());
                List<AbstractEntity> accountEntityList = dataServer.findData(accountChartCriteria);
                for (AbstractEntity entity : accountEntityList) {
                    GLAccountChartEntity account = (GLAccountChartEntity) entity;
                    StatementAccount accountTran;
                    GLAccountBookEntity glBookCriteria = new GLAccountBookEntity();
                    glBookCriteria.setAccountCode(account.getAccountCode());
                    // The transaction reference narrows the book query only when it has non-blank
                    // text.
                    if (this.report.getTransactionReference().trim().length() > 0) {
                        glBookCriteria.setTransactionReference(this.report.getTransactionReference());
                    }
                    // Both dates are needed for the range; with only one of them set, the rows are
                    // not limited by date.
                    if (this.startDate != null && this.endDate != null) {
                        QueryRange queryRange = new QueryRange();
                        QueryFieldData queryFieldData = new QueryFieldData();
                        FieldData fieldData = new FieldData();
                        fieldData.setFieldName("postDate");
                        // Oracle-style SQL gets the date as a string from DateUtil, and other
                        // styles get the Date object; the same split is used for the upper bound
                        // and in buildReportByAcctGroup. Both ends of the range are inclusive,
                        // using >= and <=.
                        if (CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                            fieldData.setFieldValue(DateUtil.getDateAsString(this.startDate));
                        } else {
                            fieldData.setFieldValue(this.startDate);
                        }
                        queryFieldData.setFieldData(fieldData);
                        queryFieldData.setFieldOperator(">=");
                        queryRange.setLowerBoundField(queryFieldData);
                        queryFieldData = new QueryFieldData();
                        fieldData = new FieldData();
                        fieldData.setFieldName("postDate");
                        if (CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                            fieldData.setFieldValue(DateUtil.getDateAsString(this.endDate));
                        } else {
                            fieldData.setFieldValue(this.endDate);
                        }
                        queryFieldData.setFieldData(fieldData);
                        queryFieldData.setFieldOperator("<=");
                        queryRange.setUpperBoundField(queryFieldData);
                        // The range is registered under the field name postDate in the criteria's
                        // range map.
                        glBookCriteria.getQueryRangeMap().put("postDate", queryRange);
                    }
                    List<AbstractEntity> glBookEntityList = dataServer.findData(glBookCriteria);
                    for (AbstractEntity glBookEntity : glBookEntityList) {
                        fieldRecord = new ArrayList<Object>();
                        accountTran = new StatementAccount();
                        // The current financial year supplies a first year number; the
                        // accounting-period lookup below uses it before the row's own year
                        // replaces it.
                        FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                        if (finYear != null) {
                            accountTran.setFinancialYearNumber(finYear.getFinancialYearNumber());
                        }
                        accountTran.setAccountCode(account.getAccountCode());
                        accountTran.setAccountName(account.getAccountName());
                        GLAccountBookEntity glBook = (GLAccountBookEntity) glBookEntity;
                        // Looks up the journal by the row's journal ID. If several match, the last
                        // one's code is kept; if none match, the journal code stays unset.
                        GLJournalEntity journalCriteria = new GLJournalEntity();
                        journalCriteria.setJournalID(glBook.getJournalID());
                        List<AbstractEntity> jnEntityList = dataServer.findData(journalCriteria);
                        for (AbstractEntity jnEntity : jnEntityList) {
                            accountTran.setJournalCode(((GLJournalEntity) jnEntity).getJournalCode());
                        }
                        // By JournalID
                        accountTran.setNarration(glBook.getNarration());
                        // The subledger name is found through the journal ID; with no match the
                        // row has no subledger name.
                        SubledgerAccountChartEntity subledgerAcct = subledgerAccountChartBean.findAccountByJournalID(glBook.getJournalID());
                        if (subledgerAcct != null) {
                            accountTran.setSubledgerAccountName(subledgerAcct.getAccountName());
                        }
                        // The period name starts empty and keeps that value unless a
                        // period is found below.
                        accountTran.setAccountingPeriodName("");
                        accountTran.setTransactionReference(glBook.getTransactionReference());
                        // The base amount is kept for every row whatever its type, but only types
                        // 0 and 1 fill the debit or credit column and the totals. For example, a
                        // type 0 row with transaction amount 100 and base amount 80 shows 100
                        // under debit and adds 80 to totalDebitAmount.
                        accountTran.setBaseAmount(glBook.getAmount());
                        // 0 = debit, 1 = credit
                        if (glBook.getTransactionType() == 0) {
                            accountTran.setDebitAmount(glBook.getTransactAmount());
                            this.totalDebitAmount = this.totalDebitAmount + glBook.getAmount();
                        } else if (glBook.getTransactionType() == 1) {
                            accountTran.setCreditAmount(glBook.getTransactAmount());
                            this.totalCreditAmount = this.totalCreditAmount + glBook.getAmount();
                        }
                        accountTran.setCurrencyCode(glBook.getTransactCurrencyCode());
                        accountTran.setBaseCurrencyCode(glBook.getCurrencyCode());
                        // The period is looked up by the year number from the current financial
                        // year, not the row's own year, because the row's year is applied only
                        // after this call.
                        AccountingPeriodEntity period = accountingPeriodBean.findAccountingPeriodByFinYearNo(accountTran.getFinancialYearNumber());
                        if (period != null) {
                            accountTran.setAccountingPeriodName(period.getPeriodName());
                        }
                        // This overwrites the shared financialYear field with the row's year, or
                        // null if none is found. After the loop it holds the last row's year, and
                        // a null there makes performGLStatementExecution do nothing.
                        this.financialYear = financialYearBean.findFinancialYearByID(glBook.getFinancialYearID());
                        if (this.financialYear != null) {
                            accountTran.setFinancialYearNumber(this.financialYear.getFinancialYearNumber());
                        }
                        accountTran.setPostDate(glBook.getPostDate());
                        accountTran.setNarration(glBook.getNarration());
                        // The page list gets the StatementAccount object, while the report gets
                        // the same values as a plain list below.
                        this.accountStatementList.add(accountTran);
                        // Store in ReportFields
                        fieldRecord.add(accountTran.getJournalCode());
                        fieldRecord.add(accountTran.getAccountCode());
                        fieldRecord.add(accountTran.getAccountName());
                        fieldRecord.add(accountTran.getDebitAmount());
                        fieldRecord.add(accountTran.getCreditAmount());
                        fieldRecord.add(accountTran.getCurrencyCode());
                        fieldRecord.add(accountTran.getTransactionReference());
                        fieldRecord.add(accountTran.getNarration());
                        fieldRecord.add(accountTran.getFinancialYearNumber());
                        fieldRecord.add(accountTran.getAccountingPeriodName());
                        fieldRecord.add(accountTran.getPostDate());
                        // The eleven values were added in the same order as the eleven columns
                        // declared above, so position decides the column; for example the seventh
                        // value, the transaction reference, falls under SUBLEDGER_REF.
                        this.accountReport.getObjectFieldList().add(fieldRecord);
                    }
                    // After each account, the whole list, including earlier accounts, is sorted by
                    // credit amount and then by journal code. Collections.sort is stable, so rows
                    // with equal journal codes keep the credit order from the first sort. The
                    // credit difference is cast to int, so credits less than one apart compare as
                    // equal.
                    Collections.sort(this.accountStatementList, new Comparator<StatementAccount>() {
                        @Override
                        public int compare(StatementAccount o1, StatementAccount o2) {
                            return (int) (o1.getCreditAmount() - o2.getCreditAmount());
                        }
                    });
                    Collections.sort(this.accountStatementList, new Comparator<StatementAccount>() {
                        @Override
                        public int compare(StatementAccount o1, StatementAccount o2) {
                            return o1.getJournalCode().compareTo(o2.getJournalCode());
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * Builds the four balance-sheet sections in fixed order, passing 1 as the second argument for
     * IDs 4 and 5 and 0 for IDs 6 and 7, and adds each section's two totals to the bean totals. It
     * relies on the caller having zeroed those totals. If a section throws, sections already added
     * stay in the list and in the totals, later ones are skipped, and the message is shown.
     */
    public void buildTransactionReport() {
        // A new list per run, so sections never pile up across runs.
        this.tranAccountSectionList = new ArrayList<TransactionAccountSection>();
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try {
            TransactionAccountSection sectionTranAccount = this.buildReportByAcctSection(4, 1);
            this.totalMonthEndAccrual = this.totalMonthEndAccrual + sectionTranAccount.getMonthEndAccrual();
            this.totalLastYearEndAccrual = this.totalLastYearEndAccrual + sectionTranAccount.getLastYearEndAccrual();
            this.tranAccountSectionList.add(sectionTranAccount);
            sectionTranAccount = this.buildReportByAcctSection(5, 1);
            this.totalMonthEndAccrual = this.totalMonthEndAccrual + sectionTranAccount.getMonthEndAccrual();
            this.totalLastYearEndAccrual = this.totalLastYearEndAccrual + sectionTranAccount.getLastYearEndAccrual();
            this.tranAccountSectionList.add(sectionTranAccount);
            sectionTranAccount = this.buildReportByAcctSection(6, 0);
            this.totalMonthEndAccrual = this.totalMonthEndAccrual + sectionTranAccount.getMonthEndAccrual();
            this.totalLastYearEndAccrual = this.totalLastYearEndAccrual + sectionTranAccount.getLastYearEndAccrual();
            this.tranAccountSectionList.add(sectionTranAccount);
            sectionTranAccount = this.buildReportByAcctSection(7, 0);
            this.totalMonthEndAccrual = this.totalMonthEndAccrual + sectionTranAccount.getMonthEndAccrual();
            this.totalLastYearEndAccrual = this.totalLastYearEndAccrual + sectionTranAccount.getLastYearEndAccrual();
            this.tranAccountSectionList.add(sectionTranAccount);
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }

    /**
     * Loads the section by ID, builds each of its account groups, and merges their accounts and
     * totals into one section. Groups with month-end totals of -300 and 1200 give a section
     * month-end of 900. An unknown section ID yields an empty section with no name and zero
     * totals, which the caller still adds to the list. Sections and groups both take the balance
     * date as their month-end date.
     */
    public TransactionAccountSection buildReportByAcctSection(int accountSectionID, int normalBalance) throws Exception {
        TransactionAccountSection tranAcctSection = new TransactionAccountSection();
        GLAccountSectionBean glAccountSectionBean = (GLAccountSectionBean) CommonBean.getBeanFromContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class);
        if (glAccountSectionBean == null) {
            glAccountSectionBean = new GLAccountSectionBean();
            CommonBean.setBeanToContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class, glAccountSectionBean);
        }
        GLAccountGroupBean accountGroupBean = (GLAccountGroupBean) CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
        if (accountGroupBean == null) {
            accountGroupBean = new GLAccountGroupBean();
            CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
        }
        GLAccountSectionEntity accountSection = glAccountSectionBean.findAccountSection(accountSectionID);
        if (accountSection != null) {
            tranAcctSection.setSectionName(accountSection.getSectionName());
            tranAcctSection.setMonthEndDate(this.report.getBalanceDate());
            List<GLAccountGroupEntity> acctGroupList = accountGroupBean.findAccountGroupListBySectionID(accountSectionID);
            for (GLAccountGroupEntity accountGroup : acctGroupList) {
                TransactionAccountGroup tranAcctGroup = this.buildReportByAcctGroup(accountGroup, normalBalance);
                tranAcctSection.getTransactAccountList().addAll(tranAcctGroup.getTransactAccountList());
                tranAcctSection.setLastYearEndAccrual(tranAcctSection.getLastYearEndAccrual() + tranAcctGroup.getLastYearEndAccrual());
                tranAcctSection.setMonthEndAccrual(tranAcctSection.getMonthEndAccrual() + tranAcctGroup.getMonthEndAccrual());
            }
        }
        return tranAcctSection;
    }

    /**
     * For each account in the group, sums last year's rows, and this year's rows up to the balance
     * date, into signed totals on both the account and the group, with credits adding and debits
     * subtracting. A four-character account with a current-year debit of 500 and credit of 200
     * ends at -300, and the group moves by the same -300. Only accounts with a non-zero month-end
     * total enter the group's list, yet amounts of excluded accounts stay in the group totals.
     * Needs this.financialYear to be set, since its start date bounds the current-year query.
     */
    public TransactionAccountGroup buildReportByAcctGroup(GLAccountGroupEntity accountGroup, int normalBalance) throws Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        TransactionAccountGroup tranAcctGroup = new TransactionAccountGroup();
        if (accountGroup != null) {
            tranAcctGroup.setGroupName(accountGroup.getAccountGroupName());
            tranAcctGroup.setMonthEndDate(this.report.getBalanceDate());
            GLAccountChartEntity accountChartCriteria = new GLAccountChartEntity();
            accountChartCriteria.setAccountGroupID(accountGroup.getAccountGroupID());
            List<AbstractEntity> accountEntityList = dataServer.findData(accountChartCriteria);
            for (AbstractEntity entity : accountEntityList) {
                GLAccountChartEntity account = (GLAccountChartEntity) entity;
                TransactionAccount accountTran = new TransactionAccount();

                accountTran.setAccountCode(account.getAccountCode());
                accountTran.setAccountName(account.getAccountName());
                GLAccountBookEntity glBookCriteria = new GLAccountBookEntity();
                glBookCriteria.setAccountCode(account.getAccountCode());
                // The previous year is selected by ID alone, with no date bound, so all of that
                // year's rows count. With no previous year (ID 0, no criterion) nothing is read.
                glBookCriteria.setFinancialYearID(this.report.getPrevFinancialYearID());
                List<AbstractEntity> glBookEntityList = this.report.getPrevFinancialYearID() == 0 ? new ArrayList<AbstractEntity>() : dataServer.findData(glBookCriteria);
                for (AbstractEntity glBookEntity : glBookEntityList) {
                    GLAccountBookEntity glBook = (GLAccountBookEntity) glBookEntity;
                    // Only rows whose account code is exactly four characters count. As for the
                    // month end, debits subtract and credits add, and other types are skipped.
                    if (glBook.getAccountCode().length() == 4) {
                        if (glBook.getTransactionType() == 0) {
                            accountTran.setLastYearEndAccrual(accountTran.getLastYearEndAccrual() + (-1 * glBook.getAmount()));
                            tranAcctGroup.setLastYearEndAccrual(tranAcctGroup.getLastYearEndAccrual() + (-1 * glBook.getAmount()));
                        } else if (glBook.getTransactionType() == 1) {
                            accountTran.setLastYearEndAccrual(accountTran.getLastYearEndAccrual() + glBook.getAmount());
                            tranAcctGroup.setLastYearEndAccrual(tranAcctGroup.getLastYearEndAccrual() + glBook.getAmount());
                        }
                    }
                }

                // Monthly
                // Check for Cash
                glBookCriteria = new GLAccountBookEntity();
                // Second query: the same account's rows in the current financial year, with post
                // dates from the year's start date up to the balance date, both inclusive.
                glBookCriteria.setAccountCode(account.getAccountCode());
                glBookCriteria.setFinancialYearID(this.report.getFinancialYearID());
                QueryRange queryRange = new QueryRange();
                QueryFieldData queryFieldData = new QueryFieldData();
                FieldData fieldData = new FieldData();
                fieldData.setFieldName("postDate");
                if (CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                    fieldData.setFieldValue(DateUtil.getDateAsString(this.financialYear.getStartDate()));
                } else {
                    fieldData.setFieldValue(this.financialYear.getStartDate());
                }
                queryFieldData.setFieldData(fieldData);
                queryFieldData.setFieldOperator(">=");
                queryRange.setLowerBoundField(queryFieldData);
                queryFieldData = new QueryFieldData();
                fieldData = new FieldData();
                fieldData.setFieldName("postDate");
                if (CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                    fieldData.setFieldValue(DateUtil.getDateAsString(this.report.getBalanceDate()));
                } else {
                    fieldData.setFieldValue(this.report.getBalanceDate());
                }
                queryFieldData.setFieldData(fieldData);
                queryFieldData.setFieldOperator("<=");
                queryRange.setUpperBoundField(queryFieldData);
                glBookCriteria.getQueryRangeMap().put("postDate", queryRange);
                glBookEntityList = dataServer.findData(glBookCriteria);
                if (glBookEntityList != null && glBookEntityList.size() > 0) {
                    for (AbstractEntity glBookEntity : glBookEntityList) {
                        GLAccountBookEntity glBook = (GLAccountBookEntity) glBookEntity;
                        // A row counts when its code is four characters long or equals the company
                        // bank account constant. A bank row also relabels the account's displayed
                        // code to Cash, and its amount is summed the same way.
                        if (glBook.getAccountCode().length() == 4 || glBook.getAccountCode().equals(Constants.COMPANY_BANK_ACCT__CODE)) {
                            if (glBook.getAccountCode().equals(Constants.COMPANY_BANK_ACCT__CODE)) {
                                accountTran.setAccountCode("Cash");
                            }
                            if (glBook.getTransactionType() == 0) {
                                accountTran.setMonthEndAccrual(accountTran.getMonthEndAccrual() + (-1 * glBook.getAmount()));
                                tranAcctGroup.setMonthEndAccrual(tranAcctGroup.getMonthEndAccrual() + (-1 * glBook.getAmount()));
                            } else if (glBook.getTransactionType() == 1) {
                                accountTran.setMonthEndAccrual(accountTran.getMonthEndAccrual() + glBook.getAmount());
                                tranAcctGroup.setMonthEndAccrual(tranAcctGroup.getMonthEndAccrual() + glBook.getAmount());
                            }
                        }
                    }
                    // The check runs after the loop, so an account whose rows cancel to exactly
                    // zero is dropped despite having activity, as is one whose current-year query
                    // returned no rows.
                    if (accountTran.getMonthEndAccrual() != 0) {
                        tranAcctGroup.getTransactAccountList().add(accountTran);
                    }
                }
            }
        }
        return tranAcctGroup;
    }

    /**
     * Resets the inputs, URL and all four totals, and empties both lists in place. accountReport,
     * financialYear, the selected row, the date range and the export format are left as they were,
     * so a print right after this can still send the last built statement.
     */
    public String clearCache() {
        this.report = new BalanceSheetReport();
        this.reportEngineURL = "";
        this.totalDebitAmount = 0;
        this.totalCreditAmount = 0;
        this.totalMonthEndAccrual = 0;
        this.totalLastYearEndAccrual = 0;
        if (this.accountStatementList != null) {
            this.accountStatementList.clear();
        }
        if (this.tranAccountSectionList != null) {
            this.tranAccountSectionList.clear();
        }
        return "";
    }

    public BalanceSheetReport getReport() {
        return report;
    }

    public void setReport(BalanceSheetReport report) {
        this.report = report;
    }

    /**
     * False at first and after a successful lookup; true after a lookup that found no financial
     * year for the balance date.
     */
    public boolean isHasParameters() {
        return hasParameters;
    }

    public void setHasParameters(boolean hasParameters) {
        this.hasParameters = hasParameters;
    }

    public String getReportEngineURL() {
        return reportEngineURL;
    }

    public void setReportEngineURL(String reportEngineURL) {
        this.reportEngineURL = reportEngineURL;
    }

    public List<TransactionAccountSection> getTranAccountSectionList() {
        return tranAccountSectionList;
    }

    public void setTranAccountSectionList(List<TransactionAccountSection> tranAccountSectionList) {
        this.tranAccountSectionList = tranAccountSectionList;
    }

    public List<StatementAccount> getAccountStatementList() {
        return accountStatementList;
    }

    public void setAccountStatementList(List<StatementAccount> accountStatementList) {
        this.accountStatementList = accountStatementList;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public double getTotalDebitAmount() {
        return totalDebitAmount;
    }

    public void setTotalDebitAmount(double totalDebitAmount) {
        this.totalDebitAmount = totalDebitAmount;
    }

    public double getTotalCreditAmount() {
        return totalCreditAmount;
    }

    public void setTotalCreditAmount(double totalCreditAmount) {
        this.totalCreditAmount = totalCreditAmount;
    }

    public double getTotalMonthEndAccrual() {
        return totalMonthEndAccrual;
    }

    public void setTotalMonthEndAccrual(double totalMonthEndAccrual) {
        this.totalMonthEndAccrual = totalMonthEndAccrual;
    }

    public double getTotalLastYearEndAccrual() {
        return totalLastYearEndAccrual;
    }

    public void setTotalLastYearEndAccrual(double totalLastYearEndAccrual) {
        this.totalLastYearEndAccrual = totalLastYearEndAccrual;
    }

    public ReportFormat getReportFormat() {
        return reportFormat;
    }

    public void setReportFormat(ReportFormat reportFormat) {
        this.reportFormat = reportFormat;
    }

    public StatementAccount getAccountStatement() {
        return accountStatement;
    }

    public void setAccountStatement(StatementAccount accountStatement) {
        this.accountStatement = accountStatement;
    }
}

/*
 * Builds a trial balance for the balance date held in report, either as an in-page list of account
 * sections or by redirecting the browser to a report servlet in a chosen export format. Both paths
 * first resolve the financial year numbered like the balance date's year, and the one numbered one
 * lower, through retrieveFinancialYear; later steps depend on the IDs and the financialYear it
 * leaves behind. buildTransactionReport builds five fixed sections through
 * buildReportByAcctSection, which builds each account group through buildReportByAcctGroup, which
 * queries ledger postings per chart account and nets them. Rows and grand totals stay in session
 * fields until a rebuild or clearCache replaces them. Helper beans are read from request or
 * session scope, or created and stored there when absent.
 */
package com.quametro.finance.gledger.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.SQLStyle;
import com.quametro.finance.gledger.entities.BalanceSheetReport;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAccountBookEntity;
import com.quametro.finance.gledger.entities.GLAccountChartEntity;
import com.quametro.finance.gledger.entities.GLAccountGroupEntity;
import com.quametro.finance.gledger.entities.GLAccountSectionEntity;
import com.quametro.finance.gledger.entities.TransactionAccount;
import com.quametro.finance.gledger.entities.TransactionAccountSection;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.bi.projects.web.commons.bean.ReportFormat;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

/**
 * One instance lives per user session, so the entered balance date, the built sections and the
 * totals persist across requests until a rebuild or clearCache replaces them.
 */
@SessionScoped
@ManagedBean(name = "trialBalanceReportBean")
public class TrialBalanceReportBean implements Serializable {

    /**
     * Holds the balance date the user enters and the current and previous financial year IDs that
     * retrieveFinancialYear writes into it.
     */
    private BalanceSheetReport report = new BalanceSheetReport();
    /**
     * Set true at the start of retrieveFinancialYear and back to false only when a financial year
     * is found, so true after a lookup means no year matched the balance date.
     */
    private boolean hasParameters;
    /**
     * Servlet URL last built by performReportExecution; empty until then and after clearCache.
     */
    private String reportEngineURL = "";
    /**
     * Sections in the order buildTransactionReport appends them; null until the first build.
     */
    private List<TransactionAccountSection> tranAccountSectionList;
    /**
     * Year found for the balance date; buildReportByAcctGroup reads its start date as the lower
     * bound of the current-year posting query, so retrieveFinancialYear must run before a build.
     */
    private FinancialYearEntity financialYear;
    /**
     * Grand totals summed over the five sections, reset to 0 at the start of each
     * buildTransactionReport so a rebuild does not add onto an earlier run.
     */
    private double totalMonthEndAccrualDR;
    private double totalLastYearEndAccrualDR;
    private double totalMonthEndAccrualCR;
    private double totalLastYearEndAccrualCR;
    /**
     * Summed from each section's budget figures; buildReportByAcctSection sets no budget figure on
     * the section it returns.
     */
    private double totalMonthEndBudget;
    private double totalLastYearEndBudget;
    private ReportFormat reportFormat;
    /**
     * Format name copied into the servlet URL's OUTPUT_TYPE parameter; each of the four format
     * actions sets it just before the redirect.
     */
    private String reportExportFormat;
    

    /**
     * JSF creates the bean through this no-argument constructor, once per session.
     */
    public TrialBalanceReportBean() {
    }
    
    /**
     * Action that builds the in-page report; it always returns an empty string, and any problem
     * reaches the user only as a message in the request-scoped message bean.
     */
    public String buildReportParameters(){
        // Reuse the request's message bean, or create one and store it in request scope so later
        // lookups in the same request find the same instance.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean
                .getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean== null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean
                .setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        // A blank message is inserted before any check; an error message, if one follows, is
        // inserted after it.
        applicationMessageBean.insertMessage("", "");
        // Checked first because retrieveFinancialYear takes the year of this date without checking
        // it.
        if(report.getBalanceDate()==null){
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Trial Balance Report", "error-mssg");
            return "";
        }
        retrieveFinancialYear();
        // The build is skipped without a year, since buildReportByAcctGroup reads financialYear's
        // start date and the report's year IDs.
        if(financialYear!= null){
            buildTransactionReport();
        }
        else{
            applicationMessageBean.insertMessage("There Is No Financial Year: Please Verify That The Specified Balance Date Falls Within An Existing Financial Year!", "error-mssg");
        }
                      
        return "";
    }
    
    /**
     * Sets the export format to PDF and hands off to performReportExecution; the HTML, RTF and XLS
     * actions below take the same steps and differ only in the format.
     */
    public String pdfReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.
                getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.
                    setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        // Checked here as well, because performReportExecution resolves the year from the balance
        // date without checking it.
        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Trial Balance Report", "error-mssg");
            return "";
        }
        // Must be set before performReportExecution, which copies this value into the URL.
        this.reportExportFormat = ReportFormat.PDF.toString();
        performReportExecution();
        return "";
    }
    
    /**
     * Same checks as the PDF action; asks the servlet for HTML output.
     */
    public String htmlReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.
                getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.
                    setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Trial Balance Report", "error-mssg");
            return "";
        }
        // The enum constant's string form is what goes into the URL.
        this.reportExportFormat = ReportFormat.HTML.toString();
        performReportExecution();
        return "";
    }
    
    /**
     * Same checks as the PDF action; asks the servlet for RTF output.
     */
    public String rtfReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.
                getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.
                    setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Trial Balance Report", "error-mssg");
            return "";
        }
        this.reportExportFormat = ReportFormat.RTF.toString();
        performReportExecution();
        return "";
    }
    
    /**
     * Same checks as the PDF action; asks the servlet for XLS output.
     */
    public String xlsReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.
                getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.
                    setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Trial Balance Report", "error-mssg");
            return "";
        }
        this.reportExportFormat = ReportFormat.XLS.toString();
        performReportExecution();
        return "";
    }

    /**
     * Resolves the financial year again from the current balance date, so the year IDs in the URL
     * follow that date even when the in-page report was built for another date, then redirects the
     * browser to the report servlet.
     */
    public void performReportExecution() {
        retrieveFinancialYear();
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.
                getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.
                    setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // With no year, no URL is built and reportEngineURL keeps its earlier value.
        if(financialYear!= null){
            // Each query value is followed by a braced tag, {D} after the date, {I} after the two
            // year IDs and {S} after the strings; keep each tag with its value when adding or
            // changing a parameter. prevFinancialYearID is sent even when no earlier year was
            // found.
            reportEngineURL = 
                    new StringBuilder()
                            .append(CommonBean.getContextRoot())
                            .append("/DynamoServlet")
                            .append("?").append("reportEndDate").append("=").append(DateUtil.getDateAsString(report.getBalanceDate())).append("{D}&") 
                            .append("financialYearID").append("=").append(report.getFinancialYearID()).append("{I}&")
                            .append("OUTPUT_TYPE").append("=").append(reportExportFormat).append("{S}&")
                            .append("Template").append("=").append("FinultimatePrime/trialbalance.html").append("{S}&")
                            .append("prevFinancialYearID").append("=").append(report.getPrevFinancialYearID()).append("{I}")
                            .toString();
            try {
                // A failed redirect is only printed to the error stream; the user sees no message
                // for it.
                FacesContext.getCurrentInstance().getExternalContext().redirect(reportEngineURL);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else{
            applicationMessageBean.insertMessage("There Is No Financial Year: Please Verify That The Specified Balance Date Falls Within An Existing Financial Year!", "error-mssg");
        }
    }

    /**
     * Looks years up by year number only: a balance date in year N resolves to the year numbered N
     * and the previous one to N-1. Callers must check the balance date first. When no year is
     * found, the IDs already in report are left as they were.
     */
    public void retrieveFinancialYear() {
        this.hasParameters = true;
        int yearOfBalance = DateUtil.getYear(report.getBalanceDate());
        // The session's FinancialYearBean is reused, or created and stored in session scope when
        // absent.
        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean
                .getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null) {
            financialYearBean = new FinancialYearBean();
            CommonBean
                    .setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        this.financialYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance);
        if (financialYear != null) {
            report.setFinancialYearID(financialYear.getFinancialYearID());
            this.hasParameters = false;
            FinancialYearEntity finYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance - 1);
            // prevFinancialYearID is set from a year numbered one lower when it exists.
            // Otherwise it is reset to the value a new report starts with.
            if (finYear != null) {
                report.setPrevFinancialYearID(finYear.getFinancialYearID());
            } else {
                report.setPrevFinancialYearID(new BalanceSheetReport().getPrevFinancialYearID());
            }
        }
    }

    /**
     * Rebuilds the section list and the grand totals from scratch. Sections 4 and 2 are built with
     * normal balance 1 and sections 1, 6 and 7 with normal balance 0, and they appear in the list
     * in that order: 4, 2, 1, 6, 7.
     */
    public void buildTransactionReport() {        
        // Replacing the list and zeroing the totals first keeps a rebuild from adding onto an
        // earlier run.
        this.tranAccountSectionList = new ArrayList<TransactionAccountSection>();
        this.totalMonthEndAccrualDR = 0;
        this.totalLastYearEndAccrualDR = 0;
        this.totalMonthEndAccrualCR = 0;
        this.totalLastYearEndAccrualCR = 0;
        this.totalMonthEndBudget = 0;
        this.totalLastYearEndBudget = 0;
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.
                getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.
                    setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try {
            TransactionAccountSection sectionTranAccount;
            
            // Each block adds the section's six figures to the grand totals and appends the
            // section; the five blocks differ only in section ID and normal balance. Example: a
            // month-end debit of 1000 in section 4 and 250 in section 2 leaves
            // totalMonthEndAccrualDR at 1250 after the second block.
            sectionTranAccount = buildReportByAcctSection(4, 1);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            
            tranAccountSectionList.add(sectionTranAccount);
            
            sectionTranAccount = buildReportByAcctSection(2, 1);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            
            tranAccountSectionList.add(sectionTranAccount);
            
            sectionTranAccount = buildReportByAcctSection(1, 0);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            
            tranAccountSectionList.add(sectionTranAccount);
            
            sectionTranAccount = buildReportByAcctSection(6, 0);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            
            tranAccountSectionList.add(sectionTranAccount);
            
            sectionTranAccount = buildReportByAcctSection(7, 0);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            
            tranAccountSectionList.add(sectionTranAccount);
            
        } catch (Exception ex) {
            // An exception stops the remaining sections; sections already appended and their
            // totals stay, and the exception's message is shown as an error.
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }

    /**
     * Builds one section as a flat row list, a bold header row per account group followed by that
     * group's account rows, and sums the section's debit and credit figures from its groups. An
     * unknown section ID returns a section with no name and no rows.
     */
    public TransactionAccountSection buildReportByAcctSection(int accountSectionID, int normalBalance) throws Exception {
        TransactionAccountSection tranAcctSection = new TransactionAccountSection();

        // Session-scoped helper beans are reused, or created and stored in session scope when
        // absent.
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
        GLAccountBudgetBean glAccountBudgetBean = (GLAccountBudgetBean) CommonBean.getBeanFromContext("#{sessionScope.glAccountBudgetBean}", GLAccountBudgetBean.class);
        if (glAccountBudgetBean == null) {
            glAccountBudgetBean = new GLAccountBudgetBean();
            CommonBean.setBeanToContext("#{sessionScope.glAccountBudgetBean}", GLAccountBudgetBean.class, glAccountBudgetBean);
        }
        GLAccountSectionEntity accountSection = glAccountSectionBean.findAccountSection(accountSectionID);
        if (accountSection != null) {

            tranAcctSection.setSectionName(accountSection.getSectionName());
            tranAcctSection.setMonthEndDate(report.getBalanceDate());
            
            // Groups come in the order the group bean returns them, and that order is kept in the
            // rows.
            List<GLAccountGroupEntity> acctGroupList = accountGroupBean.findAccountGroupListBySectionID(accountSectionID);
            for (GLAccountGroupEntity accountGroup : acctGroupList) {
                TransactionAccount tranAcctGroup = buildReportByAcctGroup(accountGroup, normalBalance);
                tranAcctGroup.setFontStyle("bold-header");                

                // The group row goes first and its account rows are copied in right after it, so
                // the list reads header, its accounts, next header; the group keeps its own list
                // too.
                tranAcctSection.getTransactAccountList().add(tranAcctGroup);               
                tranAcctSection.getTransactAccountList().addAll(tranAcctGroup.getTransactAccountList());
                // Only debit and credit figures are summed up from the groups.
                tranAcctSection.setLastYearEndAccrual(tranAcctSection.getLastYearEndAccrual() + tranAcctGroup.getLastYearEndAccrual());
                tranAcctSection.setMonthEndAccrual(tranAcctSection.getMonthEndAccrual() + tranAcctGroup.getMonthEndAccrual());
                tranAcctSection.setLastYearEndAccrualCR(tranAcctSection.getLastYearEndAccrualCR() + tranAcctGroup.getLastYearEndAccrualCR());
                tranAcctSection.setMonthEndAccrualCR(tranAcctSection.getMonthEndAccrualCR() + tranAcctGroup.getMonthEndAccrualCR());
            }
           
        }
        return tranAcctSection;
    }

    /**
     * Builds one group row and its account rows from the ledger book. For each chart account in
     * the group it sums the previous year's postings in full and the current year's postings from
     * the year start to the balance date, splitting by transaction type: 0 adds to the debit
     * figures, 1 to the credit figures, any other type is ignored. A null group yields an empty
     * row.
     */
    public TransactionAccount buildReportByAcctGroup(GLAccountGroupEntity accountGroup, int normalBalance) throws Exception {
        // The persistence service is located once per group and reused for every account query
        // below.
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        TransactionAccount tranAcctGroup = new TransactionAccount();
        if (accountGroup != null) {
            
            tranAcctGroup.setAccountName(accountGroup.getAccountGroupName());
            tranAcctGroup.setAccountCode(accountGroup.getAccountCode());
            tranAcctGroup.setMonthEndDate(report.getBalanceDate());
            
            TransactionAccount accountTran;
            GLAccountChartEntity accountChartCriteria = new GLAccountChartEntity();
            accountChartCriteria.setAccountGroupID(accountGroup.getAccountGroupID());
            // Queried by example: every chart account whose group ID matches this group.
            List<AbstractEntity> accountEntityList = dataServer.findData(accountChartCriteria);           
            for (AbstractEntity entity : accountEntityList) {
                
                GLAccountChartEntity account = (GLAccountChartEntity) entity;
                accountTran = new TransactionAccount();
                accountTran.setAccountCode(account.getAccountCode());
                accountTran.setAccountName(account.getAccountName());
                                
                // Previous financial year's postings
                GLAccountBookEntity glBookCriteria = new GLAccountBookEntity();
                glBookCriteria.setAccountCode(account.getAccountCode());
                // The previous year is read in full, with no date range. If no previous year was
                // found, this is the prevFinancialYearID a new report starts with, 0, which is no
                // criterion, so nothing is read.
                glBookCriteria.setFinancialYearID(report.getPrevFinancialYearID());
                List<AbstractEntity> glBookEntityList = report.getPrevFinancialYearID() == 0 ? new ArrayList<AbstractEntity>() : dataServer.findData(glBookCriteria);
                for(AbstractEntity glBookEntity : glBookEntityList){
                    GLAccountBookEntity glBook = (GLAccountBookEntity)glBookEntity;
                    // Previous-year amounts go straight into both the account and the group totals
                    // and are never netted, unlike the current-year amounts below.
                    if(glBook.getTransactionType()==0){
                        accountTran.setLastYearEndAccrual(accountTran.getLastYearEndAccrual() + glBook.getAmount());
                        tranAcctGroup.setLastYearEndAccrual(tranAcctGroup.getLastYearEndAccrual() + glBook.getAmount());
                    }
                    else if(glBook.getTransactionType()==1){
                        accountTran.setLastYearEndAccrualCR(accountTran.getLastYearEndAccrualCR() + glBook.getAmount());
                        tranAcctGroup.setLastYearEndAccrualCR(tranAcctGroup.getLastYearEndAccrualCR() + glBook.getAmount());
                    }
                }
                // Current year's postings from the year start up to the balance date
                glBookCriteria = new GLAccountBookEntity();
                glBookCriteria.setAccountCode(account.getAccountCode());
                glBookCriteria.setFinancialYearID(report.getFinancialYearID());

                QueryFieldData queryFieldData;
                // Both bounds are inclusive, so postings dated on the year start or on the balance
                // date are counted.
                QueryRange queryRange = new QueryRange();
                FieldData fieldData;
                queryFieldData = new QueryFieldData();
                fieldData = new FieldData();
                fieldData.setFieldName("postDate");
                // With the Oracle SQL style the date is passed as a string from DateUtil;
                // otherwise the date object itself is passed.
                if (CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                    fieldData.setFieldValue(DateUtil.getDateAsString(financialYear.getStartDate()));
                } else {
                    fieldData.setFieldValue(financialYear.getStartDate());
                }
                queryFieldData.setFieldData(fieldData);
                queryFieldData.setFieldOperator(">=");
                queryRange.setLowerBoundField(queryFieldData);
                
                queryFieldData = new QueryFieldData();
                fieldData = new FieldData();
                fieldData.setFieldName("postDate");
                if (CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                    fieldData.setFieldValue(DateUtil.getDateAsString(report.getBalanceDate()));
                } else {
                    fieldData.setFieldValue(report.getBalanceDate());
                }                
                queryFieldData.setFieldData(fieldData);
                queryFieldData.setFieldOperator("<=");
                queryRange.setUpperBoundField(queryFieldData);
                // The range is keyed by the same field name the bounds use.
                glBookCriteria.getQueryRangeMap().put("postDate", queryRange);

                glBookEntityList = dataServer.findData(glBookCriteria);
                for(AbstractEntity glBookEntity : glBookEntityList){
                    GLAccountBookEntity glBook = (GLAccountBookEntity)glBookEntity;
                    // Current-year amounts go only to the account here; they reach the group
                    // totals in the netting step, once the side is settled.
                    if(glBook.getTransactionType()==0){
                        accountTran.setMonthEndAccrual(accountTran.getMonthEndAccrual() + glBook.getAmount());
                    }
                    else if(glBook.getTransactionType()==1){
                        accountTran.setMonthEndAccrualCR(accountTran.getMonthEndAccrualCR() + glBook.getAmount());
                    }
                }
                
            
                
                // Net debit and credit onto the account's normal balance side
                if (accountTran.getMonthEndAccrual() != 0 && accountTran.getMonthEndAccrualCR() != 0) {
                    // When both sides hold amounts, the opposite side is subtracted onto the
                    // normal side and then zeroed. Example with debit 500 and credit 200: normal
                    // balance 0 leaves debit 300 and credit 0 and adds 300 to the group debit;
                    // normal balance 1 leaves credit -300 and debit 0 and adds -300 to the group
                    // credit.
                    if (normalBalance == 0) {
                        accountTran.setMonthEndAccrual(accountTran.getMonthEndAccrual() - accountTran.getMonthEndAccrualCR());
                        tranAcctGroup.setMonthEndAccrual(tranAcctGroup.getMonthEndAccrual() + accountTran.getMonthEndAccrual());
                        accountTran.setMonthEndAccrualCR(0);
                    } else if (normalBalance == 1) {
                        accountTran.setMonthEndAccrualCR(accountTran.getMonthEndAccrualCR() - accountTran.getMonthEndAccrual());
                        tranAcctGroup.setMonthEndAccrualCR(tranAcctGroup.getMonthEndAccrualCR() + accountTran.getMonthEndAccrualCR());
                        accountTran.setMonthEndAccrual(0);
                    }
                    // An account whose sides cancel exactly, such as debit 200 and credit 200,
                    // gets no row, though its previous-year amounts are already in the group
                    // totals. With a normal balance other than 0 or 1 nothing is netted or added
                    // to the group, but the row is kept.
                    if (accountTran.getMonthEndAccrual() != 0.0 || accountTran.getMonthEndAccrualCR() != 0) {
                        tranAcctGroup.getTransactAccountList().add(accountTran);
                    }                
                } else {
                    // With at most one side nonzero there is nothing to net: the row is kept even
                    // when the account has no postings at all, and both sides go into the group
                    // totals as they stand.
                    tranAcctGroup.getTransactAccountList().add(accountTran);
                    tranAcctGroup.setMonthEndAccrual(tranAcctGroup.getMonthEndAccrual() + accountTran.getMonthEndAccrual());
                    tranAcctGroup.setMonthEndAccrualCR(tranAcctGroup.getMonthEndAccrualCR() + accountTran.getMonthEndAccrualCR());
                }
            }           
        }
        return tranAcctGroup;
    }

    /**
     * Resets the session state for a new report. financialYear becomes an empty entity rather than
     * null and is replaced on the next retrieveFinancialYear; hasParameters and reportExportFormat
     * keep their values.
     */
    public String clearCache(){
        this.report = new BalanceSheetReport();
        this.reportEngineURL = "";
        this.financialYear = new FinancialYearEntity();
        this.totalMonthEndAccrualDR = 0;
        this.totalLastYearEndAccrualDR = 0;
        this.totalMonthEndAccrualCR = 0;
        this.totalLastYearEndAccrualCR = 0;
        this.totalMonthEndBudget = 0;
        this.totalLastYearEndBudget = 0;
        // The list is null until the first build, hence the check; it is cleared in place, so
        // anything holding the same list instance sees it empty.
        if(tranAccountSectionList!= null){
            tranAccountSectionList.clear();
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
     * Read after a lookup; true means no financial year matched the balance date's year.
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

    /**
     * Null before the first buildTransactionReport; holds the sections in build order afterwards.
     */
    public List<TransactionAccountSection> getTranAccountSectionList() {
        return tranAccountSectionList;
    }

    public void setTranAccountSectionList(List<TransactionAccountSection> tranAccountSectionList) {
        this.tranAccountSectionList = tranAccountSectionList;
    }

    /**
     * Holds whatever the sections' budget getters summed to in the last build, or 0 after
     * clearCache.
     */
    public double getTotalMonthEndBudget() {
        return totalMonthEndBudget;
    }

    public void setTotalMonthEndBudget(double totalMonthEndBudget) {
        this.totalMonthEndBudget = totalMonthEndBudget;
    }

    public double getTotalLastYearEndBudget() {
        return totalLastYearEndBudget;
    }

    public void setTotalLastYearEndBudget(double totalLastYearEndBudget) {
        this.totalLastYearEndBudget = totalLastYearEndBudget;
    }

    /**
     * Grand totals are valid after buildTransactionReport and read 0 after clearCache.
     */
    public double getTotalMonthEndAccrualDR() {
        return totalMonthEndAccrualDR;
    }

    public void setTotalMonthEndAccrualDR(double totalMonthEndAccrualDR) {
        this.totalMonthEndAccrualDR = totalMonthEndAccrualDR;
    }

    public double getTotalLastYearEndAccrualDR() {
        return totalLastYearEndAccrualDR;
    }

    public void setTotalLastYearEndAccrualDR(double totalLastYearEndAccrualDR) {
        this.totalLastYearEndAccrualDR = totalLastYearEndAccrualDR;
    }

    public double getTotalMonthEndAccrualCR() {
        return totalMonthEndAccrualCR;
    }

    public void setTotalMonthEndAccrualCR(double totalMonthEndAccrualCR) {
        this.totalMonthEndAccrualCR = totalMonthEndAccrualCR;
    }

    public double getTotalLastYearEndAccrualCR() {
        return totalLastYearEndAccrualCR;
    }

    public void setTotalLastYearEndAccrualCR(double totalLastYearEndAccrualCR) {
        this.totalLastYearEndAccrualCR = totalLastYearEndAccrualCR;
    }
   
}

/*
 * Session-scoped JSF bean that produces an income statement for one balance date, either as an
 * in-page account tree or by redirecting to a report servlet. Both paths start with
 * retrieveFinancialYear, which matches the balance date's calendar year to a financial year and
 * stores that year's ID and the previous year's ID in report. buildTransactionReport then builds
 * five account sections in a fixed order. Each section is built from its account groups, each
 * group from per-account ledger reads, and every section's sums are added into the bean's totals.
 * The four format actions instead set an output format and redirect to a URL carrying the date,
 * both year IDs, the format and a template.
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
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

@SessionScoped
@ManagedBean(name = "incomeStmtReportBean")
public class IncomeStmtReportBean implements Serializable {

    /**
     * Carries the user's balance date and the financial year IDs that retrieveFinancialYear writes
     * into it; the section builders and the redirect URL read both. clearCache replaces it with a
     * fresh instance, which drops the date and the IDs.
     */
    private BalanceSheetReport report = new BalanceSheetReport();
    /**
     * Set to true at the start of every retrieveFinancialYear call and back to false only when a
     * financial year matches the balance date's year, so a failed lookup leaves it true.
     */
    private boolean hasParameters;
    /**
     * Holds the last redirect URL built by executeReportExecution; stays empty until a format
     * action finds a financial year.
     */
    private String reportEngineURL = "";
    /**
     * Null until the first build; each buildTransactionReport call assigns a new list, and
     * clearCache empties the current one in place.
     */
    private List<TransactionAccountSection> tranAccountSectionList;
    /**
     * Result of the last year lookup. Null when no year matched, which stops both the build and
     * the redirect; clearCache sets it to an empty entity instead of null.
     */
    private FinancialYearEntity financialYear;
    /**
     * Report-wide sums. The DR totals add each section's MonthEndAccrual and LastYearEndAccrual
     * (ledger transaction type 0), the CR totals add the CR getters (type 1), and the budget
     * totals add the sections' budget getters.
     */
    private double totalMonthEndAccrualDR, totalLastYearEndAccrualDR, totalMonthEndAccrualCR,
            totalLastYearEndAccrualCR, totalMonthEndBudget, totalLastYearEndBudget;
    /**
     * String form of a ReportFormat constant; one of the four format actions sets it just before
     * executeReportExecution, which sends it as OUTPUT_TYPE.
     */
    private String reportExportFormat;

    public IncomeStmtReportBean() {
    }

    /**
     * Action for the in-page report. It requires a balance date, resolves the financial years, and
     * builds sections only when the current year is found. If no year matches, nothing is built,
     * no message is posted, and tranAccountSectionList keeps its previous contents.
     */
    public String buildReportParameters() {
        // Every action here takes the request-scoped message bean, creating and storing one when
        // absent so that later insertMessage calls in the same request reach the same instance.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // Without a date, retrieveFinancialYear would pass null to DateUtil.getYear, so the action
        // stops here with an error message.
        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Report", "error-mssg");
            return "";
        }
        // Must run before buildTransactionReport: it sets financialYear and the two year IDs in
        // report that the ledger queries filter on.
        retrieveFinancialYear();
        if (financialYear != null) {
            buildTransactionReport();
        }
        return "";
    }

    /**
     * Same validation as the other format actions; only the format constant differs. Unlike
     * buildReportParameters, it builds no section list and ends in a redirect.
     */
    public String pdfReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
            return "";
        }
        // Set before executeReportExecution, which reads this field while building the URL.
        reportExportFormat = ReportFormat.PDF.toString();
        executeReportExecution();
        return "";
    }

    /**
     * HTML variant of pdfReportFormatSelected: same date check and message, then the HTML format
     * and a redirect.
     */
    public String htmlReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
            return "";
        }

        reportExportFormat = ReportFormat.HTML.toString();
        executeReportExecution();
        return "";
    }

    /**
     * RTF variant of the same flow: date check, format set, redirect.
     */
    public String rtfReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
            return "";
        }

        reportExportFormat = ReportFormat.RTF.toString();
        executeReportExecution();
        return "";
    }

    /**
     * XLS variant of the same flow: date check, format set, redirect.
     */
    public String xlsReportFormatSelected() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        if (report.getBalanceDate() == null) {
            applicationMessageBean.insertMessage("Select a Balance Date with which to run the Balance Sheet Report", "error-mssg");
            return "";
        }
        reportExportFormat = ReportFormat.XLS.toString();
        executeReportExecution();
        return "";
    }

    /**
     * Resolves the financial years again and, when the current year exists, redirects to the
     * report servlet. It does not check the balance date itself; each format action checks it
     * before calling here. With no matching year no URL is built, and reportEngineURL keeps its
     * old value.
     */
    public void executeReportExecution() {
        retrieveFinancialYear();
        if (financialYear != null) {
            // Each value is followed by a brace suffix kept exactly as written, and parameters are
            // joined with &. For context root /app, year ID 5 and previous year ID 4 the result is
            // /app/DynamoServlet?reportEndDate=<date>{D}&financialYearID=5{I}&OUTPUT_TYPE=<format>{S}&Template=FinultimatePrime/incomestatement.html{S}&prevFinancialYearID=4{I}.
            // Values are appended without URL encoding.
            reportEngineURL
                    = new StringBuilder()
                    .append(CommonBean.getContextRoot())
                    .append("/DynamoServlet")
                    // Add Report Parameters Next
                    .append("?reportEndDate=")
                    .append(DateUtil.getDateAsString(report.getBalanceDate()))
                    .append("{D}")
                    .append("&financialYearID=")
                    .append(report.getFinancialYearID())
                    .append("{I}&")
                    .append("OUTPUT_TYPE")
                    .append("=")
                    .append(reportExportFormat)
                    .append("{S}&")
                    .append("Template")
                    .append("=")
                    .append("FinultimatePrime/incomestatement.html")
                    .append("{S}")
                    .append("&")
                    .append("prevFinancialYearID=")
                    .append(report.getPrevFinancialYearID())
                    .append("{I}")
                    // End Reports Parameter
                    .toString();
            try {
                // A failed redirect is printed as a stack trace and swallowed; no message reaches
                // the user and reportEngineURL still holds the new URL.
                FacesContext.getCurrentInstance().getExternalContext().redirect(reportEngineURL);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Looks up the financial year by the balance date's calendar year N through the session
     * FinancialYearBean, then looks up year N - 1 for the comparison figures. The current year's
     * ID is written to report only when that year is found. Otherwise report keeps whatever IDs it
     * held, but financialYear is null, so callers use neither.
     */
    public void retrieveFinancialYear() {
        hasParameters = true;
        int yearOfBalance = DateUtil.getYear(report.getBalanceDate());
        // The session bean is created and registered when absent, so later lookups in the same
        // session reuse it.
        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if(financialYearBean == null){
        	financialYearBean = new FinancialYearBean();
        	CommonBean.setBeanToContext("#{sessionScope.financialYearBean}",FinancialYearBean.class, financialYearBean);
        }
        // Overwritten on every call, including with null when no year matches.
        financialYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance);
        if (financialYear != null) {
            report.setFinancialYearID(financialYear.getFinancialYearID());
            hasParameters = false;
            // A missing previous year is not an error. prevFinancialYearID is set back to the
            // report's default when none is found.
            FinancialYearEntity finYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance - 1);
            // The ID of year N - 1 is stored for the last-year ledger read in
            // buildReportByAcctGroup.
            if (finYear != null) {
                report.setPrevFinancialYearID(finYear.getFinancialYearID());
            } else {
                report.setPrevFinancialYearID(new BalanceSheetReport().getPrevFinancialYearID());
            }
        }
    }

    /**
     * Builds sections 1, 6, 2, 3 and 7 in that order, which is also their order in
     * tranAccountSectionList. Section 1 uses normal balance 1 and the rest use 0, which decides
     * the side on which buildReportByAcctGroup nets an account's debits and credits. An exception
     * from any section stops the remaining ones: sections already added stay in the list, the
     * totals stay partial, and the exception text is posted as an error message.
     */
    public void buildTransactionReport() {
        // Each build replaces the section list with a fresh one and resets the totals.
        tranAccountSectionList = new java.util.ArrayList<TransactionAccountSection>();
        totalMonthEndAccrualDR = totalLastYearEndAccrualDR = totalMonthEndAccrualCR = totalLastYearEndAccrualCR = totalMonthEndBudget = totalLastYearEndBudget = 0;
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        try { 
            // Section 1 nets accounts that have both debit and credit activity onto the credit
            // side, so those accounts add to the CR totals rather than the DR ones.
            TransactionAccountSection sectionTranAccount = buildReportByAcctSection(1, 1 /*Credit Normal Balance*/);
            // The bean totals are added to, not assigned. They return to 0 at the start of each
            // build.
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            tranAccountSectionList.add(sectionTranAccount);
            
            // Sections 6, 2, 3 and 7 net onto the debit side, so an account with more credits than
            // debits shows a negative debit figure rather than a credit.
            sectionTranAccount = buildReportByAcctSection(6, 0 /*Debit Normal Balance*/);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            tranAccountSectionList.add(sectionTranAccount);

            sectionTranAccount = buildReportByAcctSection(2, 0 /*Debit Normal Balance*/);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            tranAccountSectionList.add(sectionTranAccount);

            sectionTranAccount = buildReportByAcctSection(3, 0 /*Debit Normal Balance*/);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            tranAccountSectionList.add(sectionTranAccount);

            sectionTranAccount = buildReportByAcctSection(7, 0 /*Debit Normal Balance*/);
            totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
            totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
            totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
            totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
            totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
            totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
            tranAccountSectionList.add(sectionTranAccount);

        } catch (Exception ex) {
            // The trace is printed and the message posted, and the method then returns normally
            // with whatever was built so far.
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }

    /**
     * Returns an empty section, never null, when the ID matches no account section, so the
     * caller's additions add zero. Otherwise it copies the section name and balance date, then
     * merges every group of that section. Each group's kept accounts are appended to one flat
     * list, and its four accrual sums are added to the section's. Budget fields are not set here.
     */
    public TransactionAccountSection buildReportByAcctSection(int accountSectionID, int normalBalance) throws Exception {
        // Retrieve Account Section
        TransactionAccountSection tranAcctSection = new TransactionAccountSection();
        // Each of the three session beans is fetched, or created and registered when absent, as in
        // retrieveFinancialYear.
        GLAccountSectionBean glAccountSectionBean = (GLAccountSectionBean) CommonBean.getBeanFromContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class);
        if(glAccountSectionBean == null){
        	glAccountSectionBean = new GLAccountSectionBean();
        	CommonBean.setBeanToContext("#{sessionScope.glAccountSectionBean}",GLAccountSectionBean.class, glAccountSectionBean);
        }
        GLAccountGroupBean accountGroupBean = (GLAccountGroupBean) CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
        if(accountGroupBean == null){
        	accountGroupBean = new GLAccountGroupBean();
        	CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}",GLAccountGroupBean.class, accountGroupBean);
        }
        GLAccountBudgetBean glAccountBudgetBean = (GLAccountBudgetBean) CommonBean.getBeanFromContext("#{sessionScope.glAccountBudgetBean}", GLAccountBudgetBean.class);
        if(glAccountBudgetBean == null){
        	glAccountBudgetBean = new GLAccountBudgetBean();
        	CommonBean.setBeanToContext("#{sessionScope.glAccountBudgetBean}",GLAccountBudgetBean.class, glAccountBudgetBean);
        }
        // Retrieve section by Account Section ID
        GLAccountSectionEntity accountSection = glAccountSectionBean.findAccountSection(accountSectionID);
        if (accountSection != null) {
            // set the section data
            tranAcctSection.setSectionName(accountSection.getSectionName());
            // The section and each of its groups carry the balance date as their month-end date.
            tranAcctSection.setMonthEndDate(report.getBalanceDate());

            // Get all account group in the section and iterate...
            List<GLAccountGroupEntity> acctGroupList = accountGroupBean.findAccountGroupListBySectionID(accountSectionID);
            // Groups are merged in the order findAccountGroupListBySectionID returns them, and
            // that order carries over to the accounts in the section's list.
            for (GLAccountGroupEntity accountGroup : acctGroupList) {
                TransactionAccountGroup tranAcctGroup = buildReportByAcctGroup(accountGroup, normalBalance);
                tranAcctSection.getTransactAccountList().addAll(tranAcctGroup.getTransactAccountList());
                tranAcctSection.setLastYearEndAccrual(tranAcctSection.getLastYearEndAccrual() + tranAcctGroup.getLastYearEndAccrual());
                tranAcctSection.setMonthEndAccrual(tranAcctSection.getMonthEndAccrual() + tranAcctGroup.getMonthEndAccrual());
                tranAcctSection.setLastYearEndAccrualCR(tranAcctSection.getLastYearEndAccrualCR() + tranAcctGroup.getLastYearEndAccrualCR());
                tranAcctSection.setMonthEndAccrualCR(tranAcctSection.getMonthEndAccrualCR() + tranAcctGroup.getMonthEndAccrualCR());
            }
        }
        return tranAcctSection;
    }

    /**
     * Turns one account group into a TransactionAccountGroup. For each chart account in the group
     * it reads the previous-year ledger entries, then the current-year entries from the financial
     * year start to the balance date. The current-year figures then decide whether the account is
     * listed. A null group yields an empty group object.
     */
    public TransactionAccountGroup buildReportByAcctGroup(GLAccountGroupEntity accountGroup, int normalBalance) throws Exception {
        // The remote persistence manager is located on each call, so once per group.
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        TransactionAccountGroup tranAcctGroup = new TransactionAccountGroup();

        if (accountGroup != null) {
            // Set the account Name
            tranAcctGroup.setGroupName(accountGroup.getAccountGroupName());
            tranAcctGroup.setMonthEndDate(report.getBalanceDate());
            // Set the Account Chart Search Criteria
            GLAccountChartEntity accountChartCriteria = new GLAccountChartEntity();
            accountChartCriteria.setAccountGroupID(accountGroup.getAccountGroupID());
            // The criteria carry only the group ID. Each result is cast to GLAccountChartEntity;
            // any other type throws ClassCastException, which ends the whole build in
            // buildTransactionReport.
            List<AbstractEntity> accountEntityList = dataServer.findData(accountChartCriteria);
            for (AbstractEntity entity : accountEntityList) {
                GLAccountChartEntity account = (GLAccountChartEntity) entity;
                // Create a transaction account for this account
                TransactionAccount accountTran = new TransactionAccount();
                accountTran.setAccountCode(account.getAccountCode());
                accountTran.setAccountName(account.getAccountName());

                // add tranaction to account for last financial year
                GLAccountBookEntity glBookCriteria = new GLAccountBookEntity();
                glBookCriteria.setAccountCode(account.getAccountCode());
                // This lookup filters only on account code and previous financial year ID, with no
                // date range. If no previous year was found, the ID holds the report's default
                // value, 0, which is no criterion, so nothing is read.
                glBookCriteria.setFinancialYearID(report.getPrevFinancialYearID());
                List<AbstractEntity> glBookEntityList = report.getPrevFinancialYearID() == 0 ? new java.util.ArrayList<AbstractEntity>() : dataServer.findData(glBookCriteria);
                // Previous-year entries of type 0 add to the debit figure and type 1 to the credit
                // figure, on the account and the group at once; other types are ignored. Because
                // the group is updated here, its last-year sums include accounts that the listing
                // rule below leaves out, such as an account with no current-year activity.
                for (AbstractEntity glBookEntity : glBookEntityList) {
                    GLAccountBookEntity glBook = (GLAccountBookEntity) glBookEntity;
                    if (glBook.getTransactionType() == 0) {
                        accountTran.setLastYearEndAccrual(accountTran.getLastYearEndAccrual() + glBook.getAmount());
                        tranAcctGroup.setLastYearEndAccrual(tranAcctGroup.getLastYearEndAccrual() + glBook.getAmount());
                    } else if (glBook.getTransactionType() == 1) {
                        accountTran.setLastYearEndAccrualCR(accountTran.getLastYearEndAccrualCR() + glBook.getAmount());
                        tranAcctGroup.setLastYearEndAccrualCR(tranAcctGroup.getLastYearEndAccrualCR() + glBook.getAmount());
                    }
                }


                // add tranaction to account for this financial year
                glBookCriteria = new GLAccountBookEntity();
                glBookCriteria.setAccountCode(account.getAccountCode());
                // The current-year read filters on the current year ID as well as on the postDate
                // range built below.
                glBookCriteria.setFinancialYearID(report.getFinancialYearID());

                // Now run range search for the transaction book
                QueryRange queryRange = new QueryRange();
                QueryFieldData queryFieldData = new QueryFieldData();
                FieldData fieldData = new FieldData();
                fieldData.setFieldName("postDate");
                // With the Oracle SQL style both bounds are passed as date strings from DateUtil;
                // otherwise the Date objects are passed directly.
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
                // The range is stored under the name of the field it constrains.
                glBookCriteria.getQueryRangeMap().put("postDate", queryRange);
                glBookEntityList = dataServer.findData(glBookCriteria);
                // Current-year amounts are added to the account only; the group receives them
                // after the netting below.
                for (AbstractEntity glBookEntity : glBookEntityList) {
                    GLAccountBookEntity glBook = (GLAccountBookEntity) glBookEntity;
                    if (glBook.getTransactionType() == 0) {
                        accountTran.setMonthEndAccrual(accountTran.getMonthEndAccrual() + glBook.getAmount());
                    } else if (glBook.getTransactionType() == 1) {
                        accountTran.setMonthEndAccrualCR(accountTran.getMonthEndAccrualCR() + glBook.getAmount());
                    }
                }
                // The listing rule uses the current-year figures only. When both are zero the
                // account is dropped and the group is unchanged, even if it had last-year
                // activity. When one side is non-zero the account is listed as is and both figures
                // add to the group, whatever the normal balance, so a credit-normal account with
                // only debit 150 stays debit 150.
                if (accountTran.getMonthEndAccrual() == 0 && accountTran.getMonthEndAccrualCR() == 0) {
                    // Do Nothing
                } else if (accountTran.getMonthEndAccrual() != 0 && accountTran.getMonthEndAccrualCR() != 0) {
                    // Check the normal Balance
                    if (normalBalance == 0) {
                        // Debit-normal netting: debit 500 and credit 200 become debit 300 and
                        // credit 0, and the group debit grows by 300. Debit 200 and credit 500
                        // give debit -300.
                        accountTran.setMonthEndAccrual(accountTran.getMonthEndAccrual() - accountTran.getMonthEndAccrualCR());
                        tranAcctGroup.setMonthEndAccrual(tranAcctGroup.getMonthEndAccrual() + accountTran.getMonthEndAccrual());
                        accountTran.setMonthEndAccrualCR(0);
                    } else if (normalBalance == 1) {
                        // Credit-normal netting: debit 200 and credit 500 become credit 300 and
                        // debit 0, and the group credit grows by 300.
                        accountTran.setMonthEndAccrualCR(accountTran.getMonthEndAccrualCR() - accountTran.getMonthEndAccrual());
                        tranAcctGroup.setMonthEndAccrualCR(tranAcctGroup.getMonthEndAccrualCR() + accountTran.getMonthEndAccrualCR());
                        accountTran.setMonthEndAccrual(0);
                    }
                    // Equal debit and credit net to 0, and the account is dropped. With a
                    // normalBalance other than 0 or 1 neither branch ran, so the account is listed
                    // with both figures while the group sums are left unchanged.
                    if (accountTran.getMonthEndAccrual() == 0 && accountTran.getMonthEndAccrualCR() == 0) {
                        // Do Nothing Here
                    } else {
                        tranAcctGroup.getTransactAccountList().add(accountTran);
                    }
                } else {
                    tranAcctGroup.getTransactAccountList().add(accountTran);
                    tranAcctGroup.setMonthEndAccrual(tranAcctGroup.getMonthEndAccrual() + accountTran.getMonthEndAccrual());
                    tranAcctGroup.setMonthEndAccrualCR(tranAcctGroup.getMonthEndAccrualCR() + accountTran.getMonthEndAccrualCR());
                }
            }
        }

        return tranAcctGroup;
    }

    /**
     * Resets the bean for a new report. report is replaced, so the balance date and year IDs are
     * gone, and the totals return to 0. The section list is cleared in place, so a reference
     * obtained earlier from getTranAccountSectionList empties too. hasParameters and
     * reportExportFormat keep their values.
     */
    public String clearCache() {
        report = new BalanceSheetReport();
        reportEngineURL = "";
        financialYear = new FinancialYearEntity();
        totalMonthEndAccrualDR = 0;
        totalLastYearEndAccrualDR = 0;
        totalMonthEndAccrualCR = 0;
        totalLastYearEndAccrualCR = 0;
        totalMonthEndBudget = 0;
        totalLastYearEndBudget = 0;
        if (tranAccountSectionList != null) {
            tranAccountSectionList.clear();
        }
        return "";
    }

    /**
     * @return the report
     */
    public BalanceSheetReport getReport() {
        return report;
    }

    /**
     * @param report the report to set
     */
    public void setReport(BalanceSheetReport report) {
        // Replacing the report also replaces its year IDs; the next retrieveFinancialYear call
        // sets them again when a year matches.
        this.report = report;
    }

    /**
     * @return the hasParameters
     */
    public boolean isHasParameters() {
        return hasParameters;
    }

    /**
     * @param hasParameters the hasParameters to set
     */
    public void setHasParameters(boolean hasParameters) {
        this.hasParameters = hasParameters;
    }

    /**
     * @return the reportEngineURL
     */
    public String getReportEngineURL() {
        return reportEngineURL;
    }

    /**
     * @param reportEngineURL the reportEngineURL to set
     */
    public void setReportEngineURL(String reportEngineURL) {
        this.reportEngineURL = reportEngineURL;
    }

    /**
     * @return the tranAccountSectionList
     */
    public List<TransactionAccountSection> getTranAccountSectionList() {
        // Null before the first build, including when only the format actions have run in this
        // session.
        return tranAccountSectionList;
    }

    /**
     * @param tranAccountSectionList the tranAccountSectionList to set
     */
    public void setTranAccountSectionList(List<TransactionAccountSection> tranAccountSectionList) {
        this.tranAccountSectionList = tranAccountSectionList;
    }

    /**
     * @return the totalMonthEndBudget
     */
    public double getTotalMonthEndBudget() {
        // Sum of the sections' month-end budget getters from the last build.
        return totalMonthEndBudget;
    }

    /**
     * @param totalMonthEndBudget the totalMonthEndBudget to set
     */
    public void setTotalMonthEndBudget(double totalMonthEndBudget) {
        this.totalMonthEndBudget = totalMonthEndBudget;
    }

    /**
     * @return the totalLastYearEndBudget
     */
    public double getTotalLastYearEndBudget() {
        return totalLastYearEndBudget;
    }

    /**
     * @param totalLastYearEndBudget the totalLastYearEndBudget to set
     */
    public void setTotalLastYearEndBudget(double totalLastYearEndBudget) {
        this.totalLastYearEndBudget = totalLastYearEndBudget;
    }

    /**
     * @return the totalMonthEndAccrualDR
     */
    public double getTotalMonthEndAccrualDR() {
        return totalMonthEndAccrualDR;
    }

    /**
     * @param totalMonthEndAccrualDR the totalMonthEndAccrualDR to set
     */
    public void setTotalMonthEndAccrualDR(double totalMonthEndAccrualDR) {
        this.totalMonthEndAccrualDR = totalMonthEndAccrualDR;
    }

    /**
     * @return the totalLastYearEndAccrualDR
     */
    public double getTotalLastYearEndAccrualDR() {
        return totalLastYearEndAccrualDR;
    }

    /**
     * @param totalLastYearEndAccrualDR the totalLastYearEndAccrualDR to set
     */
    public void setTotalLastYearEndAccrualDR(double totalLastYearEndAccrualDR) {
        this.totalLastYearEndAccrualDR = totalLastYearEndAccrualDR;
    }

    /**
     * @return the totalMonthEndAccrualCR
     */
    public double getTotalMonthEndAccrualCR() {
        return totalMonthEndAccrualCR;
    }

    /**
     * @param totalMonthEndAccrualCR the totalMonthEndAccrualCR to set
     */
    public void setTotalMonthEndAccrualCR(double totalMonthEndAccrualCR) {
        this.totalMonthEndAccrualCR = totalMonthEndAccrualCR;
    }

    /**
     * @return the totalLastYearEndAccrualCR
     */
    public double getTotalLastYearEndAccrualCR() {
        return totalLastYearEndAccrualCR;
    }

    /**
     * @param totalLastYearEndAccrualCR the totalLastYearEndAccrualCR to set
     */
    public void setTotalLastYearEndAccrualCR(double totalLastYearEndAccrualCR) {
        this.totalLastYearEndAccrualCR = totalLastYearEndAccrualCR;
    }
}

/*
 * Session-scoped JSF bean that builds a profit and loss report for the balance date held in
 * report, either as an on-page table or as a redirect to the DynamoServlet report engine in a
 * chosen format. Each action first requires a balance date. retrieveFinancialYear then maps its
 * calendar year to current and previous financial year IDs. buildTransactionReport walks sections,
 * groups and chart accounts, sums ledger debits and credits per account, and rolls them up into
 * section rows and grand totals. The group query reads the shared financialYear field, so it must
 * be resolved before any build.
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
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

@ManagedBean(name = "profitAndLossReportBean")
@SessionScoped
public class ProfitAndLossReportBean implements Serializable {

/**
 * Holds the user's balance date and receives the current and previous financial year IDs from
 * retrieveFinancialYear; clearCache swaps it for a fresh instance.
 */
private BalanceSheetReport report = new BalanceSheetReport();
/**
 * Set to true at the start of each lookup and cleared only when a financial year matches the
 * balance date's year, so it stays true after a failed lookup.
 */
private boolean hasParameters;
private String reportEngineURL = "";
/**
 * Null until the first build. Sections appear in the order they are built, each holding its
 * accounts flattened across its groups.
 */
private List<TransactionAccountSection> tranAccountSectionList;

/**
 * Its start date is the lower bound of the current-year ledger query. It is null when the last
 * lookup found no matching year.
 */
private FinancialYearEntity financialYear;
/**
 * This and the five totals below are grand totals summed over the sections of the last build.
 */
private double totalMonthEndAccrualDR;
private double totalLastYearEndAccrualDR;
private double totalMonthEndAccrualCR;
private double totalLastYearEndAccrualCR;
private double totalMonthEndBudget;
private double totalLastYearEndBudget;
/**
 * Stored by each format action and read by executeReportExecution as the OUTPUT_TYPE value.
 */
private String reportExportFormat;

public ProfitAndLossReportBean() {
    super();
    }

public String buildReportParameters() {
    ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
    if(applicationMessageBean == null) {
        applicationMessageBean = new ApplicationMessageBean();
        CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
    // A blank message is posted before validation, so any error below is added after it.
    applicationMessageBean.insertMessage("", "");
    
    // Without a date, retrieveFinancialYear would have no year to read, so the action stops here
    // with an error message.
    if(report.getBalanceDate() == null) {
        applicationMessageBean.insertMessage("Select a Balance Date with which to run the Report", "error-mssg");
        return "";
        }
        
    // If no financial year matches, nothing is built and no message is posted, so the previous
    // section list and totals stay on screen.
    retrieveFinancialYear();
    if(financialYear != null) {
        buildTransactionReport();
        }
    return "";
    }

public String pdfReportFormatSelected() {
    ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
    if(applicationMessageBean == null) {
        applicationMessageBean = new ApplicationMessageBean();
        CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
    applicationMessageBean.insertMessage("", "");
    
    if(report.getBalanceDate() == null) {
        applicationMessageBean.insertMessage("Select a Balance Date with which to run the Report", "error-mssg");
        return "";
        }

    // Set before the call because executeReportExecution builds the URL from this field rather
    // than from a parameter.
    reportExportFormat = ReportFormat.PDF.toString();
    executeReportExecution();
    return "";
    }

public String htmlReportFormatSelected() {
    ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
    if(applicationMessageBean == null) {
        applicationMessageBean = new ApplicationMessageBean();
        CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
    applicationMessageBean.insertMessage("", "");
    
    if(report.getBalanceDate() == null) {
        applicationMessageBean.insertMessage("Select a Balance Date with which to run the Report", "error-mssg");
        return "";
        }
        
    reportExportFormat = ReportFormat.HTML.toString();
    executeReportExecution();
    return "";
    }

public String rtfReportFormatSelected() {
    ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
    if(applicationMessageBean == null) {
        applicationMessageBean = new ApplicationMessageBean();
        CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
    applicationMessageBean.insertMessage("", "");
    
    if(report.getBalanceDate() == null) {
        applicationMessageBean.insertMessage("Select a Balance Date with which to run the Report", "error-mssg");
        return "";
        }

    reportExportFormat = ReportFormat.RTF.toString();
    executeReportExecution();
    return "";
    }

public String xlsReportFormatSelected() {
    ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
    if(applicationMessageBean == null) {
        applicationMessageBean = new ApplicationMessageBean();
        CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
    applicationMessageBean.insertMessage("", "");
    
    if(report.getBalanceDate() == null) {
        applicationMessageBean.insertMessage("Select a Balance Date with which to run the Report", "error-mssg");
        return "";
        }

    reportExportFormat = ReportFormat.XLS.toString();
    executeReportExecution();
    return "";
    }

public void retrieveFinancialYear() {
    hasParameters = true;
    // Uses the calendar year of the balance date: a date in year N looks up year number N, and N -
    // 1 for the previous year.
    int yearOfBalance = DateUtil.getYear(report.getBalanceDate());

    // The session bean is created and stored when absent, so later lookups in the same session
    // reuse it.
    FinancialYearBean financialYearBean = (FinancialYearBean)CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
    if(financialYearBean == null) {
        financialYearBean = new FinancialYearBean();
        CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }

    // When this is null, report keeps whatever financialYearID it had before, and callers test
    // financialYear before using it.
    financialYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance);
    if(financialYear != null) {
        report.setFinancialYearID(financialYear.getFinancialYearID());
            hasParameters = false;
            FinancialYearEntity finYear = financialYearBean.findFinancialYearByYearNo(yearOfBalance - 1);
            if(finYear != null) {
                report.setPrevFinancialYearID(finYear.getFinancialYearID());
                }
            else {
                // Resets to a new report's default so that a previous-year ID left from an earlier
                // run is not reused, which makes buildReportByAcctGroup skip the previous-year
                // query.
                report.setPrevFinancialYearID(new BalanceSheetReport().getPrevFinancialYearID());
                }
            }
        }
public void executeReportExecution() {
    // The financial year is resolved again here because the export actions reach this method
    // without calling buildReportParameters.
    retrieveFinancialYear();
    if(financialYear != null) {
        // Each value carries a type suffix: {D} after the date, {I} after the two IDs and {S}
        // after the output type and template path. The template path is fixed, so only the date,
        // the IDs and the format change between runs.
        reportEngineURL = new StringBuilder().append(CommonBean.getContextRoot()).append("/DynamoServlet")
                .append("?")
                    .append("reportEndDate").append("=").append(DateUtil.getDateAsString(report.getBalanceDate())).append("{D}")
                    .append("&").append("financialYearID").append("=").append(report.getFinancialYearID()).append("{I}")
                    .append("&").append("OUTPUT_TYPE").append("=")
                        .append(reportExportFormat).append("{S}")
                    .append("&").append("Template").append("=")
                        .append("FinultimatePrime/profitandloss.html").append("{S}")
                    .append("&").append("prevFinancialYearID").append("=").append(report.getPrevFinancialYearID()).append("{I}")
                .toString();

        try {
            // A failed redirect is printed and swallowed, so the user gets no message and the
            // action still returns normally.
            FacesContext.getCurrentInstance().getExternalContext().redirect(reportEngineURL);
        } catch (Exception ex) {
            ex.printStackTrace();
            }
        }
    }

/**
 * The six total fields are zeroed at the start of each call, and the section list is replaced on
 * every call.
 */
public void buildTransactionReport() {
    tranAccountSectionList = new ArrayList<TransactionAccountSection>();
    totalMonthEndAccrualDR = 0;
    totalLastYearEndAccrualDR = 0;
    totalMonthEndAccrualCR = 0;
    totalLastYearEndAccrualCR = 0;
    totalMonthEndBudget = 0;
    totalLastYearEndBudget = 0;
    ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
    if(applicationMessageBean == null) {
        applicationMessageBean = new ApplicationMessageBean();
        CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
    applicationMessageBean.insertMessage("", "");
    try {
    	// Sections are built in the fixed order 1, 2, 3, 7, and the list keeps that order. Each
    	// grand total is the plain sum of the four section values: for example, section debits of
    	// 100, 200, 0 and 50 give totalMonthEndAccrualDR 350.
    	TransactionAccountSection sectionTranAccount = buildReportByAcctSection(1);
    	totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
        totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
        totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
        totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
        totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
        totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
    	tranAccountSectionList.add(sectionTranAccount);
    	
    	sectionTranAccount = buildReportByAcctSection(2);
    	totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
        totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
        totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
        totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
        totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
        totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
    	tranAccountSectionList.add(sectionTranAccount);
    	
    	sectionTranAccount = buildReportByAcctSection(3);
    	totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
        totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
        totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
        totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
        totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
        totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
    	tranAccountSectionList.add(sectionTranAccount);
    	
    	sectionTranAccount = buildReportByAcctSection(7);
    	totalMonthEndAccrualDR += sectionTranAccount.getMonthEndAccrual();
        totalLastYearEndAccrualDR += sectionTranAccount.getLastYearEndAccrual();
        totalMonthEndAccrualCR += sectionTranAccount.getMonthEndAccrualCR();
        totalLastYearEndAccrualCR += sectionTranAccount.getLastYearEndAccrualCR();
        totalMonthEndBudget += sectionTranAccount.getMonthEndBudget();
        totalLastYearEndBudget += sectionTranAccount.getLastYearEndBudget();
    	tranAccountSectionList.add(sectionTranAccount);
        }
    catch (Exception ex) {
        // Sections added before the failure stay in the list, and the totals keep their partial
        // sums. The exception text is shown as an error message.
        ex.printStackTrace();
        applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
    }

/**
 * Returns a section for any ID. An ID with no matching section yields one whose name, date,
 * accounts and sums are left as a new instance has them. The section's four accrual sums are
 * totals over its groups.
 */
public TransactionAccountSection buildReportByAcctSection(int accountSectionID) throws Exception {
	TransactionAccountSection tranAcctSection = new TransactionAccountSection();

    // Each helper bean is looked up in session scope and created and stored if absent, so repeated
    // sections share the same instances.
    GLAccountSectionBean glAccountSectionBean = (GLAccountSectionBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class);
    if(glAccountSectionBean == null) {
        glAccountSectionBean = new GLAccountSectionBean();
        CommonBean.setBeanToContext("#{sessionScope.glAccountSectionBean}", GLAccountSectionBean.class, glAccountSectionBean);
    	}
    GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
    if(accountGroupBean == null) {
        accountGroupBean = new GLAccountGroupBean();
        CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
        }
    
    GLAccountBudgetBean glAccountBudgetBean = (GLAccountBudgetBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountBudgetBean}", GLAccountBudgetBean.class);
    if(glAccountBudgetBean == null) {
        glAccountBudgetBean = new GLAccountBudgetBean();
        CommonBean.setBeanToContext("#{sessionScope.glAccountBudgetBean}", GLAccountBudgetBean.class, glAccountBudgetBean);
        }

    GLAccountSectionEntity accountSection = glAccountSectionBean.findAccountSection(accountSectionID);
    if(accountSection != null) {
    	tranAcctSection.setSectionName(accountSection.getSectionName());
    	tranAcctSection.setMonthEndDate(report.getBalanceDate());

    	// Groups are processed in the order the lookup returns them, and their accounts are
    	// appended in that order.
    	List<GLAccountGroupEntity> acctGroupList = accountGroupBean.findAccountGroupListBySectionID(accountSectionID);
    	for(GLAccountGroupEntity accountGroup : acctGroupList) {
    		TransactionAccountGroup tranAcctGroup = buildReportByAcctGroup(accountGroup);
    		tranAcctSection.getTransactAccountList().addAll(tranAcctGroup.getTransactAccountList());
    		// The section copies each group's four accrual sums. Group totals already equal the
    		// sum of their accounts, so section totals equal the sum of the listed accounts.
    		tranAcctSection.setLastYearEndAccrual(tranAcctSection.getLastYearEndAccrual() + tranAcctGroup.getLastYearEndAccrual());
    		tranAcctSection.setMonthEndAccrual(tranAcctSection.getMonthEndAccrual() + tranAcctGroup.getMonthEndAccrual());
    		tranAcctSection.setLastYearEndAccrualCR(tranAcctSection.getLastYearEndAccrualCR() + tranAcctGroup.getLastYearEndAccrualCR());
    		tranAcctSection.setMonthEndAccrualCR(tranAcctSection.getMonthEndAccrualCR() + tranAcctGroup.getMonthEndAccrualCR());
    		}
        }
	return tranAcctSection;
    }
    
/**
 * Makes two ledger queries per chart account, one for the whole previous financial year and one
 * for the current year from its start to the balance date. Each query sums debit and credit
 * amounts separately into both the account row and the group totals. A null group yields an empty
 * group.
 */
public TransactionAccountGroup buildReportByAcctGroup(GLAccountGroupEntity accountGroup) throws Exception {
	// The persistence manager is located again on each call, so once per group.
	FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

    TransactionAccountGroup tranAcctGroup = new TransactionAccountGroup();
    if(accountGroup != null) {
    	tranAcctGroup.setGroupName(accountGroup.getAccountGroupName());
    	tranAcctGroup.setMonthEndDate(report.getBalanceDate());

        // A chart entity with only the group ID set serves as the search criterion for that
        // group's accounts.
        GLAccountChartEntity accountChartCriteria = new GLAccountChartEntity();
        accountChartCriteria.setAccountGroupID(accountGroup.getAccountGroupID());
        List<AbstractEntity> accountEntityList  = dataServer.findData(accountChartCriteria);
        for(AbstractEntity entity : accountEntityList) {
            GLAccountChartEntity account = (GLAccountChartEntity)entity;

            // One row is added per chart account, even when no ledger entries match, so accounts
            // with no postings show zero sums.
            TransactionAccount accountTran = new TransactionAccount();
            accountTran.setAccountCode(account.getAccountCode());
            accountTran.setAccountName(account.getAccountName());

            GLAccountBookEntity glBookCriteria = new GLAccountBookEntity();
            glBookCriteria.setAccountCode(account.getAccountCode());
            glBookCriteria.setFinancialYearID(report.getPrevFinancialYearID());
            // This query covers the whole previous financial year with no date range. If no
            // previous year was found, prevFinancialYearID holds the default value of a new
            // report, 0, which is no criterion, so nothing is read.
            List<AbstractEntity> glBookEntityList  = report.getPrevFinancialYearID() == 0 ? new ArrayList<AbstractEntity>() : dataServer.findData(glBookCriteria);
            for(AbstractEntity glBookEntity : glBookEntityList) {
                GLAccountBookEntity glBook = (GLAccountBookEntity)glBookEntity;
                // transaction type 0 is a debit, 1 a credit
                if(glBook.getTransactionType() == 0) {
                    accountTran.setLastYearEndAccrual(accountTran.getLastYearEndAccrual() + glBook.getAmount());
                    tranAcctGroup.setLastYearEndAccrual(tranAcctGroup.getLastYearEndAccrual() + glBook.getAmount());
                    }
                else if(glBook.getTransactionType() == 1) {
                    accountTran.setLastYearEndAccrualCR(accountTran.getLastYearEndAccrualCR() + glBook.getAmount());
                    tranAcctGroup.setLastYearEndAccrualCR(tranAcctGroup.getLastYearEndAccrualCR() + glBook.getAmount());
                    }
                }

            // A fresh criteria object is used for the current-year query so that the previous-year
            // ID is replaced and the range below applies only here.
            glBookCriteria = new GLAccountBookEntity();
            glBookCriteria.setAccountCode(account.getAccountCode());
            glBookCriteria.setFinancialYearID(report.getFinancialYearID());
            QueryRange queryRange = new QueryRange();
            QueryFieldData queryFieldData = new QueryFieldData();
            FieldData fieldData = new FieldData();
            fieldData.setFieldName("postDate");
            // Oracle-style SQL gets the date formatted as a string, while other styles get the
            // date object itself.
            if(CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                fieldData.setFieldValue(DateUtil.getDateAsString(financialYear.getStartDate()));
                }
            else {
                fieldData.setFieldValue(financialYear.getStartDate());
                }
            queryFieldData.setFieldData(fieldData);
            // Together with the upper bound below, this makes the range inclusive at both ends:
            // entries posted on the year's start date and on the balance date are counted.
            queryFieldData.setFieldOperator(">=");
            queryRange.setLowerBoundField(queryFieldData);

            queryFieldData = new QueryFieldData();
            fieldData = new FieldData();
            fieldData.setFieldName("postDate");
            if(CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
                fieldData.setFieldValue(DateUtil.getDateAsString(report.getBalanceDate()));
                }
            else {
                fieldData.setFieldValue(report.getBalanceDate());
                }
            queryFieldData.setFieldData(fieldData);
            queryFieldData.setFieldOperator("<=");
            queryRange.setUpperBoundField(queryFieldData);
            // The range is keyed by the same field name it bounds.
            glBookCriteria.getQueryRangeMap().put("postDate", queryRange);

            // For example, debits of 100 and 50 and one credit of 30 in range add 150 to
            // monthEndAccrual and 30 to monthEndAccrualCR for both the account and the group.
            glBookEntityList  = dataServer.findData(glBookCriteria);
            for(AbstractEntity glBookEntity : glBookEntityList) {
                GLAccountBookEntity glBook = (GLAccountBookEntity)glBookEntity;
                if(glBook.getTransactionType() == 0) {
                    accountTran.setMonthEndAccrual(accountTran.getMonthEndAccrual() + glBook.getAmount());
                    tranAcctGroup.setMonthEndAccrual(tranAcctGroup.getMonthEndAccrual() + glBook.getAmount());
                    }
                else if(glBook.getTransactionType() == 1) {
                    accountTran.setMonthEndAccrualCR(accountTran.getMonthEndAccrualCR() + glBook.getAmount());
                    tranAcctGroup.setMonthEndAccrualCR(tranAcctGroup.getMonthEndAccrualCR() + glBook.getAmount());
                    }
                }
            tranAcctGroup.getTransactAccountList().add(accountTran);
            }
    	}
	return tranAcctGroup;
    }

/**
 * financialYear becomes an empty entity rather than null, and hasParameters keeps its value. The
 * section list is emptied in place, so a view holding the same list sees it empty.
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
    if(tranAccountSectionList != null) {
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
    // Null before the first build, and emptied in place rather than replaced by clearCache.
    return tranAccountSectionList;
    }

/**
 * @param tranAccountSectionList the tranAccountSectionList to set
 */
public void setTranAccountSectionList(
        List<TransactionAccountSection> tranAccountSectionList) {
    this.tranAccountSectionList = tranAccountSectionList;
    }

/**
 * @return the totalMonthEndBudget
 */
public double getTotalMonthEndBudget() {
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

/*
 * Turns a payment into printable cheque fields, and first records a matching general-ledger
 * journal when journals already exist for the payment's requisition. processChequePayment finds or
 * creates the session-scoped journal and financial-year beans, saves one unposted journal for the
 * payment, then calls generateChequeReport. That method reads per-line character limits from
 * application properties and wraps the amount in words over up to three lines and the payee name
 * over two side lines. It stores the resulting ChequeReport both in the cheque field and as an
 * HTTP session attribute keyed by requisition number.
 */
package com.pelbevo.finance.requisition.beans;

import com.codrellica.projects.commons.money.MoneyHandler;
import com.quametro.finance.gledger.beans.FinancialYearBean;
import com.quametro.finance.gledger.beans.GLJournalEntryBean;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.requisition.entities.ChequeReport;
import com.pelbevo.finance.requisition.entities.PaymentEntity;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

@SessionScoped
@ManagedBean(name="chequeReportBean")
public class ChequeReportBean  implements Serializable{

	/**
	 * Each property key pairs with the default below it, which is used when the property has no
	 * value; the defaults are passed as strings and parsed back to int.
	 */
	private static final String LINE_1_MAX_CHAR_KEY = "CHQ_LINE_1_MAX_CHAR";
	private static final int LINE_1_MAX_CHAR_DEFAULT_VALUE = 43;
	private static final String LINE_2_MAX_CHAR_KEY = "CHQ_LINE_2_MAX_CHAR";
	private static final int LINE_2_MAX_CHAR_DEFAULT_VALUE = 52;
	private static final String LINE_3_MAX_CHAR_KEY = "CHQ_LINE_3_MAX_CHAR";
	private static final int LINE_3_MAX_CHAR_DEFAULT_VALUE = 52;
	private static final String SIDE_MAX_CHAR_KEY = "SIDE_MAX_CHAR";
	private static final int SIDE_MAX_CHAR_DEFAULT_VALUE = 20;

	/**
	 * Replaced by a new ChequeReport on each generateChequeReport call, so it always holds the
	 * last cheque generated in this session.
	 */
	private ChequeReport cheque;
	
	public ChequeReportBean(){
		cheque = new ChequeReport();
	}
	
	public void processChequePayment(PaymentEntity payment)throws SQLException, Exception {
		// The bean is looked up in session scope and, if absent, created and registered there, so
		// later lookups in the same session reuse it; the same pattern is used for the
		// financial-year and property beans.
		GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean) CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class); 
		if (glJournalEntryBean == null){
			glJournalEntryBean = new GLJournalEntryBean();
			CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
		}
		
		glJournalEntryBean.setJournal(new GLJournalEntity());
		glJournalEntryBean.getJournal().setTransactionReference(payment.getRequistionNumber());
		// The search uses a fresh journal whose only set field is the requisition number, so its
		// results are the journals carrying that reference.
		glJournalEntryBean.searchForJournal();
			
		
		// A payment journal is written only when the search found at least one journal; with none,
		// the method goes straight to the cheque.
		if (glJournalEntryBean.getJournalList().size() > 0){
			FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class); 
			if (financialYearBean == null){
				financialYearBean = new FinancialYearBean();
				CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
			}
			// Create a GLJournalEntity to represent the payment. The financial year is set.
			MoneyHandler moneyUtil = new MoneyHandler();
			
			GLJournalEntity journal = new GLJournalEntity();
			journal.setNarration("PAYMENT OF " + moneyUtil.getMoneyDigitsInStandardForm(payment.getAmount().doubleValue()) + " TO PAYEE '" + payment.getFullName() + "'" );
			journal.setAmount(payment.getAmount().doubleValue());
			journal.setAccountCodeToCredit(payment.getCreditAccountCode());
			journal.setAccountCodeToDebit(payment.getDebitAccountCode());
			journal.setCurrencyCode(payment.getCurrencyCode());
			// The journal is saved as not yet posted.
			journal.setPostedDesc(BooleanSwitchType.FALSE);
			journal.setTransactionDate(payment.getPaymentDate());
			journal.setTransactionReference(payment.getRequistionNumber());
			journal.setTransactionSource(Constants.PROCUREMENT_TRAN_SRC_CODE);
			
			// With no current financial year the journal's financial year ID is left at whatever
			// GLJournalEntity sets by default.
			FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
			if (finYear != null){
				journal.setFinancialYearID(finYear.getFinancialYearID());
			}
			
			journal.setEntryDate(new Date());
			
			// Clearing the search results before adding means the list holds only the new payment
			// journal when saveBizJournal runs, and clearing again afterwards leaves the bean
			// empty for its next use.
			glJournalEntryBean.clearJournalList();
			glJournalEntryBean.addJournal(journal);
			glJournalEntryBean.saveBizJournal();
			glJournalEntryBean.clearJournalList();
			
		}
		
		// The cheque is generated whether or not a journal was saved.
		generateChequeReport(payment);
		
	}
	

	public void generateChequeReport(PaymentEntity payment)throws SQLException, Exception {
		int line1MaxLength = 0;
		int line2MaxLength = 0;
		int line3MaxLength = 0;
		int sideMaxLength = 0;
		
		MoneyHandler moneyUtil = new MoneyHandler();
		// The currency name is set before convertToWords so the words carry it.
		moneyUtil.setCurrency("Naira");
		
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class); 
		if (appPropBean == null){
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		
		line1MaxLength = Integer.parseInt(appPropBean.getValue(LINE_1_MAX_CHAR_KEY, String.valueOf(LINE_1_MAX_CHAR_DEFAULT_VALUE), false));
		line2MaxLength = Integer.parseInt(appPropBean.getValue(LINE_2_MAX_CHAR_KEY, String.valueOf(LINE_2_MAX_CHAR_DEFAULT_VALUE), false));
		line3MaxLength = Integer.parseInt(appPropBean.getValue(LINE_3_MAX_CHAR_KEY, String.valueOf(LINE_3_MAX_CHAR_DEFAULT_VALUE), false));
		sideMaxLength = Integer.parseInt(appPropBean.getValue(SIDE_MAX_CHAR_KEY, String.valueOf(SIDE_MAX_CHAR_DEFAULT_VALUE), false));
		
		// A fresh report is built so lines left empty by a shorter amount do not keep text from an
		// earlier cheque.
		cheque = new ChequeReport();
		cheque.setFullName(payment.getFullName());
		cheque.setAmountInFigure(moneyUtil.getMoneyDigitsInStandardForm(payment.getAmount().doubleValue()));
		cheque.setChequeDate(DateUtil.getDateAsString(new Date()));
		//Set the payment amount in words
		String moneyLine = "";
	
		moneyLine = moneyUtil.convertToWords(payment.getAmount().doubleValue()) + " Only.";
		if (moneyLine.length() > line1MaxLength){
			String subMoneyLine;

			int wordIndex = line1MaxLength;
			while (moneyLine.charAt(wordIndex) != ' '){wordIndex--;}
			// Cut the sentence at the last occurrence of empty space
			subMoneyLine = this.getSubTermsOfAmountInWords(moneyLine, wordIndex);
			cheque.setAmountInWords1(subMoneyLine);
			// Because the returned prefix ends with the space that followed its last word, the
			// remainder starts at the next word, here 'E F G H'.
			moneyLine = moneyLine.substring(subMoneyLine.length());
			
			
		}
		else{
			cheque.setAmountInWords1(moneyLine);	
			moneyLine = "";
		}
	
		if (!moneyLine.equals("")) {
			if (moneyLine.length() > line2MaxLength){
				
				String subMoneyLine;

				int wordIndex = line2MaxLength;
				while (moneyLine.charAt(wordIndex) != ' '){wordIndex--;}
				// Cut the sentence at the last occurrence of empty space
				subMoneyLine = this.getSubTermsOfAmountInWords(moneyLine, wordIndex);
				cheque.setAmountInWords2(subMoneyLine);
				moneyLine = moneyLine.substring(subMoneyLine.length());
				
			}
			else{
				cheque.setAmountInWords2(moneyLine);	
				moneyLine = "";
			}
		}

		if (!moneyLine.equals("")) {
			cheque.setAmountInWords3(moneyLine);	
		}
		

		String fullName = payment.getFullName();
		if (fullName != null){
			if (fullName.length() > sideMaxLength){
				cheque.setSideName1(fullName.substring(0,sideMaxLength-1) + "-");
				cheque.setSideName2(fullName.substring(sideMaxLength-1));
			}
			else{
				cheque.setSideName1(fullName);
			}
		}
		
		// The requisition serial is the unique HTTP session attribute name.
		HttpSession session = ((HttpServletRequest) FacesContext
				.getCurrentInstance().getExternalContext().getRequest())
				.getSession(false);
		// We cache the cheque as the HTTP session attribute.
		session.setAttribute(payment.getRequistionNumber(), cheque);
		
	}	
	/**
	 * This helper method returns the set of words in the amount in words from the beginning to the last word before the 
	 * stop index. The stop index speaks in terms of the number of characters. If in a phrase, 'A B C D E F G H ', the
	 * stop index was desired to be 9 then 'A B C D ' is the result of the operation. This can be handy for 
	 * formatting money expressed in words.
	 * @param amtInWords
	 * @param lineLength
	 * @return
	 */
	private String getSubTermsOfAmountInWords(String amtInWords, int lineLength) {
		String subTerm = "";
		// The text is split on single spaces, and each word is added back with one trailing space.
		String[] wordArray = amtInWords.split(" ");
		
		for (String amtTerm : wordArray){
			String term = subTerm + amtTerm + " ";
			// A word is kept only if the text including it and its trailing space fits within
			// lineLength; the first word that does not fit ends the loop, so later shorter words
			// are never added.
			if (term.length() > lineLength)break;
			subTerm = term;
		}
		
		return subTerm;
	}


	/**
	 * @return the cheque
	 */
	public ChequeReport getCheque() {
		return cheque;
	}

	/**
	 * @param cheque the cheque to set
	 */
	public void setCheque(ChequeReport cheque) {
		this.cheque = cheque;
	}
	
}

package com.quametro.finance.collections.beans;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.requisition.beans.SettlementBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.finance.collections.entities.ReceiptEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Collections against a payment advice: the advice is saved with its receipts, each receipt
 * mapped to the advice in RECEIPT_ADVICE_MAP. The receipt list lasts for the user's session.
 */
@SessionScoped
@ManagedBean(name = "paymentCollectionBean")
public class PaymentCollectionBean implements Serializable {
    private static final String PAYMENT_ADVICE_ID_KEY = "pay_advice_id";
    private static final String RECEIPT_ADVICE_MAP_ID_KEY = "rcpt_advice_map_id";
    private static final String RECEIPT_NO_KEY = "rcpt_no";
    private static final String RECEIPT_NO_SERIAL_LEN = "rcpt_no_serial";
    private static final String RECEIPT_NO_PREFIX = "rcpt_no_prfx";

    private List<ReceiptEntity> receiptList;
    private ReceiptEntity receipt;

    public PaymentCollectionBean() {
        receiptList = new ArrayList<>();
        receipt = new ReceiptEntity();
    }

    /**
     * Takes the receipt entered into the receipt list and starts a new one.
     */
    public String addReceipt() {
        receiptList.add(receipt);
        receipt = new ReceiptEntity();
        return "";
    }

    /**
     * Inserts a new advice (ID 0) with an ID and a number "ZAD/yy/000007", or updates a saved one,
     * then inserts every receipt of the list that has no number yet, with a number
     * "ZRC/yy/000007" and its mapping to the advice for the receipt amount. The advice takes the
     * client's name when the client is known. Failures propagate, so the caller's transaction
     * decides what is kept.
     */
    public void savePaymentAdvice(PaymentAdviceEntity paymentAdvice, ClientRecordEntity client) throws Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        if (client != null) {
            paymentAdvice.setClientName(client.getClientName());
        }
        if (paymentAdvice.getPaymentAdviceID() == 0) {
            long adviceID = Long.parseLong(appPropBean.getValue(PAYMENT_ADVICE_ID_KEY, "1", true));
            paymentAdvice.setPaymentAdviceID(adviceID);
            paymentAdvice.setPaymentAdviceNumber(SettlementBean.generatePayAdviceNumber(adviceID, appPropBean));
            dataServer.saveData(paymentAdvice);
        } else {
            dataServer.updateData(paymentAdvice);
        }
        List<ReceiptEntity> numbered = new ArrayList<>();
        try {
            for (ReceiptEntity receipt : receiptList) {
                if (receipt.getReceiptNumber().trim().isEmpty()) {
                    long serial = Long.parseLong(appPropBean.getValue(RECEIPT_NO_KEY, "1", true));
                    receipt.setReceiptNumber(generateReceiptNumber(serial, appPropBean));
                    numbered.add(receipt);
                    dataServer.saveData(receipt);
                    ReceiptAdviceMapEntity adviceMap = new ReceiptAdviceMapEntity();
                    adviceMap.setReceiptAdviceMapID(Long.parseLong(appPropBean.getValue(RECEIPT_ADVICE_MAP_ID_KEY, "1", true)));
                    adviceMap.setReceiptNumber(receipt.getReceiptNumber());
                    adviceMap.setPaymentAdviceID(paymentAdvice.getPaymentAdviceID());
                    adviceMap.setReceiptAmount(receipt.getAmount());
                    dataServer.saveData(adviceMap);
                }
            }
        } catch (Exception e) {
            for (ReceiptEntity numberedReceipt : numbered) {
                numberedReceipt.setReceiptNumber("");
            }
            throw e;
        }
    }

    /**
     * Prefix, slash, the last two digits of the current year, slash, then the serial left-padded
     * with zeros to the configured length (default 6), as SettlementBean numbers advices.
     */
    private String generateReceiptNumber(long serial, ApplicationPropertyBean appPropBean) {
        int serialLen = Integer.parseInt(appPropBean.getValue(RECEIPT_NO_SERIAL_LEN, "6", false));
        String serialStr = String.valueOf(serial);
        while (serialStr.length() < serialLen) {
            serialStr = "0" + serialStr;
        }
        return appPropBean.getValue(RECEIPT_NO_PREFIX, "ZRC", false) + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + serialStr;
    }

    /**
     * Replaces the receipt list with the receipts mapped to the advice.
     */
    public void viewReceiptsOfAdvice(PaymentAdviceEntity paymentAdvice) throws Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        receiptList = new ArrayList<>();
        ReceiptAdviceMapEntity mapCriteria = new ReceiptAdviceMapEntity();
        mapCriteria.setPaymentAdviceID(paymentAdvice.getPaymentAdviceID());
        for (AbstractEntity mapEntity : dataServer.findData(mapCriteria)) {
            ReceiptEntity criteria = new ReceiptEntity();
            criteria.setReceiptNumber(((ReceiptAdviceMapEntity) mapEntity).getReceiptNumber());
            for (AbstractEntity receipt : dataServer.findData(criteria)) {
                receiptList.add((ReceiptEntity) receipt);
            }
        }
    }

    /**
     * True when the list holds a saved receipt, that is one with a number.
     */
    public boolean isReceiptGenerated() {
        for (ReceiptEntity receipt : receiptList) {
            if (!receipt.getReceiptNumber().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The allocation step of the collections wizard; a blank outcome, with a message, when the
     * receipts hold no amount to allocate.
     */
    public String gotoReceiptAllocationPage() {
        double receiptTotal = 0.0;
        for (ReceiptEntity receiptEntity : receiptList) {
            receiptTotal = receiptTotal + receiptEntity.getAmount();
        }
        if (receiptTotal == 0.0) {
            ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
            if (applicationMessageBean == null) {
                applicationMessageBean = new ApplicationMessageBean();
                CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
            }
            applicationMessageBean.insertMessage("No receipt amount has been entered", "error-mssg");
            return "";
        }
        return "allocation";
    }

    public List<ReceiptEntity> getReceiptList() {
        return receiptList;
    }

    public void setReceiptList(List<ReceiptEntity> receiptList) {
        this.receiptList = receiptList;
    }

    public ReceiptEntity getReceipt() {
        return receipt;
    }

    public void setReceipt(ReceiptEntity receipt) {
        this.receipt = receipt;
    }
}

package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.setup.entities.BankEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * The banks of table BANK, loaded once per session, with their menu (value: the bank ID, label:
 * the bank name) and the bank last chosen from it.
 */
@ManagedBean(name = "bankManagerBean")
@SessionScoped
public class BankManagerBean implements Serializable {

	private final List<BankEntity> bankList = new ArrayList<>();
	private final List<SelectItem> bankItemList = new ArrayList<>();
	private BankEntity bank;

	public BankManagerBean() {
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new BankEntity())) {
				BankEntity row = (BankEntity) entity;
				bankList.add(row);
				bankItemList.add(new SelectItem(row.getBankID(), row.getBankName()));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The bank with the ID; null when there is none.
	 */
	public BankEntity findBankByBankID(long bankID) {
		for (BankEntity row : bankList) {
			if (row.getBankID() == bankID) {
				return row;
			}
		}
		return null;
	}

	/**
	 * The bank with the code; null when there is none.
	 */
	public BankEntity findBankByBankCode(String bankCode) {
		for (BankEntity row : bankList) {
			if (row.getBankCode().equals(bankCode)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * The bank menu's listener: the new value is a bank ID, and its bank becomes the current one.
	 */
	public void selectBankEvent(ValueChangeEvent event) {
		bank = findBankByBankID(Long.parseLong(event.getNewValue().toString()));
	}

	public BankEntity getBank() {
		return bank;
	}

	public List<SelectItem> getBankItemList() {
		return bankItemList;
	}
}

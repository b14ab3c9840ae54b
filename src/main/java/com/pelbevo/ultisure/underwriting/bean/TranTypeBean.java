package com.pelbevo.ultisure.underwriting.bean;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.ultisure.insurance.entities.TranTypeEntity;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Holds the transaction types read once at construction, with matching menu items. The constants
 * pair keys with the codes NEW, ADD and RTN.
 */
public class TranTypeBean {
	public static final String NEW_TRAN_TYPE_KEY = "txn_new";
	public static final String NEW_TRAN_TYPE_VALUE = "NEW";
	
	public static final String ADD_TRAN_TYPE_KEY = "txn_add";
	public static final String ADD_TRAN_TYPE_VALUE = "ADD";
	
	public static final String RTN_TRAN_TYPE_KEY = "txn_rtn";
	public static final String RTN_TRAN_TYPE_VALUE = "RTN";
	
	private List<TranTypeEntity> taxTypeList;
	private List<SelectItem> taxTypeItemList;

	public TranTypeBean() {
		setTranTypeList(new ArrayList<TranTypeEntity>());
		setTranTypeItemList(new ArrayList<SelectItem>());
		loadTranType();
	}

	public void loadTranType() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateCommonsPersistenceManager();
		TranTypeEntity criteria = new TranTypeEntity();
		List<AbstractEntity> baseTranTypeList = null;
		try {
			baseTranTypeList = dataServer.findData(criteria);
			for (AbstractEntity baseTranType : baseTranTypeList) {
				// The duplicate check keeps the two lists in step: item i always describes entity
				// i.
				if (!getTranTypeList().contains((TranTypeEntity) baseTranType)) {
					getTranTypeList().add((TranTypeEntity) baseTranType);
					SelectItem taxTypeItem = new SelectItem();
					taxTypeItem.setValue(((TranTypeEntity) baseTranType).getTranTypeCode());
					taxTypeItem.setLabel(((TranTypeEntity) baseTranType).getTranTypeDesc());
					getTranTypeItemList().add(taxTypeItem);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalStateException("Transaction types could not be loaded", ex);
		}
	}

	/**
	 * There is no break, so the last entry with the code wins; null when none matches. Every entry
	 * needs a non-null code.
	 */
	public TranTypeEntity findTranTypeByCode(String tranCode) {
		TranTypeEntity taxType = null;
		for (TranTypeEntity tType : getTranTypeList()) {
			if (tType.getTranTypeCode().equals(tranCode)) {
				taxType = tType;
			}
		}
		return taxType;
	}

	public List<TranTypeEntity> getTranTypeList() {
		return taxTypeList;
	}

	public void setTranTypeList(List<TranTypeEntity> taxTypeList) {
		this.taxTypeList = taxTypeList;
	}

	public List<SelectItem> getTranTypeItemList() {
		return taxTypeItemList;
	}

	public void setTranTypeItemList(List<SelectItem> taxTypeItemList) {
		this.taxTypeItemList = taxTypeItemList;
	}

}

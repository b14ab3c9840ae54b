/*
 * Loads transaction types from the commons persistence service when constructed, into an entity
 * list and a parallel list of select items valued by type code and labelled by description. Types
 * can then be looked up by code.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.ultisure.insurance.entities.TranTypeEntity;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

public class TranTypeBean {
	public static final String NEW_TRAN_TYPE_KEY = "txn_new";
	public static final String NEW_TRAN_TYPE_VALUE = "NEW";
	
	public static final String ADD_TRAN_TYPE_KEY = "txn_add";
	public static final String ADD_TRAN_TYPE_VALUE = "ADD";
	
	public static final String RTN_TRAN_TYPE_KEY = "txn_rtn";
	public static final String RTN_TRAN_TYPE_VALUE = "RTN";
	
	private List<TranTypeEntity> tranTypeList;
	private List<SelectItem> tranTypeItemList;

	public TranTypeBean() {
		setTranTypeList(new ArrayList<TranTypeEntity>());
		setTranTypeItemList(new ArrayList<SelectItem>());
		loadTranType();
	}

	/**
	 * The lists are not cleared first, and any entity already present by equals is skipped. A
	 * repeat call therefore appends only types that are new.
	 */
	public void loadTranType() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateCommonsPersistenceManager();
		TranTypeEntity criteria = new TranTypeEntity();
		List<AbstractEntity> baseTranTypeList = null;
		try {
			baseTranTypeList = dataServer.findData(criteria);
			for (AbstractEntity baseTranType : baseTranTypeList) {
				if (!getTranTypeList().contains((TranTypeEntity) baseTranType)) {
					getTranTypeList().add((TranTypeEntity) baseTranType);
					SelectItem tranTypeItem = new SelectItem();
					tranTypeItem.setValue(((TranTypeEntity) baseTranType).getTranTypeCode());
					tranTypeItem.setLabel(((TranTypeEntity) baseTranType).getTranTypeDesc());
					getTranTypeItemList().add(tranTypeItem);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure is rethrown as an IllegalStateException, so the constructor fails rather
			// than leaving an empty bean.
			throw new IllegalStateException("Transaction types could not be loaded", ex);
		}
	}

	/**
	 * The loop has no break, so when codes repeat the last match wins; the method returns null
	 * when nothing matches.
	 */
	public TranTypeEntity findTranTypeByCode(String tranCode) {
		TranTypeEntity tranType = null;
		for (TranTypeEntity tType : getTranTypeList()) {
			if (tType.getTranTypeCode().equals(tranCode)) {
				tranType = tType;
			}
		}
		return tranType;
	}

	public List<TranTypeEntity> getTranTypeList() {
		return tranTypeList;
	}

	public void setTranTypeList(List<TranTypeEntity> tranTypeList) {
		this.tranTypeList = tranTypeList;
	}

	public List<SelectItem> getTranTypeItemList() {
		return tranTypeItemList;
	}

	public void setTranTypeItemList(List<SelectItem> tranTypeItemList) {
		this.tranTypeItemList = tranTypeItemList;
	}

}

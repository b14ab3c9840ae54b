package com.pelbevo.ultisure.insurance.productbuilder.beans;

import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.productbuilder.entities.AbstractDataRecord;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceScheduleEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * The insurance products of table INSURANCE_PRODUCT, loaded once per session, with their menu
 * (value: the product code, label: the product name), and the product in hand with its schedule.
 */
@ManagedBean(name = "insuranceProductBean")
@SessionScoped
public class InsuranceProductBean implements Serializable {

    private InsuranceProductEntity insuranceProduct = new InsuranceProductEntity();
    private InsuranceScheduleEntity insuranceSchedule = new InsuranceScheduleEntity();
    private final List<InsuranceProductEntity> productList = new ArrayList<InsuranceProductEntity>();
    private final List<SelectItem> selectedProductItemList = new ArrayList<SelectItem>();

    public InsuranceProductBean() {
        try {
            for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(new InsuranceProductEntity())) {
                InsuranceProductEntity product = (InsuranceProductEntity) entity;
                productList.add(product);
                selectedProductItemList.add(new SelectItem(product.getProductCode(), product.getProductName()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalStateException("Insurance products could not be loaded", ex);
        }
    }

    /**
     * The product with the code; null when there is none.
     */
    public InsuranceProductEntity findProductByCode(String productCode) {
        for (InsuranceProductEntity product : productList) {
            if (product.getProductCode().equals(productCode)) {
                return product;
            }
        }
        return null;
    }

    /**
     * The product menu's listener: the product of the chosen code is taken in hand; a value that
     * names no product (the "-1" of no choice) leaves an empty product in hand.
     */
    public void productTemplateSelected(ValueChangeEvent vce) {
        InsuranceProductEntity product = findProductByCode(vce.getNewValue().toString());
        productTemplateSelected(product == null ? new InsuranceProductEntity() : product);
    }

    /**
     * Takes the product in hand, with its first schedule (an empty one when it has none).
     */
    public void productTemplateSelected(InsuranceProductEntity product) {
        insuranceProduct = product;
        insuranceSchedule = product.getScheduleRecordList().isEmpty() ? new InsuranceScheduleEntity() : product.getScheduleRecordList().get(0);
    }

    /**
     * The product menu's listener as the other menus have it: the product in hand becomes the one
     * of the chosen code, null when there is none.
     */
    public void productTemplateMenuSelected(ValueChangeEvent vce) {
        insuranceProduct = findProductByCode(vce.getNewValue().toString());
    }

    /**
     * The schedule table's row listener: the values of the row become the values of the
     * schedule's fields, so that findFieldMetaByFieldName gives them.
     */
    public void scheduleRecordSelected(ValueChangeEvent vce) {
        List<AbstractDataField> record = insuranceSchedule.getAbstractFieldList().get(CommonBean.getComponentEventRowIndex(vce));
        for (AbstractFieldMetaEntity fieldMeta : insuranceSchedule.getAbstractFieldMetaList()) {
            AbstractDataField field = AbstractDataRecord.findRecordFieldByMetaName(record, fieldMeta);
            if (field != null) {
                ((UlticoreScheduleFieldMetaEntity) fieldMeta).setFieldValue(field.getFieldValue());
            }
        }
    }

    public InsuranceProductEntity getInsuranceProduct() {
        return insuranceProduct;
    }

    public InsuranceScheduleEntity getInsuranceSchedule() {
        return insuranceSchedule;
    }

    public List<SelectItem> getSelectedProductItemList() {
        return selectedProductItemList;
    }
}

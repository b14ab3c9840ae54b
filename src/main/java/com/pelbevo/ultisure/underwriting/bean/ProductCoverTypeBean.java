/*
 * JSF session-scoped managed bean that keeps one product's cover-type rows in memory, lets the
 * page edit them, and writes them through the finance persistence remote. loadCoverType, also
 * called by the String constructor, fills the working state from the store: selectedCoverTypeList
 * holds the rows, selectedCoverTypeItemList holds matching menu items, and coverTypeList is the
 * source for findCoverTypeByCode. addCoverType, deleteCoverType and dropCover change the rows
 * through productCoverType, the row being edited, which the selection handlers point at list
 * entries. saveCoverTypeList and cloneProductCoverTypeList then persist the list inside one
 * transaction each. On failure they roll back and report the exception text through the
 * request-scoped ApplicationMessageBean.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.CoverDispositionType;
import com.pelbevo.ultisure.insurance.entities.CoverTypeEntity;
import com.pelbevo.ultisure.insurance.entities.ProductCoverTypeEntity;
import com.pelbevo.ultisure.insurance.entities.SumInsuredTargetType;
import com.pelbevo.ultisure.insurance.productbuilder.beans.InsuranceProductBean;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

@ManagedBean(name = "productCoverTypeBean")
@SessionScoped
public class ProductCoverTypeBean {

    /**
     * Property name passed to ApplicationPropertyBean.getValue to get each new productCoverTypeID.
     * Save and clone parse the result with Integer.parseInt, so a non-numeric value throws inside
     * their try block and rolls back the whole transaction.
     */
    private static final String PRODUCT_COVER_ID_KEY = "prdt_cvr_id";

    /**
     * After a list row is selected, this is the list's own entity, not a copy, so form edits
     * change the row in place. addCoverType, deleteCoverType and dropCover replace it with a blank
     * entity afterwards.
     */
    private ProductCoverTypeEntity productCoverType = new ProductCoverTypeEntity();

    private List<ProductCoverTypeEntity> selectedCoverTypeList = new ArrayList<ProductCoverTypeEntity>();

    /**
     * Items are labelled with the cover description and valued with the cover type code. The only
     * code that keeps them in step with selectedCoverTypeList is addCoverType, deleteCoverType and
     * loadCoverType.
     */
    private List<SelectItem> selectedCoverTypeItemList;

    /**
     * rateTypeItemList and the two lists below it are built only by loadElements, and they stay
     * null until it runs.
     */
    private List<SelectItem> rateTypeItemList;

    private List<SelectItem> dispositionTypeItemList;

    private List<SelectItem> siTargetTypeItemList;

    /**
     * Filled only by loadCoverType, so findCoverTypeByCode finds nothing on a bean that has not
     * loaded a product.
     */
    private List<ProductCoverTypeEntity> coverTypeList;

    /**
     * Builds the three option menus but loads no rows, so both row lists start out empty.
     */
    public ProductCoverTypeBean() {
        coverTypeList = new ArrayList<ProductCoverTypeEntity>();
        this.selectedCoverTypeItemList = new ArrayList<SelectItem>();
        loadElements();
    }

    /**
     * Loads a product's rows but never calls loadElements, so the rate, disposition and
     * sum-insured menus stay null on beans made this way. A load failure is only printed, which
     * leaves the lists in whatever state loadCoverType had reached.
     */
    public ProductCoverTypeBean(String productCode) {
        coverTypeList = new ArrayList<ProductCoverTypeEntity>();
        this.selectedCoverTypeItemList = new ArrayList<SelectItem>();
        try {
            loadCoverType(productCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Membership uses ProductCoverTypeEntity equality. A new row is appended to both lists and the
     * menu is re-sorted. A row that is already there replaces the matching entry at its index, and
     * its menu item keeps its old label.
     */
    public String addCoverType() {
        if (!getSelectedCoverTypeList().contains(getProductCoverType())) {
            getSelectedCoverTypeList().add(getProductCoverType());
            SelectItem item = new SelectItem();
            item.setLabel(this.productCoverType.getCoverTypeDesc());
            item.setValue(this.productCoverType.getCoverTypeCode());
            this.selectedCoverTypeItemList.add(item);
            // Sorts by label with String.compareTo. Once two or more items exist, an item whose
            // label is null (a row added without a description) throws NullPointerException.
            Collections.sort(this.selectedCoverTypeItemList, new Comparator<SelectItem>() {
                @Override
                public int compare(SelectItem o1, SelectItem o2) {
                    return o1.getLabel().compareTo(o2.getLabel());
                }
            });
        } else {
            int index = getSelectedCoverTypeList().indexOf(getProductCoverType());
            getSelectedCoverTypeList().set(index, getProductCoverType());
        }
        // Without this reset, the next form edit would change the entity that was just stored in
        // the list.
        setProductCoverType(new ProductCoverTypeEntity());
        return "";
    }

    public String deleteCoverType() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // One transaction covers the store delete. Both catch branches roll back and put the
        // exception text into the message bean with the "error-mssg" style.
        dataServer.beginTransaction();
        try {
            if (getSelectedCoverTypeList().contains(getProductCoverType())) {
                // Only a non-blank code is deleted from the store, matching on cover type code
                // plus product code. A row with a blank code is only removed from memory. A null
                // code throws here, and that exception is caught and rolled back below.
                if (!this.getProductCoverType().getCoverTypeCode().trim().equals("")) {
                    ProductCoverTypeEntity criteria = new ProductCoverTypeEntity();
                    criteria.setCoverTypeCode(getProductCoverType().getCoverTypeCode());
                    criteria.setProductCode(getProductCoverType().getProductCode());
                    dataServer.deleteData(criteria);
                }
                getSelectedCoverTypeList().remove(getProductCoverType());
                // Stops at the first item whose value equals the code, so at most one menu item is
                // removed. This loop must run before the reset below, because it still reads the
                // code from productCoverType.
                for (int i = 0; i < this.selectedCoverTypeItemList.size(); i++) {
                    if (getProductCoverType().getCoverTypeCode().equals(this.selectedCoverTypeItemList.get(i).getValue())) {
                        this.selectedCoverTypeItemList.remove(i);
                        break;
                    }
                }
                setProductCoverType(new ProductCoverTypeEntity());
            }
            // Also commits when the row was not in the list, and then nothing has changed.
            dataServer.endTransaction();
        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * The criteria set only the product code, so this deletes every stored cover-type row of that
     * product. It starts no transaction and posts no message of its own, and exceptions go to the
     * caller.
     */
    public String deleteCoverType(String productCode) throws SQLException, Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ProductCoverTypeEntity criteria = new ProductCoverTypeEntity();
        criteria.setProductCode(productCode);
        dataServer.deleteData(criteria);
        return "";
    }

    /**
     * Copies the rows loaded for a source product onto the product now held in productCoverType.
     * For example, after loading product A's three rows and choosing product B, it saves three
     * clones under B, each with a new ID. selectedCoverTypeList still holds A's rows afterwards.
     */
    public String cloneProductCoverTypeList() {
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // These two checks run before beginTransaction, so their early returns leave no
        // transaction open. A blank code or "-1" counts as no product chosen.
        if (this.productCoverType.getProductCode().trim().length() == 0 || this.productCoverType.getProductCode().equals("-1")) {
            applicationMessageBean.insertMessage("No Product Selected: Please select a product that you want to clone the Cover Types for.", "error-mssg");
            return "";
        }
        if (this.selectedCoverTypeList.size() == 0) {
            applicationMessageBean.insertMessage("Invalid Request: The selected product has no Cover Types, therefore a clone action cannot be executed.", "error-mssg");
            return "";
        }
        dataServer.beginTransaction();
        try {
            ProductCoverTypeEntity criteria = new ProductCoverTypeEntity();
            criteria.setProductCode(this.productCoverType.getProductCode());
            // The destination must have no stored rows. If any already exist, nothing is copied
            // and an error message is posted instead.
            List<AbstractEntity> entityList = dataServer.findData(criteria);
            if (entityList == null || entityList.size() <= 0) {
                // Only the first source row's product code is compared with the destination. This
                // relies on all rows sharing one product code, which holds after loadCoverType.
                if (!this.productCoverType.getProductCode().equals(this.selectedCoverTypeList.get(0).getProductCode())) {
                    for (ProductCoverTypeEntity sourceCover : this.selectedCoverTypeList) {
                        // Each row is cloned, so the source entities keep their own product code
                        // and ID.
                        ProductCoverTypeEntity coverType = sourceCover.cloneEntity();
                        coverType.setProductCode(this.productCoverType.getProductCode());
                        // Draws one ID per row, so three rows use three property values. A parse
                        // failure on any row rolls back the rows already saved.
                        int productCoverTypeID = Integer.parseInt(appPropBean.getValue(PRODUCT_COVER_ID_KEY, "1", true));
                        coverType.setProductCoverTypeID(productCoverTypeID);
                        dataServer.saveData(coverType);
                    }
                    applicationMessageBean.insertMessage("Entity List saved successfully.", "success-mssg");
                } else {
                    applicationMessageBean.insertMessage("Invalid Request: The selected (source) Product is the same as the destination Product.", "error-mssg");
                }
            } else {
                applicationMessageBean.insertMessage("Invalid Request: Product Already Has A Cover Type Setup.", "error-mssg");
            }
            // Also runs after the two error-message branches, when nothing was saved.
            dataServer.endTransaction();

        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * Rows with an ID above zero are updated. Every other row gets a new ID and the session
     * product's code, then is inserted. For example, IDs 12, 0 and 0 give one update and two
     * inserts. The IDs are set on the list entities themselves, so a later save updates those rows
     * instead of inserting them again.
     */
    public String saveCoverTypeList() {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }

        InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean.getBeanFromContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
        if (insuranceProductBean == null) {
            insuranceProductBean = new InsuranceProductBean();
            CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class, insuranceProductBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        dataServer.beginTransaction();
        try {
            for (ProductCoverTypeEntity coverType : this.selectedCoverTypeList) {

                if (coverType.getProductCoverTypeID() > 0) {
                    dataServer.updateData(coverType);
                } else {
                    int productCoverTypeID = Integer.parseInt(appPropBean.getValue(PRODUCT_COVER_ID_KEY, "1", true));
                    coverType.setProductCoverTypeID(productCoverTypeID);
                    // New rows take the code of whatever product InsuranceProductBean currently
                    // holds, not a code stored on the row. Updated rows keep their own code.
                    coverType.setProductCode(insuranceProductBean.getInsuranceProduct().getProductCode());
                    dataServer.saveData(coverType);
                }
            }
            dataServer.endTransaction();
        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * The row index comes from the event's table row. An index outside the list throws
     * IndexOutOfBoundsException. The chosen entity and the list are then passed to
     * CommonBean.deselectOtherItems.
     */
    public void productCoverTypeSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        productCoverType = this.selectedCoverTypeList.get(rowIndex);
        CommonBean.deselectOtherItems(this.productCoverType, this.selectedCoverTypeList);
    }

    /**
     * Same selection as the event version, but it does not call deselectOtherItems.
     */
    public void productCoverTypeSelected(int rowIndex) {
        productCoverType = this.selectedCoverTypeList.get(rowIndex);
    }

    /**
     * Looks the code up in coverTypeList. When no row matches, productCoverType becomes null, and
     * any later call that reads it throws.
     */
    public void productCoverTypeMenuSelected(ValueChangeEvent vce) {
        String coverTypeCode = vce.getNewValue().toString();
        this.productCoverType = findCoverTypeByCode(coverTypeCode);
    }

    /**
     * Copies only the catalogue description from CoverTypeBean onto the row being edited. An
     * unknown code leaves the description unchanged.
     */
    public void coverTypeMenuSelected(ValueChangeEvent vce) {
        if (vce == null || vce.getNewValue() == null) {
            return;
        }

        CoverTypeBean coverTypeBean = (CoverTypeBean) CommonBean.getBeanFromContext("#{sessionScope.coverTypeBean}", CoverTypeBean.class);
        if (coverTypeBean == null) {
            coverTypeBean = new CoverTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.coverTypeBean}", CoverTypeBean.class, coverTypeBean);
        }

        String coverTypeCode = vce.getNewValue().toString();
        CoverTypeEntity cverType = coverTypeBean.findCoverTypeByCode(coverTypeCode);
        if (cverType != null) {
            this.productCoverType.setCoverTypeDesc(cverType.getCoverTypeDesc());
        }
    }

    public void productTypeMenuSelected(ValueChangeEvent vce) {
        InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean.getBeanFromContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
        if (insuranceProductBean == null) {
            insuranceProductBean = new InsuranceProductBean();
            CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class, insuranceProductBean);
        }
        // The product name must be read after this call, so that the name comes from the product
        // that productTemplateSelected has just applied.
        insuranceProductBean.productTemplateSelected(vce);
        this.getProductCoverType().setProductName(insuranceProductBean.getInsuranceProduct().getProductName());
    }

    /**
     * Each call rebuilds all three menus from scratch in a fixed order. Item values are the
     * constants themselves and labels are their toString, so menu handlers such as
     * sumInsuredTargetMenuSelected can cast the new value straight back.
     */
    public String loadElements() {
        this.rateTypeItemList = new ArrayList<SelectItem>();
        this.dispositionTypeItemList = new ArrayList<SelectItem>();
        this.siTargetTypeItemList = new ArrayList<SelectItem>();

        SelectItem item = new SelectItem();
        item.setLabel(RateType.PERCENT_RATE.toString());
        item.setValue(RateType.PERCENT_RATE);
        this.rateTypeItemList.add(item);
        item = new SelectItem();
        item.setLabel(RateType.FLAT_RATE.toString());
        item.setValue(RateType.FLAT_RATE);
        this.rateTypeItemList.add(item);

        item = new SelectItem();
        item.setLabel(CoverDispositionType.MANDATORY.toString());
        item.setValue(CoverDispositionType.MANDATORY);
        this.dispositionTypeItemList.add(item);
        item = new SelectItem();
        item.setLabel(CoverDispositionType.BASIC.toString());
        item.setValue(CoverDispositionType.BASIC);
        this.dispositionTypeItemList.add(item);
        item = new SelectItem();
        item.setLabel(CoverDispositionType.TOP_UP.toString());
        item.setValue(CoverDispositionType.TOP_UP);
        this.dispositionTypeItemList.add(item);

        item = new SelectItem();
        item.setLabel(SumInsuredTargetType.POLICY_SUM_INSURED.toString());
        item.setValue(SumInsuredTargetType.POLICY_SUM_INSURED);
        this.siTargetTypeItemList.add(item);
        item = new SelectItem();
        item.setLabel(SumInsuredTargetType.COVER_SUM_INSURED.toString());
        item.setValue(SumInsuredTargetType.COVER_SUM_INSURED);
        this.siTargetTypeItemList.add(item);
        return "";
    }

    /**
     * Resets the edited row and all three lists, then loads the product's stored rows. Each row
     * gets its product name and catalogue description when the session beans find them, and is
     * added to all three lists. A null result from findData throws at the loop, and every
     * exception goes to the caller.
     */
    public String loadCoverType(String productCode) throws Exception {

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        this.productCoverType = new ProductCoverTypeEntity();
        this.selectedCoverTypeList = new ArrayList<ProductCoverTypeEntity>();
        this.selectedCoverTypeItemList = new ArrayList<SelectItem>();

        InsuranceProductBean insuranceProductBean = (InsuranceProductBean) CommonBean.getBeanFromContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class);
        if (insuranceProductBean == null) {
            insuranceProductBean = new InsuranceProductBean();
            CommonBean.setBeanToContext("#{sessionScope.insuranceProductBean}", InsuranceProductBean.class, insuranceProductBean);
        }

        CoverTypeBean coverTypeBean = (CoverTypeBean) CommonBean.getBeanFromContext("#{sessionScope.coverTypeBean}", CoverTypeBean.class);
        if (coverTypeBean == null) {
            coverTypeBean = new CoverTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.coverTypeBean}", CoverTypeBean.class, coverTypeBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        setSelectedCoverTypeList(new ArrayList<ProductCoverTypeEntity>());
        setSelectedCoverTypeItemList(new ArrayList<SelectItem>());
        setCoverTypeList(new ArrayList<ProductCoverTypeEntity>());

        ProductCoverTypeEntity criteria = new ProductCoverTypeEntity();
        criteria.setProductCode(productCode);

        List<AbstractEntity> baseCoverTypeList = dataServer.findData(criteria);
        for (AbstractEntity baseCoverType : baseCoverTypeList) {
            ProductCoverTypeEntity insureCover = (ProductCoverTypeEntity) baseCoverType;

            // Both lookups are optional. A row whose product or cover type is not found keeps the
            // name or description it was loaded with.
            InsuranceProductEntity product = insuranceProductBean.findProductByCode(insureCover.getProductCode());
            if (product != null) {
                insureCover.setProductName(product.getProductName());
            }
            CoverTypeEntity cverType = coverTypeBean.findCoverTypeByCode(insureCover.getCoverTypeCode());
            if (cverType != null) {
                insureCover.setCoverTypeDesc(cverType.getCoverTypeDesc());
            }

            this.selectedCoverTypeList.add(insureCover);
            // coverTypeList is cleared above, so findCoverTypeByCode only finds this product's rows.
            this.coverTypeList.add(insureCover);
            SelectItem item = new SelectItem();
            item.setLabel(insureCover.getCoverTypeDesc());
            item.setValue(insureCover.getCoverTypeCode());
            this.selectedCoverTypeItemList.add(item);
            // Both lists are re-sorted after each row is added, so the final order follows the
            // cover description. Once two or more rows are present, a null description makes
            // compareTo throw and stops the load.
            Collections.sort(this.selectedCoverTypeItemList, new Comparator<SelectItem>() {
                @Override
                public int compare(SelectItem o1, SelectItem o2) {
                    return o1.getLabel().compareTo(o2.getLabel());
                }
            });
            Collections.sort(this.selectedCoverTypeList, new Comparator<ProductCoverTypeEntity>() {
                @Override
                public int compare(ProductCoverTypeEntity o1, ProductCoverTypeEntity o2) {
                    return o1.getCoverTypeDesc().compareTo(o2.getCoverTypeDesc());
                }
            });
        }
        return "";
    }

    /**
     * Removes the row by equality from selectedCoverTypeList only. It leaves
     * selectedCoverTypeItemList, coverTypeList and the store unchanged.
     */
    public void dropCover(ProductCoverTypeEntity cover) {
        this.selectedCoverTypeList.remove(cover);
        this.productCoverType = new ProductCoverTypeEntity();
    }

    /**
     * Linear search that returns the first row with an equal code, or null when none matches. A
     * row with a null code throws NullPointerException.
     */
    public ProductCoverTypeEntity findCoverTypeByCode(String cTypeCode) {
        ProductCoverTypeEntity covType = null;
        for (ProductCoverTypeEntity cover : getCoverTypeList()) {
            if (cover.getCoverTypeCode().equals(cTypeCode)) {
                covType = cover;
                break;
            }
        }
        return covType;
    }

    /**
     * Compares the disposition by reference with MANDATORY. The result is a new list, so changes
     * to it do not affect selectedCoverTypeList.
     */
    public List<ProductCoverTypeEntity> findAllMandatoryCovers() {
        List<ProductCoverTypeEntity> covTypeList = new ArrayList<ProductCoverTypeEntity>();
        for (ProductCoverTypeEntity cover : getSelectedCoverTypeList()) {
            if (cover.getDispositionType() == CoverDispositionType.MANDATORY) {
                covTypeList.add(cover);
            }
        }
        return covTypeList;
    }

    /**
     * Item values are cover type codes, and each is parsed as a long. For example, code "105"
     * matches itemID 105, while any non-numeric code throws NumberFormatException before a later
     * match can be reached.
     */
    public SelectItem findCoverTypeItemByID(long itemID) {
        SelectItem coverTypeItem = null;

        for (SelectItem item : getSelectedCoverTypeItemList()) {
            if (Long.parseLong(item.getValue().toString()) == itemID) {
                coverTypeItem = item;
                break;
            }
        }

        return coverTypeItem;
    }

    public void sumInsuredTargetMenuSelected(ValueChangeEvent vce) {
        if (vce == null || vce.getNewValue() == null) {
            return;
        }
        // The cast works because siTargetTypeItemList uses the SumInsuredTargetType constants as
        // values.
        SumInsuredTargetType sumInsuredTargetType = (SumInsuredTargetType) vce.getNewValue();
        this.productCoverType.setSumInsuredTargetType(sumInsuredTargetType);
    }

    /**
     * Calls FinultimateCommons.captureRequestingResource before going to the "coverclause"
     * outcome. backToCoverTypePage returns whatever retrieveLastRequestingResource gives back.
     */
    public String moveToClausePage() {
        FinultimateCommons.captureRequestingResource();
        return "coverclause";
    }

    public String backToCoverTypePage() {
        return FinultimateCommons.retrieveLastRequestingResource();
    }

    /**
     * Returns the live entity, so callers that change it change the row being edited, and the list
     * row too when it was selected from the list.
     */
    public ProductCoverTypeEntity getProductCoverType() {
        return productCoverType;
    }

    public void setProductCoverType(ProductCoverTypeEntity productCoverType) {
        this.productCoverType = productCoverType;
    }

    public List<ProductCoverTypeEntity> getSelectedCoverTypeList() {
        return selectedCoverTypeList;
    }

    /**
     * Replaces the list as a whole. selectedCoverTypeItemList and coverTypeList are not rebuilt to
     * match.
     */
    public void setSelectedCoverTypeList(List<ProductCoverTypeEntity> selectedCoverTypeList) {
        this.selectedCoverTypeList = selectedCoverTypeList;
    }

    public List<SelectItem> getSelectedCoverTypeItemList() {
        return selectedCoverTypeItemList;
    }

    public void setSelectedCoverTypeItemList(List<SelectItem> selectedCoverTypeItemList) {
        this.selectedCoverTypeItemList = selectedCoverTypeItemList;
    }

    public List<SelectItem> getRateTypeItemList() {
        return rateTypeItemList;
    }

    public void setRateTypeItemList(List<SelectItem> rateTypeItemList) {
        this.rateTypeItemList = rateTypeItemList;
    }

    public List<SelectItem> getDispositionTypeItemList() {
        return dispositionTypeItemList;
    }

    public void setDispositionTypeItemList(List<SelectItem> dispositionTypeItemList) {
        this.dispositionTypeItemList = dispositionTypeItemList;
    }

    public List<SelectItem> getSiTargetTypeItemList() {
        return siTargetTypeItemList;
    }

    public void setSiTargetTypeItemList(List<SelectItem> siTargetTypeItemList) {
        this.siTargetTypeItemList = siTargetTypeItemList;
    }

    public List<ProductCoverTypeEntity> getCoverTypeList() {
        return coverTypeList;
    }

    /**
     * Replacing this list changes what findCoverTypeByCode and productCoverTypeMenuSelected can
     * find.
     */
    public void setCoverTypeList(List<ProductCoverTypeEntity> coverTypeList) {
        this.coverTypeList = coverTypeList;
    }

}

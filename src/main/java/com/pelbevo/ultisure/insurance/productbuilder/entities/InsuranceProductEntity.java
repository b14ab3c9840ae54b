/*
 * Maps one row of the INSURANCE_PRODUCT table through JPA, and keeps in transient fields the
 * product's dynamic field metadata, data rows, query parameters, schedules, cover types and
 * commission rates used while the product is built. The field metadata list is the hub: entries
 * are added, replaced, dropped and looked up by entity field name, database field name or
 * value-list source, and their current values can be turned into one record of AbstractDataField
 * pairs. Field metadata lookups return cloneFully copies, while the query parameter lookup returns
 * the stored object itself. Two copy methods exist: cloneEntity carries the name, table name and
 * child lists, and cloneFully also carries most scalar columns and the data rows. The transient
 * collections come from initializeTransients, which the constructor calls and which has to be
 * called again on any instance whose transients were never set, such as one restored by Java
 * deserialization.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractAdaptableEntity;
import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.AbstractTemplateParamEntity;
import com.pelbevo.abstractobjects.FieldValueType;
import com.pelbevo.abstractobjects.QueryParameterEntity;
import com.pelbevo.abstractobjects.SelectItemFieldType;
import com.pelbevo.abstractobjects.UlticoreProductFieldMetaEntity;
import com.pelbevo.crm.entities.ProductCommissionEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.report.entities.SQLStatementType;
import com.pelbevo.ultisure.insurance.entities.ProductCoverTypeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistent columns are the annotated non-transient fields; every field marked transient is
 * skipped both by JPA and by Java serialization.
 */
@Entity
@Table(name="INSURANCE_PRODUCT")
public class InsuranceProductEntity extends AbstractEntity implements Serializable, AbstractAdaptableEntity {

	/**
	 * Primary key; the constructor leaves it at 0 until a caller assigns one.
	 */
	@Id
	@Column(name="PRODUCT_ID", columnDefinition="NUMBER(10)")
	private long productID; //Field Type: NUMBER(10)
	
	@Column(name="PRODUCT_CODE", columnDefinition="VARCHAR2(20)")
	private String productCode;
	
	@Column(name="PRODUCT_NAME", columnDefinition="VARCHAR2(100)")
	private String productName;
	
	@Column(name="PRODUCT_DESC", columnDefinition="VARCHAR2(1500)")
	private String productDescription;
	
	@Column(name="AUTHOR_NAME", columnDefinition="VARCHAR2(60)")
	private String authorName;
	
	@Column(name="INVESTMT_INTRST_RAT", columnDefinition="DOUBLE PRECISION")
	private double investmentInterestRate;
	
	@Column(name="REIN_CEDE_LEVEL", columnDefinition="NUMBER(1)")
	private CedingLevelType cedingLevelType;
		
	@Column(name="CREATE_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date createDate; //Field Type: DATE
	
	/**
	 * Display name looked up for parentProductID; it is not stored, so it has to be filled in
	 * after each load.
	 */
	private transient String parentProductName;
	
	@Column(name="PARENT_PRODUCT_ID", columnDefinition="NUMBER(10)")
	private long parentProductID;
	
	@Column(name="BIZ_DIVISION_ID", columnDefinition="NUMBER(2)")
	private long businessDivisionID;
	
	@Column(name="PRODUCT_TYPE_ID", columnDefinition="NUMBER(10)")
	private long productTypeID;

	@Column(name="COIN_LDR_COMM_RAT", columnDefinition="DOUBLE PRECISION")
	private double coinsuranceLeaderCommissionRate;

	@Column(name="POLICY_CLASS_CODE", columnDefinition="VARCHAR2(3)")
	private String policyClassCode;
	
	@Column(name="INVESTMENT_FUND_ID", columnDefinition="NUMBER(12)")
	private long investmentFundID; 
	
	@Column(name="DB_TABLE_NAME", columnDefinition="VARCHAR2(255)")
	private String databaseTableName;

	/**
	 * Also stored by ordinal; the int overload of setStatusType accepts 0 and 1 only.
	 */
	@Column(name="PDT_STATUS_TYPE", columnDefinition="NUMBER(1)")
	private ProductStatusType statusType;
	
	@Column(name="MIN_SI_LIMIT", columnDefinition="NUMBER(3)")
	private int minimumSILimit;
	
	@Column(name="MAX_SI_LIMIT", columnDefinition="NUMBER(3)")
	private int maximumSILimit;

	@Column(name="MIN_AGE_LIMIT", columnDefinition="NUMBER(3)")
	private int minimumAgeLimit;
	
	@Column(name="MAX_AGE_LIMIT", columnDefinition="NUMBER(3)")
	private int maximumAgeLimit;

	@Column(name="MAT_AGE_LIMIT", columnDefinition="NUMBER(3)")	
	private int maturityAgeLimit;
	
	@Column(name="MIN_TERM_LIMIT", columnDefinition="NUMBER(3)")
	private int minimumTermLimit;

	@Column(name="MAX_TERM_LIMIT", columnDefinition="NUMBER(3)")
	private int maximumTermLimit;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";


	/**
	 * Created by this initializer rather than by initializeTransients, so it comes back null after
	 * deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();	
	
	private transient String businessDivisionName;
	
	private transient String productTypeName;
	
	private transient String policyClassName;
	
	/**
	 * Free-form named values; initializeTransients replaces the map with an empty one.
	 */
	private transient Map<String, Object> parameters; 
	
	/**
	 * Several methods cast each entry to UlticoreProductFieldMetaEntity, so entries of any other
	 * AbstractFieldMetaEntity subtype cause a ClassCastException there.
	 */
	private transient List<AbstractFieldMetaEntity> abstractFieldMetaList;

	/**
	 * Each inner list is one data row of AbstractDataField values; getFieldColumnValueList reads
	 * the same position from every row.
	 */
	private transient List<List<AbstractDataField>> abstractFieldList;

	/**
	 * Same row shape as abstractFieldList; cloneFully copies it row by row in the same way.
	 */
	private transient List<List<AbstractDataField>> presentableAbstractFieldList;

	/**
	 * Rows of plain objects; cloneFully gives the copy new row lists holding the same element
	 * objects.
	 */
	private transient List<List<Object>> objectFieldList;
	
	/**
	 * Searched by parameter name in findQueryParamByName, which returns the first match.
	 */
	private transient List<QueryParameterEntity> queryParamList;
	
	private transient List<AbstractTemplateParamEntity> abstractParameterList;
	
	private transient List<InsuranceScheduleEntity> scheduleRecordList;
	
	private transient List<ProductCoverTypeEntity> coverTypeList;
	
	private transient List<ProductCommissionEntity> agencyCommissionRateList;
	
	private transient String ddlStatement; 
	
	private transient String investmentFundName;
	
	/**
	 * Sets persistent columns to neutral defaults: empty strings, zero numbers, CONTRACT_LEVEL and
	 * INACTIVE. Fields not assigned here, such as policyClassCode and ddlStatement, stay null, and
	 * maximumTermLimit keeps Java's default of 0.
	 */
	public InsuranceProductEntity(){
		productID = 0;
		productCode = "";
		productName = "";
		productDescription = "";
		authorName = "";
		createDate = null;
		investmentInterestRate = 0;
		coinsuranceLeaderCommissionRate = 0;
		cedingLevelType = CedingLevelType.CONTRACT_LEVEL;
		parentProductID = 0;
		parentProductName = "";
		businessDivisionID = 0L;
		databaseTableName = "";
		productTypeID = 0L;
		productTypeName = "";
		statusType = ProductStatusType.INACTIVE;
		minimumSILimit = 0;
		maximumSILimit = 0;
		minimumAgeLimit = 0;
		maximumAgeLimit = 0;
		maturityAgeLimit = 0;
		maturityAgeLimit = 0;
		minimumTermLimit = 0;
		investmentFundID = 0;
		investmentFundName = "";
		
		// Called last so that every collection exists before any method iterates over it; the
		// clone methods rely on the new entity's lists being empty and non-null.
		initializeTransients();
	}	
	
	/**
	 * Replaces every transient collection with a new empty one and resets the two name fields.
	 * Calling it on a populated entity discards any loaded lists. It does not touch
	 * productTypeName, parentProductName, investmentFundName, ddlStatement or actionTrail.
	 */
	public void initializeTransients(){
		businessDivisionName = "";
		policyClassName = "";
		parameters = new HashMap<String, Object>(); 
		abstractFieldMetaList  = new ArrayList<AbstractFieldMetaEntity>();
		abstractFieldList  = new ArrayList<List<AbstractDataField>>();
		presentableAbstractFieldList  = new ArrayList<List<AbstractDataField>>();
		objectFieldList = new ArrayList<List<Object>>();
		queryParamList = new ArrayList<QueryParameterEntity>();
		scheduleRecordList = new ArrayList<InsuranceScheduleEntity>();
		agencyCommissionRateList = new ArrayList<ProductCommissionEntity>();
		abstractParameterList = new ArrayList<AbstractTemplateParamEntity>();
		coverTypeList = new ArrayList<ProductCoverTypeEntity>();
	}
	
	/**
	 * Two products are equal whenever their names match, even with different IDs. List.indexOf and
	 * List.remove on product lists therefore match by name. A null name on the other object causes
	 * a NullPointerException.
	 */
	@Override
	public boolean equals(Object object){
		return object instanceof InsuranceProductEntity && ((InsuranceProductEntity)object).getProductName().equals(this.getProductName());
	}
	
	/**
	 * Builds a fresh entity through the constructor and copies only productName and
	 * databaseTableName among the scalars. Its ID is 0, its status is INACTIVE and its other
	 * columns keep their defaults. The six child lists are rebuilt from each element's own
	 * cloneEntity result. The three row lists are left empty.
	 */
	@Override
	public InsuranceProductEntity cloneEntity(){
		InsuranceProductEntity entity = new InsuranceProductEntity();
		entity.productName = productName;
		entity.databaseTableName = databaseTableName;
		
		//Clone field meta list if present
		for(AbstractFieldMetaEntity metaEntity : abstractFieldMetaList){
			entity.abstractFieldMetaList.add(metaEntity.cloneEntity());
		}

		//Clone query parameter list if present
		for(QueryParameterEntity paramEntity : queryParamList){
			entity.queryParamList.add(paramEntity.cloneEntity());
		}
		
		// Reads the schedule lists through the getters rather than the fields; both resolve to the
		// same lists here.
		for(InsuranceScheduleEntity schedule : getScheduleRecordList() ){
			entity.getScheduleRecordList().add(schedule.cloneEntity() );
		}
		
		//Clone Abstract Parameter list if present
		for(AbstractTemplateParamEntity paramEntity : abstractParameterList){
			entity.abstractParameterList.add(paramEntity.cloneEntity());
		}
		
		//Clone Cover Type List
		for(ProductCoverTypeEntity coverTypeEntity : coverTypeList){
			entity.coverTypeList.add(coverTypeEntity.cloneEntity());
		}
		

		//Clone Commission List
		for(ProductCommissionEntity prodCommissionEntity : agencyCommissionRateList){
			entity.agencyCommissionRateList.add(prodCommissionEntity.cloneEntity());
		}
		return entity;
	}
	
	/**
	 * Copies the identifying and descriptive columns, the lookup names and the DDL text, then
	 * rebuilds each child list from its elements' cloneEntity results. The SI, age and term
	 * limits, coinsuranceLeaderCommissionRate, approval fields, parameters and actionTrail are not
	 * copied, so they keep the constructor values.
	 */
	public InsuranceProductEntity cloneFully(){
		InsuranceProductEntity entity = new InsuranceProductEntity();
		entity.productID = productID;
		entity.productCode = productCode;
		entity.productName = productName;
		entity.productDescription = productDescription;
		entity.databaseTableName = databaseTableName;
		entity.authorName = authorName;
		entity.investmentInterestRate = investmentInterestRate;
		entity.cedingLevelType = cedingLevelType;
		entity.createDate = createDate;
		entity.parentProductName = parentProductName;
		entity.parentProductID = parentProductID;
		entity.businessDivisionID = businessDivisionID;
		entity.productTypeID = productTypeID;
		entity.productTypeName = productTypeName;
		entity.statusType = statusType;
		
		entity.investmentFundID = investmentFundID;
		entity.investmentFundName = investmentFundName;
		entity.policyClassCode = policyClassCode;
		
		entity.businessDivisionName = businessDivisionName;
		entity.policyClassName = policyClassName;
		entity.ddlStatement = ddlStatement;

		//Clone field meta list if present
		for(AbstractFieldMetaEntity metaEntity : abstractFieldMetaList){
			entity.abstractFieldMetaList.add(metaEntity.cloneEntity());
		}
		
		//Clone query parameter list if present
		for(QueryParameterEntity paramEntity : queryParamList){
			entity.queryParamList.add(paramEntity.cloneEntity());
		}
		
		for(InsuranceScheduleEntity schedule : getScheduleRecordList() ){
			entity.getScheduleRecordList().add(schedule.cloneEntity() );
		}

		
		//Clone Abstract Parameter list if present
		for(AbstractTemplateParamEntity paramEntity : abstractParameterList){
			entity.abstractParameterList.add(paramEntity.cloneEntity());
		}
		
		//Clone Cover Type List
		for(ProductCoverTypeEntity coverTypeEntity : coverTypeList){
			entity.coverTypeList.add(coverTypeEntity.cloneEntity());
		}
		
		
		//Clone Commission List
		for(ProductCommissionEntity prodCommissionEntity : agencyCommissionRateList){
			entity.agencyCommissionRateList.add(prodCommissionEntity.cloneEntity());
		}
		
		//Clone Abstract Field List
		for(List<AbstractDataField>  record : abstractFieldList){
			List<AbstractDataField> fieldList = new ArrayList<AbstractDataField>();
			for(AbstractDataField field : record){
				fieldList.add(field.cloneEntity());
			}
			entity.abstractFieldList.add(fieldList);
		}
		
		
		//Clone Presentable Abstract Field List
		for(List<AbstractDataField>  record : presentableAbstractFieldList){
			List<AbstractDataField> fieldList = new ArrayList<AbstractDataField>();
			for(AbstractDataField field : record){
				fieldList.add(field.cloneEntity());
			}
			entity.presentableAbstractFieldList.add(fieldList);
		}

		//Copy Object Field List (values are shared, not cloned)
		for(List<Object>  record : objectFieldList){
			List<Object> fieldList = new ArrayList<Object>();
			for(Object field : record){
				fieldList.add(field);
			}
			entity.objectFieldList.add(fieldList);
		}
		return entity;
	}
	
	
	/**
	 * Calls setFieldValue(null) on every metadata entry, then points abstractFieldMetaList at a
	 * new list holding the same entries in the same order. A caller that kept the old list
	 * reference still sees the cleared values but not later additions.
	 */
	public void reinitializeFieldValues(){
		List<AbstractFieldMetaEntity> fieldMetaList = new ArrayList<AbstractFieldMetaEntity>();
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList){
			((UlticoreProductFieldMetaEntity)fieldMeta).setFieldValue(null);
			fieldMetaList.add(fieldMeta);
		}
		// The swap happens only after the loop, so a ClassCastException midway leaves the original
		// list in place with some values already cleared.
		abstractFieldMetaList = fieldMetaList;
	}
	
	//Replaces an equal entry, otherwise appends the new one
	public int addAbstractFieldMeta(AbstractFieldMetaEntity fieldMeta){
		// Matching uses the equals of the metadata type. Example: with three entries and no match,
		// the argument is appended and 3 is returned; if it equals the entry at index 1, that slot
		// is overwritten and 1 is returned.
		int entryIndex = abstractFieldMetaList.indexOf(fieldMeta);
		if(entryIndex >= 0){
			abstractFieldMetaList.set(entryIndex, fieldMeta);
		}else{
			abstractFieldMetaList.add(fieldMeta);
			entryIndex = abstractFieldMetaList.size() - 1;
		}
		return entryIndex;
	}

	/**
	 * Builds one record in metadata order, pairing each database field name with that entry's
	 * current value; an empty metadata list yields an empty record.
	 */
	public List<AbstractDataField> extractDataRecordFromFieldMetaList(){
		List<AbstractDataField> record = new ArrayList<AbstractDataField>();
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList){
			// The value may be null, for instance right after reinitializeFieldValues has cleared
			// it.
			AbstractDataField dataField = new AbstractDataField(fieldMeta.getDatabaseFieldName(), ((UlticoreProductFieldMetaEntity)fieldMeta).getFieldValue());
			record.add(dataField);
		}
		
		return record;
	}
	/**
	 * Returns the index where the argument was found, or -1 if it is absent. The index is returned
	 * even when nothing is removed.
	 */
	public int dropAbstractFieldMeta(AbstractFieldMetaEntity fieldMeta){
		int entryIndex = abstractFieldMetaList.indexOf(fieldMeta);
		// The INPUT check reads the argument rather than the stored entry. Example: a match at
		// index 2 whose type is not INPUT returns 2 and leaves the list unchanged.
		if(entryIndex >= 0 && ((UlticoreProductFieldMetaEntity)fieldMeta).getFieldValueType() == FieldValueType.INPUT){
			abstractFieldMetaList.remove(fieldMeta);
		}
		return entryIndex;
	}

	/**
	 * Scans in list order and stops at the first entry whose entity field name equals the
	 * argument. It returns the result of cloneFully on that entry rather than the entry itself, or
	 * null when none matches.
	 */
	@Override
	public AbstractFieldMetaEntity findFieldMetaByFieldName(String fieldName) {
		AbstractFieldMetaEntity productFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList){
			if(fieldMeta.getEntityFieldName().equals(fieldName)){
				productFieldMeta = ((UlticoreProductFieldMetaEntity)fieldMeta).cloneFully();
				break;
			}
		}
		
		return productFieldMeta;
	}

	/**
	 * Works like findFieldMetaByFieldName but compares the database field name; the first match in
	 * list order wins.
	 */
	public AbstractFieldMetaEntity findFieldMetaByDBFieldName(String fieldName) {
		AbstractFieldMetaEntity productFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList){
			if(fieldMeta.getDatabaseFieldName().equals(fieldName)){
				productFieldMeta = ((UlticoreProductFieldMetaEntity)fieldMeta).cloneFully();
				break;
			}
		}
		
		return productFieldMeta;
	}
	
	/**
	 * Unlike the metadata lookups, this returns the stored parameter object, so changes made
	 * through it show in queryParamList. Returns null when no name matches.
	 */
	public QueryParameterEntity findQueryParamByName(String paramName) {
		QueryParameterEntity rqParam = null;
		for(QueryParameterEntity param : queryParamList){
			if(param.getParameterName().equals(paramName)){
				rqParam = param;
				break;
			}
		}
		
		return rqParam;
	}
	
	/**
	 * Collects the field at columnPosition from each row, in row order. Example: with rows of four
	 * fields and position 2, the result holds each row's third AbstractDataField. Every row must
	 * have more than columnPosition entries, or get throws IndexOutOfBoundsException.
	 */
	public List<Object> getFieldColumnValueList(int columnPosition){
		List<Object> colValueList = new ArrayList<Object>();
		for(List<AbstractDataField>  rowList : abstractFieldList){
			colValueList.add(rowList.get(columnPosition));
		}
		return colValueList;
	}

	/**
	 * Both the value-list source key and the select item type must match. The first such entry is
	 * returned as a cloneFully copy; null is returned when none matches.
	 */
	public AbstractFieldMetaEntity findProductFieldMetaBySourceAndItemValue(String valueListSourceKey, SelectItemFieldType selectItemFieldType){
		AbstractFieldMetaEntity productFieldMeta = null;
		for(AbstractFieldMetaEntity fieldMeta : abstractFieldMetaList){
			UlticoreProductFieldMetaEntity prodField = (UlticoreProductFieldMetaEntity)fieldMeta;
			
			// The enum is compared by identity, which is exact for enum constants; a null source
			// key on an entry causes a NullPointerException.
			if(prodField.getValueListSourceKey().equals(valueListSourceKey) && prodField.getSelectItemFieldType() == selectItemFieldType){
				productFieldMeta = ((UlticoreProductFieldMetaEntity)fieldMeta).cloneFully();
				break;
			}
		}
		
		return productFieldMeta;
	}
	

	public long getProductID() {
		return productID;
	}

	public void setProductID(long productID) {
		this.productID = productID;
	}

	public String getProductName() {
		return productName;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}


	public String getProductDescription() {
		return productDescription;
	}


	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}


	public String getAuthorName() {
		return authorName;
	}


	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}


	public Date getCreateDate() {
		return createDate;
	}


	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public long getParentProductID() {
		return parentProductID;
	}

	public void setParentProductID(long parentProductID) {
		this.parentProductID = parentProductID;
	}


	/**
	 * Returns the live list, so changes made by callers alter this entity directly.
	 */
	@Override
	public List<AbstractFieldMetaEntity> getAbstractFieldMetaList() {
		return abstractFieldMetaList;
	}

	/**
	 * Stores the caller's list itself; later changes by either side are shared, and
	 * reinitializeFieldValues will replace it with a new list.
	 */
	public void setAbstractFieldMetaList(
			List<AbstractFieldMetaEntity> abstractFieldMetaList) {
		this.abstractFieldMetaList = abstractFieldMetaList;
	}

	@Override
	public List<List<AbstractDataField>> getAbstractFieldList() {
		return abstractFieldList;
	}

	public void setAbstractFieldList(
			List<List<AbstractDataField>> abstractFieldList) {
		this.abstractFieldList = abstractFieldList;
	}

	@Override
	public List<QueryParameterEntity> getQueryParamList() {
		return queryParamList;
	}

	public void setQueryParamList(List<QueryParameterEntity> queryParamList) {
		this.queryParamList = queryParamList;
	}

	
	
	public List<InsuranceScheduleEntity> getScheduleRecordList() {
		return scheduleRecordList;
	}

	public void setScheduleRecordList(
			List<InsuranceScheduleEntity> scheduleRecordList) {
		this.scheduleRecordList = scheduleRecordList;
	}

	public long getBusinessDivisionID() {
		return businessDivisionID;
	}

	public void setBusinessDivisionID(long businessDivisionID) {
		this.businessDivisionID = businessDivisionID;
	}

	@Override
	public String getDatabaseTableName() {
		return databaseTableName;
	}

	public void setDatabaseTableName(String databaseTableName) {
		this.databaseTableName = databaseTableName;
	}
	
	/**
	 * This entity supplies no SQL statement type; callers receive null.
	 */
	@Override
	public SQLStatementType getSqlStatementType(){return null;}

	public List<AbstractTemplateParamEntity> getAbstractParameterList() {
		return abstractParameterList;
	}

	public void setAbstractParameterList(
			List<AbstractTemplateParamEntity> abstractParamterList) {
		this.abstractParameterList = abstractParamterList;
	}


	public Map<String, Object> getParameters() {
		return parameters;
	}


	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}
	
	/**
	 * No query expression is defined for a product; callers receive null.
	 */
	@Override
	public String getQueryExpression(){
		return null;
	}

	public String getParentProductName() {
		return parentProductName;
	}

	public void setParentProductName(String parentProductName) {
		this.parentProductName = parentProductName;
	}

	public List<ProductCoverTypeEntity> getCoverTypeList() {
		return coverTypeList;
	}

	public void setCoverTypeList(List<ProductCoverTypeEntity> coverTypeList) {
		this.coverTypeList = coverTypeList;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	@Override
	public List<List<Object>> getObjectFieldList() {
		return objectFieldList;
	}

	public void setObjectFieldList(List<List<Object>> objectFieldList) {
		this.objectFieldList = objectFieldList;
	}

	public String getBusinessDivisionName() {
		return businessDivisionName;
	}

	public void setBusinessDivisionName(String businessDivisionName) {
		this.businessDivisionName = businessDivisionName;
	}

	public String getPolicyClassCode() {
		return policyClassCode;
	}

	public void setPolicyClassCode(String policyClassCode) {
		this.policyClassCode = policyClassCode;
	}

	public String getPolicyClassName() {
		return policyClassName;
	}

	public void setPolicyClassName(String policyClassName) {
		this.policyClassName = policyClassName;
	}
	

	/**
	 * Always returns an empty key.
	 */
	public String getTnsEntryKey() {
		return "";
	}

	public String getDdlStatement() {
		return ddlStatement;
	}

	public void setDdlStatement(String ddlStatement) {
		this.ddlStatement = ddlStatement;
	}

	
	public CedingLevelType getCedingLevelType() {
		return cedingLevelType;
	}

	public void setCedingLevelType(CedingLevelType cedingLevelType) {
		this.cedingLevelType = cedingLevelType;
	}

	/**
	 * Maps 0 to CONTRACT_LEVEL and 1 to SCHEDULE_LEVEL; any other value leaves the current level
	 * unchanged and raises no error.
	 */
	public void setCedingLevelType(int cedingLevelTypeOrd) {
		if(cedingLevelTypeOrd == 0)this.cedingLevelType = CedingLevelType.CONTRACT_LEVEL;
		else
		if(cedingLevelTypeOrd == 1)this.cedingLevelType = CedingLevelType.SCHEDULE_LEVEL;
	}

	
	
	public ProductStatusType getStatusType() {
		return statusType;
	}

	public void setStatusType(ProductStatusType statusType) {
		this.statusType = statusType;
	}

	/**
	 * Maps 0 to INACTIVE and 1 to ACTIVE; any other value leaves the status as it was.
	 */
	public void setStatusType(int statusTypeOrd) {
		if(statusTypeOrd == 0)this.statusType = ProductStatusType.INACTIVE;
		else
		if(statusTypeOrd == 1)this.statusType = ProductStatusType.ACTIVE;
	}

	@Override
	public List<List<AbstractDataField>> getPresentableAbstractFieldList() {
		return presentableAbstractFieldList;
	}

	public void setPresentableAbstractFieldList(
			List<List<AbstractDataField>> presentableAbstractFieldList) {
		this.presentableAbstractFieldList = presentableAbstractFieldList;
	}

	public List<ProductCommissionEntity> getAgencyCommissionRateList() {
		return agencyCommissionRateList;
	}

	public void setAgencyCommissionRateList(
			List<ProductCommissionEntity> agencyCommissionRateList) {
		this.agencyCommissionRateList = agencyCommissionRateList;
	}

	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	public String getApprover() {
		return approver;
	}

	/**
	 * Fills the APPROVER_NAME column, which starts as an empty string from its field initializer.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public long getProductTypeID() {
		return productTypeID;
	}

	public void setProductTypeID(long productTypeID) {
		this.productTypeID = productTypeID;
	}

	public String getProductTypeName() {
		return productTypeName;
	}

	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}

	public long getInvestmentFundID() {
		return investmentFundID;
	}

	public void setInvestmentFundID(long investmentFundID) {
		this.investmentFundID = investmentFundID;
	}

	public String getInvestmentFundName() {
		return investmentFundName;
	}

	public void setInvestmentFundName(String investmentFundName) {
		this.investmentFundName = investmentFundName;
	}

	public double getInvestmentInterestRate() {
		return investmentInterestRate;
	}

	public void setInvestmentInterestRate(double investmentInterestRate) {
		this.investmentInterestRate = investmentInterestRate;
	}

	public int getMinimumSILimit() {
		return minimumSILimit;
	}

	public void setMinimumSILimit(int minimumSILimit) {
		this.minimumSILimit = minimumSILimit;
	}

	public int getMaximumSILimit() {
		return maximumSILimit;
	}

	public void setMaximumSILimit(int maximumSILimit) {
		this.maximumSILimit = maximumSILimit;
	}

	public int getMinimumAgeLimit() {
		return minimumAgeLimit;
	}

	public void setMinimumAgeLimit(int minimumAgeLimit) {
		this.minimumAgeLimit = minimumAgeLimit;
	}

	public int getMaximumAgeLimit() {
		return maximumAgeLimit;
	}

	public void setMaximumAgeLimit(int maximumAgeLimit) {
		this.maximumAgeLimit = maximumAgeLimit;
	}

	public int getMaturityAgeLimit() {
		return maturityAgeLimit;
	}

	public void setMaturityAgeLimit(int maturityAgeLimit) {
		this.maturityAgeLimit = maturityAgeLimit;
	}

	public int getMinimumTermLimit() {
		return minimumTermLimit;
	}

	public void setMinimumTermLimit(int minimumTermLimit) {
		this.minimumTermLimit = minimumTermLimit;
	}

	public int getMaximumTermLimit() {
		return maximumTermLimit;
	}

	public void setMaximumTermLimit(int maximumTermLimit) {
		this.maximumTermLimit = maximumTermLimit;
	}

	public double getCoinsuranceLeaderCommissionRate() {
		return coinsuranceLeaderCommissionRate;
	}

	public void setCoinsuranceLeaderCommissionRate(double coinsuranceLeaderCommissionRate) {
		this.coinsuranceLeaderCommissionRate = coinsuranceLeaderCommissionRate;
	}
	
	
}

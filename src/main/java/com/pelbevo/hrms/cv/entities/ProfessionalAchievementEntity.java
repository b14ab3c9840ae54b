/*
 * Maps one PROFESSIONAL_ACHIEVEMENT row, a record linked to a CV through CV_ID, to a JPA entity
 * with a getter and setter per column. Alongside the stored columns it carries display names for
 * the country, state and city, and lists of ProjectActivityEntity and ProjectToolEntity that JPA
 * does not save. The constructor fills these through initializeTransients. Equality matches by
 * achievement ID when both sides have one and falls back to project name otherwise, and hashCode
 * returns a constant so it agrees with that rule.
 */
package com.pelbevo.hrms.cv.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity 
@Table(name = "PROFESSIONAL_ACHIEVEMENT")
public class ProfessionalAchievementEntity extends AbstractEntity implements Serializable{

	/**
	 * No generator is declared, so the caller must set this ID before persisting. equals treats 0
	 * as "not yet assigned" and compares project names instead.
	 */
	@Id
	@Column(name = "ACHIEVEMENT_ID", columnDefinition="Number(20)")
	private long achievementID;
	
	@Column(name = "PROJECT_NAME", columnDefinition = "Varchar2(100)")    
	private String projectName;

	@Column(name = "CLIENT_NAME", columnDefinition = "Varchar2(100)")    
	private String clientName;

	@Column(name = "ROLE_ON_PROJECT", columnDefinition = "Varchar2(50)")    
	private String projectRole;
	
	@Column(name = "START_DATE", columnDefinition="Date")
	@Temporal(TemporalType.DATE)
	private Date startDate;
	
	@Column(name = "END_DATE", columnDefinition="Date")
	@Temporal(TemporalType.DATE)
	private Date endDate;

	/**
	 * Only the country ID, state code and city ID are stored. The readable names sit in the
	 * transient fields below, and a caller must fill them, because setting an ID here does not
	 * update them.
	 */
	@Column(name = "LOCATION_COUNTRY_ID", columnDefinition="Number(20)")
	private long locationCountryID;

	@Column(name = "STATE_CODE", columnDefinition = "Varchar2(5)")    
	private String stateCode;
	
	@Column(name = "CITY_ID", columnDefinition="Number(20)")
	private long cityID;
	
	@Column(name = "CV_ID", columnDefinition="Number(20)")
	private long cvID;
		
	/**
	 * The field initializer sets this to 0 before the constructor body runs, and the constructor
	 * leaves both this and approver as initialized.
	 */
	@Column(name = "APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private  int approvalStatusID=0;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")    
	private String approver ="";
	
	//Transient Variables
	private transient BusinessActionTrailEntity actionTrail =new BusinessActionTrailEntity();
	/**
	 * Java transient fields are skipped by JPA and by serialization. After deserialization they
	 * arrive null, because neither their initializers nor this constructor run then.
	 */
	private transient String locationCountry;
	private transient String stateName;
	private transient String cityDesc;
	/**
	 * JPA does not load these lists. ProjectActivityEntity and ProjectToolEntity rows point back
	 * here through their own achievementID column, so callers fill and save the lists separately.
	 */
	private transient List<ProjectActivityEntity> activityList;
	private transient List<ProjectToolEntity> toolList;
	
	/**
	 * Every stored text field starts as "" and every ID as 0, so getters on a new instance return
	 * no null strings, while both dates stay null until set.
	 */
	public ProfessionalAchievementEntity(){
		achievementID =0;
		projectName = "";
		clientName = "";
		projectRole  = "";
		startDate = null;
		endDate = null;
		locationCountryID = 0;
		stateCode = "";
		cityID = 0;
		cvID =0;
		initializeTransients();

	}

    /**
     * Sets the three names to "" and replaces both lists with new empty ArrayLists, so any list a
     * caller obtained earlier is no longer seen by this entity. Calling it after deserialization
     * gives these transient fields values again.
     */
    public void initializeTransients(){
		locationCountry = "";
		stateName = "";
		cityDesc = "";
		activityList = new ArrayList<ProjectActivityEntity>();
		toolList= new ArrayList<ProjectToolEntity>();
		
    }
    
	/**
	 * IDs decide only when both are non-zero; otherwise project names decide. For example, ID 7
	 * named "Alpha" equals ID 0 named "Alpha", but IDs 7 and 8 with the same name are not equal.
	 * Null or any other type gives false.
	 */
	public boolean equals(Object o){
		boolean eqls=false;

		if(o instanceof ProfessionalAchievementEntity){
			
		    if((this.getAchievementID() !=0) && (((ProfessionalAchievementEntity)o).getAchievementID() !=0)){
		    	eqls=(this.getAchievementID()==((ProfessionalAchievementEntity)o).getAchievementID());
		    	
		    }else{
				eqls=this.getProjectName().equals(((ProfessionalAchievementEntity)o).getProjectName());
		    	
		    }
		}
		
		return eqls;
	}

	/**
	 * equals can match by ID or by project name, so hashing either field could split records that
	 * are equal. Every record therefore returns the same hash value.
	 */
	@Override
	public int hashCode(){
		return 0;
	}

	public long getAchievementID() {
		return achievementID;
	}


	public void setAchievementID(long achievementID) {
		this.achievementID = achievementID;
	}


	public String getProjectName() {
		return projectName;
	}


	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}


	public String getClientName() {
		return clientName;
	}


	public void setClientName(String clientName) {
		this.clientName = clientName;
	}


	public Date getStartDate() {
		return startDate;
	}


	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}


	public Date getEndDate() {
		return endDate;
	}


	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}


	public long getLocationCountryID() {
		return locationCountryID;
	}


	public void setLocationCountryID(long locationCountryID) {
		this.locationCountryID = locationCountryID;
	}


	public String getStateCode() {
		return stateCode;
	}


	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}


	public long getCityID() {
		return cityID;
	}


	public void setCityID(long cityID) {
		this.cityID = cityID;
	}


	public String getProjectRole() {
		return projectRole;
	}


	public void setProjectRole(String projectRole) {
		this.projectRole = projectRole;
	}

	public long getCvID() {
		return cvID;
	}

	public void setCvID(long cvID) {
		this.cvID = cvID;
	}

	public String getLocationCountry() {
		return locationCountry;
	}

	public void setLocationCountry(String locationCountry) {
		this.locationCountry = locationCountry;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getCityDesc() {
		return cityDesc;
	}

	public void setCityDesc(String cityDesc) {
		this.cityDesc = cityDesc;
	}

	public List<ProjectActivityEntity> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<ProjectActivityEntity> activityList) {
		this.activityList = activityList;
	}

	public List<ProjectToolEntity> getToolList() {
		return toolList;
	}

	public void setToolList(List<ProjectToolEntity> toolList) {
		this.toolList = toolList;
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

	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	/**
	 * Each instance starts with its own new BusinessActionTrailEntity, so this getter returns a
	 * non-null trail on a freshly built entity.
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

}

/*
 * Describes a medical test tied to a product, mapped onto INSURE_MEDICAL_TEST, with a client age
 * bound and a sum-insured bound, each paired with a RelationType comparator. Identity has two
 * modes: unsaved tests, with an ID of 0, match by name, while saved ones match by ID, and the hash
 * is a single constant to stay consistent with that. cloneEntity copies the descriptive fields but
 * leaves the ID at 0, so a clone compares by name. The int overloads of the two relation setters
 * turn a stored ordinal back into a RelationType.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.entities.RelationType;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INSURE_MEDICAL_TEST")
public class InsuranceMedicalTestEntity extends AbstractEntity implements Serializable {

	/**
	 * An int key in a two-digit column; 0 is the constructor default and is what equals treats as
	 * not yet saved.
	 */
	@Id
	@Column(name = "TEST_ID", columnDefinition="Number(2)")
	private int testID;

	@Column(name = "PRODUCT_CODE", columnDefinition="VARCHAR2(20)")
	private String productCode; // Foreign Key
	
	@Column(name = "TEST_NAME", columnDefinition="VARCHAR2(100)")
	private String testName;
	
	@Column(name = "DESCRIPTION" , columnDefinition="VARCHAR2(255)")
	private String description;

	@Column(name = "CLIENT_AGE", columnDefinition="NUMBER(12)")
	private int clientAge;
	
	/**
	 * Stored by ordinal, so the RelationType order must stay fixed; the constructor starts it at
	 * NONE, meaning no age condition is set.
	 */
	@Column(name = "AGE_RELATION_TYP", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private RelationType ageRelationType;
	
	@Column(name = "SUM_INSURED", columnDefinition="DOUBLE PRECISION")
	private double sumInsured;
	
	/**
	 * Same ordinal storage as the age relation; NONE from the constructor means no sum-insured
	 * condition is set.
	 */
	@Column(name = "SI_RELATION_TYP", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private RelationType siRelationType;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID = 0;
	
    @Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";

    /**
     * Per-instance trail object, skipped by JPA and by Java serialization because of the transient
     * keyword.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    private transient String productName;

	/**
	 * productCode is not set here and starts as null, while productName starts empty.
	 */
	public InsuranceMedicalTestEntity() {
		this.testID = 0;
		this.testName = "";
		this.description = "";
		this.clientAge = 0;
		this.ageRelationType = RelationType.NONE;
		this.sumInsured = 0;
		this.siRelationType = RelationType.NONE;
		this.productName = "";
	}
	
	/**
	 * testID, approvalStatusID, approver and actionTrail are not copied, so the copy has ID 0,
	 * status 0, an empty approver and a fresh trail, and therefore matches by name under equals.
	 */
	@Override
	public InsuranceMedicalTestEntity cloneEntity() {
		InsuranceMedicalTestEntity testEntity = new InsuranceMedicalTestEntity();
		testEntity.setTestName(testName);
		testEntity.setDescription(description);
		testEntity.setClientAge(clientAge);
		testEntity.setAgeRelationType(ageRelationType);
		testEntity.setSumInsured(sumInsured);
		testEntity.setSiRelationType(siRelationType);
		testEntity.setProductCode(productCode);
		testEntity.setProductName(productName);
		return testEntity;
	}
	
	/**
	 * If either side has ID 0 the names decide, otherwise the IDs do: a test with ID 0 named Blood
	 * Sugar equals one with ID 7 of the same name, while IDs 3 and 7 never match even with equal
	 * names.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if(o instanceof InsuranceMedicalTestEntity) {
			if(this.getTestID() == 0 || ((InsuranceMedicalTestEntity) o).getTestID() == 0) {
				eqls = this.getTestName().equals(((InsuranceMedicalTestEntity) o).getTestName());
			}else {
				eqls = this.getTestID() == ((InsuranceMedicalTestEntity) o).getTestID();
			}
		}
		return eqls;
	}

	/**
	 * equals matches either by name or by ID, which can link any two tests, so a single shared
	 * value is the only one consistent with it.
	 */
	@Override
	public int hashCode() {
		return InsuranceMedicalTestEntity.class.hashCode();
	}

	public int getTestID() {
		return testID;
	}

	public void setTestID(int testID) {
		this.testID = testID;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getClientAge() {
		return clientAge;
	}

	public void setClientAge(int clientAge) {
		this.clientAge = clientAge;
	}

	public RelationType getAgeRelationType() {
		return ageRelationType;
	}

	public void setAgeRelationType(RelationType ageRelationType) {
		this.ageRelationType = ageRelationType;
	}

	/**
	 * Maps an ordinal back to one of six constants by comparing against each constant's ordinal;
	 * any other value, including NONE's ordinal, leaves the field unchanged.
	 */
	public void setAgeRelationType(int relationTypeOrd) {
		if(relationTypeOrd == RelationType.EQUALS.ordinal()) {
			this.ageRelationType = RelationType.EQUALS;
		}else if(relationTypeOrd == RelationType.GREATER_OR_EQUAL.ordinal()) {
			this.ageRelationType = RelationType.GREATER_OR_EQUAL;
		}else if(relationTypeOrd == RelationType.LESS_OR_EQUAL.ordinal()) {
			this.ageRelationType = RelationType.LESS_OR_EQUAL;
		}else if(relationTypeOrd == RelationType.NOT_EQUAL.ordinal()) {
			this.ageRelationType = RelationType.NOT_EQUAL;
		}else if(relationTypeOrd == RelationType.GREATER.ordinal()) {
			this.ageRelationType = RelationType.GREATER;
		}else if(relationTypeOrd == RelationType.LESS.ordinal()) {
			this.ageRelationType = RelationType.LESS;
		}
	}

	public double getSumInsured() {
		return sumInsured;
	}

	public void setSumInsured(double sumInsured) {
		this.sumInsured = sumInsured;
	}

	public RelationType getSiRelationType() {
		return siRelationType;
	}

	public void setSiRelationType(RelationType siRelationType) {
		this.siRelationType = siRelationType;
	}

	/**
	 * Same mapping for the sum-insured relation: six constants are recognised, and any other
	 * value, NONE's ordinal included, leaves siRelationType as it was.
	 */
	public void setSiRelationType(int relationTypeOrd) {
		if(relationTypeOrd == RelationType.EQUALS.ordinal()) {
			this.siRelationType = RelationType.EQUALS;
		}else if(relationTypeOrd == RelationType.GREATER_OR_EQUAL.ordinal()) {
			this.siRelationType = RelationType.GREATER_OR_EQUAL;
		}else if(relationTypeOrd == RelationType.LESS_OR_EQUAL.ordinal()) {
			this.siRelationType = RelationType.LESS_OR_EQUAL;
		}else if(relationTypeOrd == RelationType.NOT_EQUAL.ordinal()) {
			this.siRelationType = RelationType.NOT_EQUAL;
		}else if(relationTypeOrd == RelationType.GREATER.ordinal()) {
			this.siRelationType = RelationType.GREATER;
		}else if(relationTypeOrd == RelationType.LESS.ordinal()) {
			this.siRelationType = RelationType.LESS;
		}
	}
	
}

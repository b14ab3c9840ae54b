/*
 * Builds the agency chain 901 under 902 under 903 and agency type IA1 at a 10% commission. It adds
 * two factors for base type IA1 and product IAB-MTR: supervisor type IA2 takes 20% of the base
 * commission and IA3 takes 1% of the premium. On a premium of 1,000 the contract's own agency
 * earns 100, and 130 once the contract's agent-tree flag is 1.
 */
package com.pelbevo.crm.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.crm.entities.AgencyEntity;
import com.pelbevo.crm.entities.AgencyTypeEntity;
import com.pelbevo.crm.entities.AgentTypeCommissionFactorEntity;
import com.pelbevo.crm.entities.CommissionTargetType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.ultisure.insurance.entities.InsuranceContractEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Test;

public class InsureAgencyBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/**
	 * Built per test instance from the URL property that the static initializer has already set.
	 */
	private final FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

	/**
	 * Saves an agency under the given parent; 903 gets parent 0, which no saved agency has, so the
	 * chain ends there.
	 */
	private void agency(long id, long parentID, String typeCode) throws Exception {
		AgencyEntity agency = new AgencyEntity();
		agency.setAgencyID(id);
		agency.setParentAgencyID(parentID);
		agency.setAgencyName("IAB agency " + id);
		agency.setAgencyTypeCode(typeCode);
		dataServer.saveData(agency);
	}

	/**
	 * Every factor uses base type IA1 and product IAB-MTR, matching the contract's agency 901 and
	 * product below.
	 */
	private void factor(int id, String supervisorTypeCode, double rate, CommissionTargetType target) throws Exception {
		AgentTypeCommissionFactorEntity factor = new AgentTypeCommissionFactorEntity();
		factor.setAgencyTypeCommFactorID(id);
		factor.setBaseAgencyTypeCode("IA1");
		factor.setSupervisorAgencyTypeCode(supervisorTypeCode);
		factor.setProductCode("IAB-MTR");
		factor.setCommissionRate(rate);
		factor.setCommissionTargetType(target);
		dataServer.saveData(factor);
	}

	@Test
	public void agenciesAboveTheContractAgencyEarnTheirFactors() throws Exception {
		AgencyTypeEntity agencyType = new AgencyTypeEntity();
		agencyType.setAgencyTypeID(901);
		agencyType.setAgencyTypeCode("IA1");
		agencyType.setCommissionRate(10);
		dataServer.saveData(agencyType);
		agency(903, 0, "IA3");
		agency(902, 903, "IA2");
		agency(901, 902, "IA1");
		factor(901, "IA2", 20, CommissionTargetType.BASE_COMMISSION);
		factor(902, "IA3", 1, CommissionTargetType.PREMIUM);
		InsuranceContractEntity contract = new InsuranceContractEntity();
		contract.setAgencyID(901);
		contract.setProductCode("IAB-MTR");

		InsureAgencyBean bean = new InsureAgencyBean();
		// With the flag unset only agency 901's own type rate counts: 10% of 1,000 is 100.
		assertEquals(100, bean.computeHierarchicalAgencyCommission(contract, 1000), 0.001);
		// Setting the flag lets supervisors 902 (IA2) and 903 (IA3) add their factors.
		contract.setApplyCommissionToAgentTreeFlag(1);
		// 10% of 1,000, 20% of that 100, and 1% of 1,000.
		assertEquals(130, bean.computeHierarchicalAgencyCommission(contract, 1000), 0.001);
	}
}

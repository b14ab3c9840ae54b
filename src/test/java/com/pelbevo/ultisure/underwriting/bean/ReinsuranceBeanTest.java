/*
 * Unit test of ReinsuranceBean's premium and claim cession against the in-memory H2 database. It
 * stores one treaty member taking 25 percent, builds a quota share treaty ceding 60 and keeping 40
 * with a retention limit of 1,000, and cedes a 1,500 premium. It then checks the first cede's
 * amounts, the facultative balance and the member's cession share, read back by proposal number. A
 * 30 percent facultative outward is then stored for the proposal, a claim with a 10,000 loss
 * reserve is ceded, and the claim shares are read back.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertEquals;

import com.codrellica.projects.commons.money.Money;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.insure.claims.dataobjects.InsuranceClaimEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.ultisure.insurance.entities.CessionApportionmentEntity;
import com.pelbevo.ultisure.insurance.entities.ClaimReinApportionmentEntity;
import com.pelbevo.ultisure.insurance.entities.FacultativeEntity;
import com.pelbevo.ultisure.insurance.entities.FacultativeOutwardEntity;
import com.pelbevo.ultisure.insurance.entities.InsuranceContractEntity;
import com.pelbevo.ultisure.insurance.entities.QuotaShareTreatyEntity;
import com.pelbevo.ultisure.insurance.entities.ReinTreatyMemberEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceArrangementEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceCedeEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ReinsuranceBeanTest {

	static {
		// Set in a static block so the URL is in place before the field below first reaches the
		// persistence manager.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/**
	 * One persistence manager is used for the set-up, passed to both bean calls and used for the
	 * read-backs, so all of them work on the same database.
	 */
	private final FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

	@Test
	public void theExcessOverTheRetentionGoesFacultativeAndTheClaimSharesFollowMembersAndOutwards() throws Exception {
		// The proposal number takes the low nine digits of nanoTime, so each run's rows are read
		// back by their own number.
		String proposal = "RBT" + System.nanoTime() % 1_000_000_000L;
		ReinTreatyMemberEntity member = new ReinTreatyMemberEntity();
		member.setReinTreatyMemberID(93_101);
		// The member's arrangement ID equals the treaty's, 93_101, which is how the member belongs
		// to the treaty built below.
		member.setArrangementID(93_101);
		member.setReinsurerID("RB1");
		member.setReinsurerProportion(25);
		dataServer.updateData(member);
		QuotaShareTreatyEntity quotaShare = new QuotaShareTreatyEntity();
		quotaShare.setInsurerPortion(BigDecimal.valueOf(40));
		quotaShare.setReinsurerPortion(BigDecimal.valueOf(60));
		ReinsuranceArrangementEntity treaty = new ReinsuranceArrangementEntity();
		treaty.setArrangementID(93_101);
		treaty.setArrangementTypeID(1);
		treaty.setCommissionRate(10);
		treaty.setTreaty(quotaShare);
		treaty.setTreatyRetentionLimit(Money.valueOf(1000));
		InsuranceContractEntity contract = new InsuranceContractEntity();
		contract.setProposalNumber(proposal);
		contract.setCompanyPremium(1500);
		InsuranceProductEntity product = new InsuranceProductEntity();
		ReinsuranceBean bean = new ReinsuranceBean();

		// 1,500 against a limit of 1,000: 60/40 of the limit, the 500 over it facultative
		bean.executeCessionComponent(treaty, contract, product, "", 1500, 0, 1, 3, new PolicyClassBean(), new UserManagerBean(),
				new ApplicationPropertyBean(), dataServer);
		// The first cede carries the treaty's 60 and 40 percent split of the 1,000 limit: 600
		// ceded and 400 kept.
		ReinsuranceCedeEntity cede = bean.getTreatyCedeList().get(0);
		assertEquals(600, cede.getCededAmount().doubleValue(), 0.001);
		assertEquals(400, cede.getInsurerAmount().doubleValue(), 0.001);
		FacultativeEntity facultative = new FacultativeEntity();
		facultative.setProposalNumber(proposal);
		assertEquals(500, ((FacultativeEntity) dataServer.findData(facultative).get(0)).getFacultativeBalance().doubleValue(), 0.001);
		CessionApportionmentEntity memberShare = new CessionApportionmentEntity();
		memberShare.setProposalNumber(proposal);
		// The member's 25 percent applies to the 600 ceded: 600 × 0.25 = 150.
		assertEquals(150, ((CessionApportionmentEntity) dataServer.findData(memberShare).get(0)).getCessionAmount(), 0.001);

		FacultativeOutwardEntity outward = new FacultativeOutwardEntity();
		outward.setFacOutID(93_101);
		outward.setProposalNumber(proposal);
		outward.setBeneficiaryCompanyCode("RB2");
		outward.setFacOutPercent(BigDecimal.valueOf(30));
		// The outward is stored before the claim cession, and its 30 percent is what gives the
		// second claim share.
		dataServer.updateData(outward);
		InsuranceClaimEntity claim = new InsuranceClaimEntity();
		claim.setClaimNumber("C" + proposal);
		// A reserve of 10,000 is well over the 1,000 limit, so the ceded part follows the 60
		// percent split.
		claim.setCompanyLossReserve(10000);
		bean.executeClaimCessionComponent(treaty, contract, product, claim, 1, 3, new PolicyClassBean(), new UserManagerBean(),
				new ApplicationPropertyBean(), dataServer);
		ClaimReinApportionmentEntity claimShare = new ClaimReinApportionmentEntity();
		claimShare.setClaimNumber(claim.getClaimNumber());
		List<Double> shares = new ArrayList<Double>();
		// Shares are collected in the order findData returns them and compared as one string, so
		// the check needs exactly these two rows, with the member's share first.
		for (AbstractEntity entity : dataServer.findData(claimShare)) {
			shares.add(((ClaimReinApportionmentEntity) entity).getCessionAmount());
		}
		// 25% of the 6,000 ceded of the reserve, and 30% of the risk's facultative 500
		assertEquals("[1500.0, 150.0]", shares.toString());
	}
}

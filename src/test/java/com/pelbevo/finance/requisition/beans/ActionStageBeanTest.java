package com.pelbevo.finance.requisition.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbevo.finance.requisition.entities.ApprovalLimitEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;

import java.util.Arrays;

import org.junit.Test;

public class ActionStageBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/**
	 * The limit of the step that covers the amount names the next step; an amount above every
	 * limit of the step falls to its unlimited (negative) limit; a step without limits has none.
	 */
	@Test
	public void theStepsLimitForTheAmountNamesTheNextStep() {
		ActionStageBean bean = new ActionStageBean();
		bean.setPayReqApprovalLimitList(Arrays.asList(limit(2, -1, 3), limit(1, 1000, -1), limit(1, -1, 2), limit(2, 50000, -1)));
		assertEquals(-1, bean.findPayReqApprovalLimitByStepIDAndAmount(1, 1000).getNextApprovalStepID());
		assertEquals(2, bean.findPayReqApprovalLimitByStepIDAndAmount(1, 5000).getNextApprovalStepID());
		assertEquals(-1, bean.findPayReqApprovalLimitByStepIDAndAmount(2, 5000).getNextApprovalStepID());
		assertEquals(3, bean.findPayReqApprovalLimitByStepIDAndAmount(2, 60000).getNextApprovalStepID());
		assertNull(bean.findPayReqApprovalLimitByStepIDAndAmount(3, 10));
	}

	private static ApprovalLimitEntity limit(int stepID, double limit, int nextStepID) {
		ApprovalLimitEntity approvalLimit = new ApprovalLimitEntity();
		approvalLimit.setApprovalStepID(stepID);
		approvalLimit.setApprovalLimit(limit);
		approvalLimit.setNextApprovalStepID(nextStepID);
		return approvalLimit;
	}
}

/*
 * Builds reinsurance debit and credit notes, two for underwriting business and two for claims,
 * from a contract, a treaty cession list, a transaction type and company name and code. Every
 * method returns null without reading its arguments, so callers receive no note.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.quametro.finance.collections.entities.DebitCreditNoteEntity;
import com.pelbevo.ultisure.claims.entities.LossDetailEntity;
import com.pelbevo.ultisure.insurance.entities.InsuranceContractEntity;
import com.pelbevo.ultisure.insurance.entities.ReinsuranceCedeEntity;
import com.pelbevo.ultisure.insurance.entities.TranTypeEntity;

import java.util.List;

public class DebitCreditNoteHelper {

	/**
	 * Arguments are neither read nor checked, so null inputs raise no exception.
	 */
	public DebitCreditNoteEntity constructReinDebitNote(InsuranceContractEntity bizness, List<ReinsuranceCedeEntity> treatyCedeList, TranTypeEntity tranType, String companyName, String companyCode) {
		return null;
	}

	public DebitCreditNoteEntity constructReinCreditNote(InsuranceContractEntity bizness, List<ReinsuranceCedeEntity> treatyCedeList, TranTypeEntity tranType, String companyName, String companyCode) {
		return null;

	}

	/**
	 * The claims variants take a LossDetailEntity ahead of the risk contract but likewise return
	 * null.
	 */
	public DebitCreditNoteEntity constructClaimsReinDebitNote(LossDetailEntity loss, InsuranceContractEntity risk, List<ReinsuranceCedeEntity> treatyCedeList, TranTypeEntity tranType, String companyName,
			String companyCode) {
		return null;
	}

	public DebitCreditNoteEntity constructClaimsReinCreditNote(LossDetailEntity loss, InsuranceContractEntity risk, List<ReinsuranceCedeEntity> treatyCedeList, TranTypeEntity tranType, String companyName,
			String companyCode) {
		return null;
	}

}

package com.pelbevo.finance.requisition.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * A settlement of an agent's commission: a SettlementEntity with the agent's name. It is stored
 * in the SETTLEMENT table with SETTLEMENT_CLASS = 'COMMISSION', and shares the settlement IDs.
 * A query on CommissionSettlementEntity returns commission settlements only.
 */
@Entity
@DiscriminatorValue("COMMISSION")
public class CommissionSettlementEntity extends SettlementEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "AGENT_NAME", columnDefinition = "VARCHAR2(100)")
	private String agentName = "";

	public CommissionSettlementEntity() {
		super();
		setSettlementType(SettlementType.COMMISSION_PAYOUT);
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
}

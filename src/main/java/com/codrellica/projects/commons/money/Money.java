/*
 * Holds an amount of money as a BigDecimal. add and subtract return new Money objects and leave
 * both operands unchanged, while setAmount changes the amount in place.
 */
package com.codrellica.projects.commons.money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount of money, kept as a BigDecimal so that sums do not drift.
 */
public class Money implements Serializable {

	private BigDecimal amount;

	public Money() {
		amount = BigDecimal.ZERO;
	}

	public Money(BigDecimal amount) {
		this.amount = amount == null ? BigDecimal.ZERO : amount;
	}

	public static Money valueOf(double amount) {
		// BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
		// its binary expansion.
		return new Money(BigDecimal.valueOf(amount));
	}

	public static Money valueOf(BigDecimal amount) {
		return new Money(amount);
	}

	public Money add(Money money) {
		return new Money(amount.add(money.getAmount()));
	}

	public Money subtract(Money money) {
		return new Money(amount.subtract(money.getAmount()));
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return amount.toPlainString();
	}
}

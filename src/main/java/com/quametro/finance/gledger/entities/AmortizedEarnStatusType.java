/*
 * Four plain constants with no fields or methods. Their ordinals follow the order of declaration.
 */
package com.quametro.finance.gledger.entities;

public enum AmortizedEarnStatusType {
	NONE, UNEARNED, EARNED, CANCELLED;
}

/*
 * The two underwriter kinds; UnderwriterEntity stores their ordinals, 0 and 1.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum UnderwriterType {
	INSURANCE, REINSURANCE;
}

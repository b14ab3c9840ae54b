/*
 * Three cover dispositions, carrying no data beyond their names and ordinals.
 */
package com.pelbevo.ultisure.insurance.entities;

public enum CoverDispositionType {

	MANDATORY,
	BASIC,
	TOP_UP;

}

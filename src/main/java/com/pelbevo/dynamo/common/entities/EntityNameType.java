package com.pelbevo.dynamo.common.entities;

/**
 * Kind of business entity an audit trail records; stored by ordinal.
 */
public enum EntityNameType {
	JOURNAL, CLAIM, SURRENDER
}

package com.pelbevo.abstractobjects;

/**
 * Whether a key field takes its value from a sequence.
 */
public enum SequenceOrientationType {
	USE_SEQUENCE, DONT_USE_SEQUENCE
}

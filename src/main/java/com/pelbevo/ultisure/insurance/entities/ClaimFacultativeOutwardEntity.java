/*
 * Declares a class with no fields or methods and no persistence mapping.
 */
package com.pelbevo.ultisure.insurance.entities;

public class ClaimFacultativeOutwardEntity {
}

/*
 * Marks wording as either plain text or a template, no other form.
 */
package com.pelbevo.ultisure.insurance.types;

public enum WordingType {
    PLAIN_TEXT,
    TEMPLATE
}

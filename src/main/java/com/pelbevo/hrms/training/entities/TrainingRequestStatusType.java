/*
 * Status values held by a training request's requestStatus field, NONE by default.
 */
package com.pelbevo.hrms.training.entities;

public enum TrainingRequestStatusType {
    /**
     * Persisted by ordinal, so reordering these constants changes stored meanings.
     */
    NONE, REQUEST, APPROVED,REQUISITION,PAID
}

package com.pelbevo.ultisure.loan.entities;

/**
 * These constants represent the status of the payment request, for example, the
 * request has not been processed, the request has been processed but no payment
 * made or a payment has been processed.
 */
public enum PaymentRequestStatus {
    /**
     * Stored by ordinal in POLICY_LOAN.PAYMENT_REQ_STATUS, so reordering these constants changes
     * the meaning of saved requests.
     */
    NONE,
    REQUISITION,
    PAID
}

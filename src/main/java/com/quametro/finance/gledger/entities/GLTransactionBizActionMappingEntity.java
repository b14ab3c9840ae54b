/*
 * Holds one persisted link between a general-ledger transaction type ID and a business action
 * constant, plus an approval status ID and an approver name, mapped by JPA annotations onto the
 * GL_TRAN_BIZ_ACTION_MP table. Five fields are columns. The transaction type name and the action
 * trail are transient: the table never stores them, and callers fill and read them around the
 * mapping. Equality in collections comes from the pair of transaction type ID and business action
 * type, which equals and hashCode share, and not from the primary key. The int overload of
 * setBusinessActionType turns a stored ordinal back into an enum constant through a chain of
 * comparisons.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Extends AbstractEntity, whose cloneEntity and setApprover are overridden below, and implements
 * Serializable so instances can go through Java serialization. The two transient fields are left
 * out of that byte stream as well as out of the table.
 */
@Entity
@Table(name = "GL_TRAN_BIZ_ACTION_MP")
public class GLTransactionBizActionMappingEntity extends AbstractEntity implements Serializable {

    /**
     * No generation strategy is declared on this key, so JPA treats it as assigned by the
     * application through setTransactionBizActionMapID. A new instance starts at 0 from the
     * constructor, and the NUMBER(12) column allows up to twelve digits.
     */
    @Id
    @Column(name = "TRAN_BIZ_ACTN_MAP_ID", columnDefinition = "NUMBER(12)")
    private int transactionBizActionMapID;

    /**
     * First half of the equality key. Changing it on an object already held in a HashSet, or used
     * as a HashMap key, moves its hash bucket, and the collection can no longer find it until it
     * is removed and re-added.
     */
    @Column(name = "TRAN_TYPE_ID", columnDefinition = "NUMBER(12)")
    private int transactionTypeID;

    /**
     * EnumType.ORDINAL writes the constant's position in GLAssociatedBizActionTypes into the
     * NUMBER(3) column, not its name. Reordering the enum, or inserting a constant in its middle,
     * changes the meaning of every row already stored. Existing rows keep their meaning only when
     * new constants go at the end. This field is also the second half of the equality key.
     */
    @Enumerated(value = EnumType.ORDINAL)
    @Column(name = "BIZ_ACTION_TYPE", columnDefinition = "NUMBER(3)")
    private GLAssociatedBizActionTypes businessActionType;

    /**
     * Stored as NUMBER(3). This class gives no meaning to particular values, and the constructor
     * starts it at 0.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    /**
     * The column is Varchar2(60), but the setter does no length check, so a longer value is passed
     * on to the database as given. The constructor starts it as an empty string, not null.
     */
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;

    /**
     * The transient modifier is honoured by both Java serialization and JPA, so this name is never
     * written to the table. A JPA-loaded instance gets the empty string from the constructor. A
     * deserialized instance has null here, because a Serializable class's own constructor does not
     * run during deserialization.
     */
    private transient String transactionTypeName;

    /**
     * Follows the same rules as the name above. A JPA-loaded instance holds the fresh
     * BusinessActionTrailEntity made by the constructor, while a deserialized one holds null until
     * setActionTrail is called.
     */
    private transient BusinessActionTrailEntity actionTrail;

    /**
     * Gives every field a non-null start, so getters return an empty string, NONE or an empty
     * trail rather than null. JPA instantiates loaded rows through this public no-argument
     * constructor and then overwrites the column fields, leaving the transient ones at these
     * values.
     */
    public GLTransactionBizActionMappingEntity() {
        super();
        transactionBizActionMapID = 0;
        transactionTypeID = 0;
        // The int setter below has no branch comparing against NONE's ordinal, so NONE is reached
        // only here or through the enum setter.
        businessActionType = GLAssociatedBizActionTypes.NONE;
        transactionTypeName = "";
        approvalStatusID = 0;
        approver = "";
        // Each instance gets its own trail object, so no two entities share one through
        // construction. setActionTrail can later replace it with any instance, or with null.
        actionTrail = new BusinessActionTrailEntity();

    }

    /**
     * Copies the five column fields and the transaction type name into a fresh instance. The clone
     * keeps the new, empty BusinessActionTrailEntity that its constructor made, so a later change
     * to the source object's trail is not seen through the clone. Strings and enum constants are
     * immutable, so sharing their references gives the copy no link back to the source.
     */
    @Override
    public GLTransactionBizActionMappingEntity cloneEntity() {
        GLTransactionBizActionMappingEntity res = new GLTransactionBizActionMappingEntity();
        // Assigns straight to the copy's private fields, which Java allows inside the same class,
        // so no setter logic runs during the copy.
        res.transactionBizActionMapID = transactionBizActionMapID;
        res.transactionTypeID = transactionTypeID;
        res.businessActionType = businessActionType;
        // Copied even though it is transient, so a clone shows the same display name as its source
        // without reloading it.
        res.transactionTypeName = this.transactionTypeName;
        res.approvalStatusID = this.approvalStatusID;
        res.approver = this.approver;
        return res;
    }

    /**
     * Two mappings are equal when they carry the same transaction type ID and the same action
     * constant, whatever their primary keys, approval status or approver. For example, rows with
     * map IDs 7 and 9 that both link type 12 to CLAIM_PAYMENT compare equal, and a HashSet keeps
     * only one of them. The instanceof test returns false for null. Enum constants are singletons,
     * so == is enough for the action, and two null actions also count as equal.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof GLTransactionBizActionMappingEntity && ((GLTransactionBizActionMappingEntity) object)
                .getTransactionTypeID() == getTransactionTypeID()
                && ((GLTransactionBizActionMappingEntity) object)
                .getBusinessActionType() == getBusinessActionType()
                ;
    }

    /**
     * Uses the same pair as equals(): the transaction type ID and the business action type.
     */
    @Override
    public int hashCode() {
        // With type 12 and a null action, the result is 31 * 12 + 0 = 372. Large IDs make the
        // multiplication wrap around, which changes the number but not the equals/hashCode
        // contract. Enum hashCode is the identity hash, so results differ between JVM runs and
        // should not be stored.
        return 31 * getTransactionTypeID()
                + (getBusinessActionType() == null ? 0 : getBusinessActionType().hashCode());
    }

    public int getTransactionBizActionMapID() {
        return transactionBizActionMapID;
    }

    /**
     * Changing the key affects neither equals nor hashCode, so an instance can be given its ID
     * while it sits in a hash-based collection.
     */
    public void setTransactionBizActionMapID(int transactionBizActionMapID) {
        this.transactionBizActionMapID = transactionBizActionMapID;
    }

    public int getTransactionTypeID() {
        return transactionTypeID;
    }

    /**
     * Accepts any int, including 0 and negative values. Nothing here checks that the ID refers to
     * an existing transaction type.
     */
    public void setTransactionTypeID(int transactionTypeID) {
        this.transactionTypeID = transactionTypeID;
    }

    public GLAssociatedBizActionTypes getBusinessActionType() {
        return businessActionType;
    }

    /**
     * Accepts any constant or null. A null action makes equals match only other null actions, and
     * makes hashCode add 0 for the action part.
     */
    public void setBusinessActionType(GLAssociatedBizActionTypes businessActionType) {
        this.businessActionType = businessActionType;
    }

    /**
     * Turns a stored ordinal back into its constant. It compares the argument with each listed
     * constant's ordinal() in turn and assigns the first match, so any listed constant's ordinal
     * gives that constant; passing CLAIM_PAYMENT.ordinal() sets CLAIM_PAYMENT. An argument that
     * matches no branch, such as a negative number, a value past the last constant, or NONE's
     * ordinal, leaves the field exactly as it was and throws nothing. Because ordinal() is read at
     * run time, the tests follow the enum if it is reordered, though rows already stored do not.
     */
    public void setBusinessActionType(int businessActionTypeOrd) {

        if (businessActionTypeOrd == GLAssociatedBizActionTypes.AGENT_COMMISSION_CREDIT_ADVICE.ordinal()) {
            // Trace for an argument equal to AGENT_COMMISSION_PAY_OUT.ordinal(): this first test
            // is false, the second assigns, and no later test runs, because everything after it
            // sits in else branches.
            this.businessActionType = GLAssociatedBizActionTypes.AGENT_COMMISSION_CREDIT_ADVICE;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.AGENT_COMMISSION_PAY_OUT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.AGENT_COMMISSION_PAY_OUT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_CASH_RECEIPT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_CASH_RECEIPT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_CHEQUE_RECEIPT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_CHEQUE_RECEIPT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_TRANSFER_RECEIPT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_TRANSFER_RECEIPT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.ANNUITY_PAY_OUT_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.ANNUITY_PAY_OUT_CREDIT_ADVICE;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.ANNUITY_PAY_OUT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.ANNUITY_PAY_OUT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIM_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIM_CREDIT_ADVICE;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIM_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIM_PAYMENT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.SURRENDER_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SURRENDER_CREDIT_ADVICE;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.SURRENDER_PAYMENT.ordinal()) {
            // Each branch assigns the very constant whose ordinal it compared. The pairing
            // therefore holds however the branches are ordered, and the order only sets how many
            // comparisons run before a match.
            this.businessActionType = GLAssociatedBizActionTypes.SURRENDER_PAYMENT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.FLOATED_COLLECTION_CASH.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.FLOATED_COLLECTION_CASH;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.FLOATED_COLLECTION_CHEQUE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.FLOATED_COLLECTION_CHEQUE;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.FLOATED_COLLECTION_TRANSFER.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.FLOATED_COLLECTION_TRANSFER;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.SUSPENSE_ALLOCATED.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SUSPENSE_ALLOCATED;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_PLACEMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_PLACEMENT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_COLLECTION_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_COLLECTION_ADVICE;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.CHEQUE_RECEIPT_INVESTMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CHEQUE_RECEIPT_INVESTMENT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.TRANSFER_RECEIPT_INVESTMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.TRANSFER_RECEIPT_INVESTMENT;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_FLOATED_COLLECTION_CHEQUE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_FLOATED_COLLECTION_CHEQUE;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_FLOATED_COLLECTION_TRANSFER.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_FLOATED_COLLECTION_TRANSFER;
        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_SUSPENSE_ALLOCATED.ordinal()) {
            // Only one constant can own a given ordinal, so at most one distinct constant can
            // satisfy the tests. Moving a branch up or down changes speed, not the result.
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_SUSPENSE_ALLOCATED;

        } else if (businessActionTypeOrd == GLAssociatedBizActionTypes.CHEQUE_LODGEMENT.ordinal()) {
            // The lodgement constants are compared on their own ordinals like all the rest, so the
            // name spelling in the enum is what decides which branch matches, not any likeness
            // between names.
            this.businessActionType = GLAssociatedBizActionTypes.CHEQUE_LODGEMENT;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTEMENT_CHEQUE_LODGEMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTEMENT_CHEQUE_LODGEMENT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_FEES_PAYOUT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_FEES_PAYOUT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.ANNUITY_PREMIUM_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.ANNUITY_PREMIUM_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.PFA_COLLECTION_CASH.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.PFA_COLLECTION_CASH;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.PFA_COLLECTION_CHEQUE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.PFA_COLLECTION_CHEQUE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.PFA_COLLECTION_TRANSFER.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.PFA_COLLECTION_TRANSFER;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.PFA_ALLOCATED.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.PFA_ALLOCATED;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.INCOME_ON_CLAIM_BALANCE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INCOME_ON_CLAIM_BALANCE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NON_MERCHANDISE_PURCHASE_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NON_MERCHANDISE_PURCHASE_CREDIT_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NON_MERCHANDISE_PURCHASE_PAYOUT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NON_MERCHANDISE_PURCHASE_PAYOUT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.MERCHANDISE_PURCHASE_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.MERCHANDISE_PURCHASE_CREDIT_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.MERCHANDISE_PURCHASE_PAYOUT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.MERCHANDISE_PURCHASE_PAYOUT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE.ordinal()) {
            // Trace for SALES_ADVICE.ordinal(): every earlier test evaluates to false, then this
            // branch assigns. Constants later in the chain cost more comparisons than earlier
            // ones.
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_RECEIPT_CASH.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_RECEIPT_CASH;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_RECEIPT_CHEQUE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_RECEIPT_CHEQUE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_RECEIPT_TRANSFER.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_RECEIPT_TRANSFER;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_INVENTORY_COST.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_INVENTORY_COST;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.RETURN_PURCHASE_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.RETURN_PURCHASE_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.RETURN_PURCHASE_CHEQUE_RECEIPT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.RETURN_PURCHASE_CHEQUE_RECEIPT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.RETURN_PURCHASE_TRANSFER_RECEIPT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.RETURN_PURCHASE_TRANSFER_RECEIPT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_PAYROLL_CREDIT_ADVICE.ordinal()) {
            // Payroll constants follow the same pattern. Passing EMPLOYEE_PAYROLL_PAYOUT.ordinal()
            // falls through the credit-advice test above it and is assigned on the next branch.
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_PAYROLL_CREDIT_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_PAYROLL_PAYOUT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_PAYROLL_PAYOUT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.LOAN_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.LOAN_CREDIT_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.LOAN_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.LOAN_PAYMENT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.LOAN_COLLECTION_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.LOAN_COLLECTION_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.TRANSFER_RECEIPT_LOAN.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.TRANSFER_RECEIPT_LOAN;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.LOAN_FLOATED_COLLECTION_CHEQUE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.LOAN_FLOATED_COLLECTION_CHEQUE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.LOAN_FLOATED_COLLECTION_TRANSFER.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.LOAN_FLOATED_COLLECTION_TRANSFER;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.LOAN_CHEQUE_LODGEMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.LOAN_CHEQUE_LODGEMENT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_LOAN_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_LOAN_CREDIT_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_LOAN_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_LOAN_PAYMENT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_LOAN_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_LOAN_PAYMENT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_LOAN_COLLECTION_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_LOAN_COLLECTION_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_LOAN_FLOATED_COLLECTION_CHEQUE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_LOAN_FLOATED_COLLECTION_CHEQUE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_LOAN_FLOATED_COLLECTION_TRANSFER.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_LOAN_FLOATED_COLLECTION_TRANSFER;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_LOAN_CHEQUE_LODGEMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_LOAN_CHEQUE_LODGEMENT;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CHEQUE_RECEIPT_LOAN.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CHEQUE_RECEIPT_LOAN;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.TRANSFER_RECEIPT_LOAN.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.TRANSFER_RECEIPT_LOAN;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_CHEQUE_RECEIPT_LOAN.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_CHEQUE_RECEIPT_LOAN;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EMPLOYEE_TRANSFER_RECEIPT_LOAN.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EMPLOYEE_TRANSFER_RECEIPT_LOAN;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.REVAL_UNREALIZED_GAIN_LOSS.ordinal()) {
            // A constant added to the enum is not reached by this chain on its own. Its stored
            // ordinal would match no branch and leave the field unchanged, so each new constant
            // needs its own else-if here, wherever it sits in the enum.
            this.businessActionType = GLAssociatedBizActionTypes.REVAL_UNREALIZED_GAIN_LOSS;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_TAX_PAYABLE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_TAX_PAYABLE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_REVERSAL.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_REVERSAL;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_AMORTIZATION.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_AMORTIZATION;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIM_ADVICE_AMORTIZATION.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIM_ADVICE_AMORTIZATION;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CAPITATION_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CAPITATION_CREDIT_ADVICE;
        } else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CAPITATION_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CAPITATION_PAYMENT;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISIONS_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISIONS_PAYMENT;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_PAYMENT_REVERSAL.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_PAYMENT_REVERSAL;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EXCLUSION_DEBIT_ADVICE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EXCLUSION_DEBIT_ADVICE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EXCLUSION_RECEIPT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EXCLUSION_RECEIPT;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_REVERSAL.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_REVERSAL;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_CORPORATE.ordinal()) {
            // The corporate and SME variants are separate constants, each with its own ordinal and
            // branch. An SME ordinal never falls back to the plain or corporate constant of the
            // same family.
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_AMORTIZATION_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_AMORTIZATION_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_AMORTIZATION_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_AMORTIZATION_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_REVERSAL_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_REVERSAL_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_ADVICE_REVERSAL_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_ADVICE_REVERSAL_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_CASH_RECEIPT_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_CASH_RECEIPT_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_CHEQUE_RECEIPT_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_CHEQUE_RECEIPT_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_TRANSFER_RECEIPT_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_TRANSFER_RECEIPT_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_CASH_RECEIPT_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_CASH_RECEIPT_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_CHEQUE_RECEIPT_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_CHEQUE_RECEIPT_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.SALES_TRANSFER_RECEIPT_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.SALES_TRANSFER_RECEIPT_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CAPITATION_PAYMENT_CORPORATE.ordinal()) {
            // The corporate claim, capitation and exclusion variants are compared on their own
            // ordinals. Their spelling in these tests must match the enum exactly, or the class
            // does not compile.
            this.businessActionType = GLAssociatedBizActionTypes.CAPITATION_PAYMENT_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISIONS_PAYMENT_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISIONS_PAYMENT_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_PAYMENT_REVERSAL_CORPORATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_PAYMENT_REVERSAL_CORPORATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EXCLUSION_DEBIT_ADVICE_CORPARATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EXCLUSION_DEBIT_ADVICE_CORPARATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EXCLUSION_RECEIPT_CORPARATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EXCLUSION_RECEIPT_CORPARATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_CORPARATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_CORPARATE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_REVERSAL_CORPARATE.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_REVERSAL_CORPARATE;
        }
        else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CAPITATION_PAYMENT_SME.ordinal()) {
            // The SME block mirrors the corporate block above, branch for branch. A new variant
            // added to one family would need matching branches added here as well if its ordinal
            // is to be recognised.
            this.businessActionType = GLAssociatedBizActionTypes.CAPITATION_PAYMENT_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISIONS_PAYMENT_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISIONS_PAYMENT_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.CLAIMS_PROVISION_PAYMENT_REVERSAL_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.CLAIMS_PROVISION_PAYMENT_REVERSAL_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EXCLUSION_DEBIT_ADVICE_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EXCLUSION_DEBIT_ADVICE_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.EXCLUSION_RECEIPT_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.EXCLUSION_RECEIPT_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_SME;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_REVERSAL_SME.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.NHIS_CLAIMS_PAYMENT_REVERSAL_SME;
        }
        else if(businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_REDEMPTION_CREDIT_ADVICE.ordinal()) {
            // Last group in the chain. An argument that gets past the final test below returns
            // without any assignment, so a new instance given an unrecognised ordinal still
            // reports NONE.
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_REDEMPTION_CREDIT_ADVICE;
        }else if(businessActionTypeOrd == GLAssociatedBizActionTypes.INVESTMENT_REDEMPTION_PAYOUT.ordinal()) {
            this.businessActionType = GLAssociatedBizActionTypes.INVESTMENT_REDEMPTION_PAYOUT;
        }
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }

    /**
     * Stores the reference as given, null included. Nothing here writes it to the table, so it
     * must be set again after each load if it is to be shown.
     */
    public void setTransactionTypeName(String transactionTypeName) {
        this.transactionTypeName = transactionTypeName;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    /**
     * No validation. Any int is kept, though the NUMBER(3) column holds at most three digits.
     */
    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public String getApprover() {
        return approver;
    }

    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    /**
     * Returns the held reference itself, not a copy, so changes made through the returned object
     * are visible from this entity. After deserialization, or after setActionTrail(null), it
     * returns null.
     */
    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    /**
     * Keeps the given reference, which may be null or shared with other entities. cloneEntity does
     * not carry it over, so clones made later still get their own empty trail.
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
}

/*
 * Lists the kinds of business action that the general ledger can associate with an entry, each
 * paired with a human-readable label. The label, not the constant name, is what the enum exposes:
 * getValue returns it, toString returns it in upper case, and getEnum maps a label back to its
 * constant by a case-insensitive scan of values() in declaration order. Many actions come as an
 * advice step followed by a payment or payout step, and several are repeated with Corporate and
 * SME variants that differ only by a suffix on the label.
 */
package com.quametro.finance.gledger.entities;

public enum GLAssociatedBizActionTypes {
      /**
       * Label is "None", so getEnum("none") or getEnum("NONE") returns this constant.
       */
      NONE("None"),
      AGENT_COMMISSION_CREDIT_ADVICE("Agent Commission Credit Advice"),
      AGENT_COMMISSION_PAY_OUT("Agent Commission Payout"),
      /**
       * Labels here drop the SALES prefix: SALES_CASH_RECEIPT has the label "Cash Receipt", so a
       * lookup must pass "cash receipt" rather than the constant name, and
       * getEnum("SALES_CASH_RECEIPT") throws.
       */
      SALES_CASH_RECEIPT("Cash Receipt"),
      SALES_CHEQUE_RECEIPT("Cheque Receipt"),
      SALES_TRANSFER_RECEIPT("Transfer Receipt"),
      ANNUITY_PAY_OUT_CREDIT_ADVICE("Annuity Payout Credit Advice"),
      ANNUITY_PAY_OUT("Annuity Payout"),
      CLAIM_CREDIT_ADVICE("Claim Credit Advice"),
      CLAIM_PAYMENT("Claim Payment"),
      SURRENDER_CREDIT_ADVICE("Surrender Credit Advice"),
      SURRENDER_PAYMENT("Surrender Payment"),
      FLOATED_COLLECTION_CASH("Floated Collection Cash"),
      FLOATED_COLLECTION_CHEQUE("Floated Collection Cheque"),
      FLOATED_COLLECTION_TRANSFER("Floated Collection Transfer"),
      SUSPENSE_ALLOCATED("Suspense Allocated"),
      INVESTMENT_SUSPENSE_ALLOCATED("Investment Suspense Allocated"),
      INVESTMENT_FUND_PAYMENT("Investment Fund Payment"),
      INVESTMENT_PLACEMENT("Investment Placement"),
      INVESTMENT_COLLECTION_ADVICE("Investment Collection Advice"),
      CHEQUE_RECEIPT_INVESTMENT("Cheque Receipt Investment"),
      TRANSFER_RECEIPT_INVESTMENT("Transfer Receipt Investment"),
      INVESTMENT_FLOATED_COLLECTION_CHEQUE("Investment Floated "),
      INVESTMENT_FLOATED_COLLECTION_TRANSFER("Investment Floated Collection Transfer"),
      CHEQUE_LODGEMENT("Cheque Lodgement"),
      INVESTEMENT_CHEQUE_LODGEMENT("Investment Cheque Lodgement"),
      INVESTMENT_FEES_PAYOUT("Investment Fees Payout"),
      ANNUITY_PREMIUM_ADVICE("Annuity Premium Advice"),
      PFA_COLLECTION_CASH("PFA Collection Cash"),
      PFA_COLLECTION_CHEQUE("PFA Collection"),
      PFA_COLLECTION_TRANSFER("PFA Collection Transfer"),
      PFA_ALLOCATED("PFA Allocated"),
      INCOME_ON_CLAIM_BALANCE("Income On Claim Balance"),
      SALES_ADVICE("Sales Advice"),
      TRAINING_REQUEST_PAYMENT("Training Request Payment"),
      NON_MERCHANDISE_PURCHASE_CREDIT_ADVICE("Non-Merchandise Purchase Credit Advice"),
      NON_MERCHANDISE_PURCHASE_PAYOUT("Non-Merchandise Purchase Payout"),
      MERCHANDISE_PURCHASE_CREDIT_ADVICE("Merchandise Purchase Credit Advice"),
      MERCHANDISE_PURCHASE_PAYOUT("Merchandise Purchase Payout"),
      RETURN_PURCHASE_ADVICE("Return Purchase Advice"),
      RETURN_PURCHASE_CASH_RECEIPT("Return Purchase Receipt"),
      RETURN_PURCHASE_CHEQUE_RECEIPT("Return Purchase Receipt"),
      RETURN_PURCHASE_TRANSFER_RECEIPT("Return Purchase Transfer Receipt"),
      /**
       * These three are separate constants from SALES_CASH_RECEIPT and its siblings, with their
       * own labels beginning "Sales Receipt", so getEnum tells the two groups apart only by label
       * text.
       */
      SALES_RECEIPT_CASH("Sales Receipt Cash"),
      SALES_RECEIPT_CHEQUE("Sales Receipt Cheque"),
      SALES_RECEIPT_TRANSFER("Sales Receipt Transfer"),
      SALES_INVENTORY_COST("Sales Inventory Cost"),
      LOAN_CREDIT_ADVICE("Loan Credit Advice"),
      LOAN_PAYMENT("Loan Payment"),
      LOAN_COLLECTION_ADVICE("Loan Collection Advice"),
      CHEQUE_RECEIPT_LOAN("Cheque Receipt Loan"),
      TRANSFER_RECEIPT_LOAN("Transfer Receipt Loan"),
      LOAN_FLOATED_COLLECTION_CHEQUE("Loan Floated Collection Cheque"),
      LOAN_FLOATED_COLLECTION_TRANSFER("Loan Floated Collection Transfer"),
      LOAN_CHEQUE_LODGEMENT("Loan Cheque Lodgement"),
      COINSURANCE_PAYOUT_ADVICE("Coinsurance Payout Advice"),
      COINSURANCE_PAYOUT("Coinsurance Payout"),
      REINSURANCE_PAYOUT_ADVICE("Reinsurance Payout Advice"),
      REINSURANCE_PAYOUT("Reinsurance Payout"),
      POLICY_DEBIT_PAY_ADVICE("Policy Debit Payment Advice"),
      FIXED_ASSET_PURCHASE_CREDIT_ADVICE("Fixed Asset Purchase Credit Advice"),
      FIXED_ASSET_PURCHASE_PAYOUT("Fixed Asset Purchase Payout"),
      EMPLOYEE_PAYROLL_CREDIT_ADVICE("Employee Payroll Credit Advice"),
      EMPLOYEE_PAYROLL_PAYOUT("Employee Payroll Payout"),
      EMPLOYEE_LOAN_CREDIT_ADVICE("Employee Loan Credit Advice"),
      EMPLOYEE_LOAN_PAYMENT("Employee Loan Payment"),
      EMPLOYEE_LOAN_COLLECTION_ADVICE("Employee Loan Collection Advice"),
      EMPLOYEE_LOAN_FLOATED_COLLECTION_CHEQUE("Employee Loan Floated Collection Cheque"),
      EMPLOYEE_LOAN_FLOATED_COLLECTION_TRANSFER("Employee Loan Floated Collection Transfer"),
      EMPLOYEE_LOAN_CHEQUE_LODGEMENT("Employee Loan Cheque Lodgement"),
      EMPLOYEE_CHEQUE_RECEIPT_LOAN("Cheque Receipt For Employee Loan"),
      EMPLOYEE_TRANSFER_RECEIPT_LOAN("Transfer Receipt For Employee Loan"),
      REVAL_UNREALIZED_GAIN_LOSS("Revaluation Unlealized Gain/Loss"),
      SALES_TAX_PAYABLE("Sales Tax Payable"),
      SALES_ADVICE_REVERSAL("Sales Advice Reversal"),
      SALES_ADVICE_AMORTIZATION("Sales Advice Amortization"),
      CLAIM_ADVICE_AMORTIZATION("Claim Advice Amortization"),
      CAPITATION_CREDIT_ADVICE("Capitation Credit Advice"),
      CAPITATION_PAYMENT("Capitation Payment"),
      CLAIMS_PROVISION_CREDIT_ADVICE("Claims Provision Credit Advice"),
      CLAIMS_PROVISIONS_PAYMENT("Claims Provision Payment"),
      CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL("Claims Provision Credit Advice Reversal"),
      CLAIMS_PROVISION_PAYMENT_REVERSAL("Claims Provision Payment Reversal"),
      EXCLUSION_DEBIT_ADVICE("Exclusion Debit Advice"),
      EXCLUSION_RECEIPT("Exclusion Receipt"),
      NHIS_CLAIMS_PAYMENT("NHIS Claims Payment"),
      NHIS_CLAIMS_PAYMENT_REVERSAL("NHIS Claims Payment Reversal"),
      /**
       * From here the Corporate and SME variants repeat earlier actions with the segment appended
       * to the label, for example "Sales Advice Corporate"; getEnum needs the full suffixed label
       * to reach a variant, while the plain "Sales Advice" still resolves to SALES_ADVICE.
       */
      SALES_ADVICE_CORPORATE("Sales Advice Corporate"),
      SALES_ADVICE_SME("Sales Advice SME"),
      SALES_ADVICE_AMORTIZATION_CORPORATE("Sales Advice Amortization Corporate"),
      SALES_ADVICE_AMORTIZATION_SME("Sales Advice Amortization SME"),
      SALES_ADVICE_REVERSAL_CORPORATE("Sales Advice Reversal Corporate"),
      SALES_ADVICE_REVERSAL_SME("Sales Advice Reversal SME"),
      SALES_CASH_RECEIPT_CORPORATE("Cash Receipt Corporate"),
      SALES_CHEQUE_RECEIPT_CORPORATE("Cheque Receipt Corporate"),
      SALES_TRANSFER_RECEIPT_CORPORATE("Transfer Receipt Corporate"),
      SALES_CASH_RECEIPT_SME("Cash Receipt SME"),
      SALES_CHEQUE_RECEIPT_SME("Cheque Receipt SME"),
      SALES_TRANSFER_RECEIPT_SME("Transfer Receipt SME"),
      CAPITATION_PAYMENT_CORPORATE("Capitation Payment Corporate"),
      CLAIMS_PROVISION_CREDIT_ADVICE_CORPORATE("Claims Provision Credit Advice Corporate"),
      CLAIMS_PROVISIONS_PAYMENT_CORPORATE("Claims Provision Payment Corporate"),
      CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL_CORPORATE("Claims Provision Credit Advice Reversal Corporate"),
      CLAIMS_PROVISION_PAYMENT_REVERSAL_CORPORATE("Claims Provision Payment Reversal Corporate"),
      EXCLUSION_DEBIT_ADVICE_CORPARATE("Exclusion Debit Advice Corporate"),
      EXCLUSION_RECEIPT_CORPARATE("Exclusion Receipt Corporate"),
      NHIS_CLAIMS_PAYMENT_CORPARATE("NHIS Claims Payment Corporate"),
      NHIS_CLAIMS_PAYMENT_REVERSAL_CORPARATE("NHIS Claims Payment Reversal Corporate"),
      CAPITATION_PAYMENT_SME("Capitation Payment SME"),
      CLAIMS_PROVISION_CREDIT_ADVICE_SME("Claims Provision Credit Advice SME"),
      CLAIMS_PROVISIONS_PAYMENT_SME("Claims Provision Payment SME"),
      CLAIMS_PROVISION_CREDIT_ADVICE_REVERAL_SME("Claims Provision Credit Advice Reversal SME"),
      CLAIMS_PROVISION_PAYMENT_REVERSAL_SME("Claims Provision Payment Reversal SME"),
      EXCLUSION_DEBIT_ADVICE_SME("Exclusion Debit Advice SME"),
      EXCLUSION_RECEIPT_SME("Exclusion Receipt SME"),
      NHIS_CLAIMS_PAYMENT_SME("NHIS Claims Payment SME"),
      NHIS_CLAIMS_PAYMENT_REVERSAL_SME("NHIS Claims Payment Reversal SME"),
      INVESTMENT_REDEMPTION_CREDIT_ADVICE("Investment Redemption Credit Advice"),
      /**
       * Adding a constant anywhere but after this one changes the ordinal() and values() position
       * of every constant declared after it.
       */
      INVESTMENT_REDEMPTION_PAYOUT("Investment Redemption Payout");
      
      /**
       * Set once by the constructor from each constant's argument and never reassigned in this
       * enum.
       */
      private String value;

      private GLAssociatedBizActionTypes(String value) {
            this.value = value;
      }

      /**
       * Returns the label exactly as declared, with its original casing and spacing; getEnum
       * compares against this text.
       */
      public String getValue() {
            return value;
      }

      /**
       * Returns the upper-cased label, not name(): SALES_CASH_RECEIPT prints as "CASH RECEIPT" and
       * ANNUITY_PAY_OUT as "ANNUITY PAYOUT". Because getEnum ignores case, passing this string
       * back to getEnum resolves to a constant with the same label.
       */
      @Override
      public String toString() {
            return (getValue().toUpperCase());
      }

      /**
       * Finds the constant whose label equals value ignoring case, for example "claim payment"
       * gives CLAIM_PAYMENT. The scan follows declaration order and stops at the first match, so
       * when two constants share a label the earlier-declared one is returned.
       */
      public static GLAssociatedBizActionTypes getEnum(String value) {
            GLAssociatedBizActionTypes enType = null;

            for (GLAssociatedBizActionTypes v : values()) {
                  if (v.getValue().equalsIgnoreCase(value)) {
                        enType = v;
                        break;
                  }
            }

            // Reached when no label matched, including for a null argument, since equalsIgnoreCase
            // returns false for null; callers get an IllegalArgumentException with no message
            // rather than a null result.
            if (enType == null) {
                  throw new IllegalArgumentException();
            }

            return enType;
      }
}

package com.pelbevo.finance.investment.dataobjects;

/**
 * This enumeration represents the orders price limits
 *
 */
public enum PriceLimitType {

  NONE("None"), MARKET_PRICE("Market Price"), ORDER_PRICE("Order Price");

  private String value;

  private PriceLimitType(String value) {
    this.value = value;
  }

  /**
   * This method gets the value.
   *
   * @return the value
   */
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returns the display text, so valueOf(toString()) fails; use getEnum instead.
    return getValue();
  }

  /**
   * This method gets the enum whose value matches the given value, ignoring case
   *
   * @param value the value to look up
   * @return the matching enum
   */
  public static PriceLimitType getEnum(String value) {
    // Matches the display text, ignoring case, not the constant name. A null or unmatched value
    // throws IllegalArgumentException with no message.
    PriceLimitType enType = null;
    for (PriceLimitType v : values()) {

      if (v.getValue().equalsIgnoreCase(value)) {
        enType = v;
      }

    }
    if (enType == null) {
      throw new IllegalArgumentException();
    }
    return enType;
  }

}

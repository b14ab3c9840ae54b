/*
 * A serializable value holder for one line of a portfolio breakdown: security name, quantity,
 * price, average cost, market value, cost, the difference with its percentage, and the share of
 * the total. A summary can hold child summaries of the same type in portfolioSummaryList, which
 * forms a tree. The only value the class works out itself is negativeDifference, which it
 * recomputes from difference on every read. All other figures are stored as given.
 */
package com.pelbevo.finance.investment.dataobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PortfolioSummary implements Serializable {

    private long assetTypeID;
    private String securityName;
    /**
     * Held as a long, so quantities are whole units only.
     */
    private long quatity;
    private double price;
    private double averageCost;
    private double marketValue;
    private double cost;
    private double difference;
    private double differencePercent;
    private double percentOfTotal;
    private boolean negativeDifference;

    /**
     * Transient, so Java serialization skips this field and the color field below. A deserialized
     * instance has null here, not the empty string the constructor sets.
     */
    private transient String amountPerformanceSignImage;

    private transient String amountPerformanceColor;

    /**
     * Not transient, so serializing a summary also serializes every nested child summary,
     * recursively.
     */
    private List<PortfolioSummary> portfolioSummaryList;

    public PortfolioSummary() {
        this.assetTypeID = 0;
        this.securityName = "";
        this.quatity = 0;
        this.price = 0;
        this.averageCost = 0;
        this.marketValue = 0;
        this.cost = 0;
        this.difference = 0;
        this.differencePercent = 0;
        this.percentOfTotal = 0;
        this.negativeDifference = false;
        this.amountPerformanceSignImage = "";
        this.amountPerformanceColor = "";
        this.portfolioSummaryList = new ArrayList<PortfolioSummary>();
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public long getQuatity() {
        return quatity;
    }

    public void setQuatity(long quatity) {
        this.quatity = quatity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAverageCost() {
        return averageCost;
    }

    public void setAverageCost(double averageCost) {
        this.averageCost = averageCost;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getDifference() {
        return difference;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public double getDifferencePercent() {
        return differencePercent;
    }

    public void setDifferencePercent(double differencePercent) {
        this.differencePercent = differencePercent;
    }

    public double getPercentOfTotal() {
        return percentOfTotal;
    }

    public void setPercentOfTotal(double percentOfTotal) {
        this.percentOfTotal = percentOfTotal;
    }

    public List<PortfolioSummary> getPortfolioSummaryList() {
        return portfolioSummaryList;
    }

    public void setPortfolioSummaryList(List<PortfolioSummary> portfolioSummaryList) {
        this.portfolioSummaryList = portfolioSummaryList;
    }

    public String getAmountPerformanceSignImage() {
        return amountPerformanceSignImage;
    }

    public void setAmountPerformanceSignImage(String amountPerformanceSignImage) {
        this.amountPerformanceSignImage = amountPerformanceSignImage;
    }

    public String getAmountPerformanceColor() {
        return amountPerformanceColor;
    }

    public void setAmountPerformanceColor(String amountPerformanceColor) {
        this.amountPerformanceColor = amountPerformanceColor;
    }

    public long getAssetTypeID() {
        return assetTypeID;
    }

    public void setAssetTypeID(long assetTypeID) {
        this.assetTypeID = assetTypeID;
    }

    /**
     * Recomputes the flag from difference each time before returning it. With difference -12.5 it
     * returns true, and with 0 or 3.2 it returns false, no matter what setNegativeDifference
     * stored.
     */
    public boolean isNegativeDifference() {
        this.negativeDifference = this.difference < 0;
        return negativeDifference;
    }

    /**
     * A value stored here is overwritten by the next call to isNegativeDifference. For example,
     * setNegativeDifference(true) followed by isNegativeDifference() with difference 4 yields
     * false.
     */
    public void setNegativeDifference(boolean negativeDifference) {
        this.negativeDifference = negativeDifference;
    }

}

package com.pelbevo.finance.sales.beans;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.finance.sales.entities.PromotionEntity;
import com.pelbevo.finance.sales.entities.PromotionRewardEntity;
import com.pelbevo.finance.sales.entities.SalesOrderEntity;
import com.pelbevo.finance.sales.entities.SalesOrderItemEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The promotions (table MKTING_PROMOTION) and their reward bands (MKTING_PROM_RWD) that a sales
 * order meets when it is saved. A line's stock item may have an ACTIVE promotion whose dates take
 * in today; the band its gross amount falls in gives the line its discount (a FLAT_RATE band its
 * amount, a PERCENT_RATE band that percent of the gross amount) and its loyalty points.
 */
@ManagedBean(name = "promotionBean")
@SessionScoped
public class PromotionBean implements Serializable {

	public PromotionBean() {
	}

	/**
	 * Sets the line's discount and points. A line saved before holds its amount net of its
	 * discount, so the amount goes back to gross first, and saving the order again takes the
	 * discount off only once.
	 */
	public void performPromotionOnSalesItem(SalesOrderItemEntity orderItem, SalesOrderEntity salesOrder) throws Exception {
		orderItem.setAmount(orderItem.getAmount() + orderItem.getDiscountAmount());
		orderItem.setDiscountAmount(0);
		orderItem.setLayaltyPoints(0);
		PromotionRewardEntity reward = findPromotionReward(orderItem.getStockItemID(), orderItem.getAmount());
		if (reward != null) {
			if (reward.getRateType() == RateType.FLAT_RATE) {
				orderItem.setDiscountAmount(reward.getPromotionAmount());
			} else if (reward.getRateType() == RateType.PERCENT_RATE) {
				orderItem.setDiscountAmount(orderItem.getAmount() * CommonBean.toPercent(reward.getPromotionAmount()));
			}
			orderItem.setLayaltyPoints(reward.getNumberOfPoints());
		}
	}

	/**
	 * The order earns the loyalty points of its lines.
	 */
	public void performPromotionOnSales(SalesOrderEntity salesOrder) {
		double points = 0;
		for (SalesOrderItemEntity orderItem : salesOrder.getOrderItemList()) {
			points += orderItem.getLayaltyPoints();
		}
		salesOrder.setLayaltyPoints(points);
	}

	/**
	 * The band of the stock item's running promotions that takes in the amount; null when there
	 * is none.
	 */
	private PromotionRewardEntity findPromotionReward(long stockItemID, double amount) throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		PromotionEntity criteria = new PromotionEntity();
		criteria.setStockItemID(stockItemID);
		criteria.setValidityStatus(StatusType.ACTIVE);
		Date today = new Date();
		for (AbstractEntity entity : dataServer.findData(criteria)) {
			PromotionEntity promotion = (PromotionEntity) entity;
			if ((promotion.getStartDate() == null || DateUtil.isMoreRecentOrSame(today, promotion.getStartDate()))
					&& (promotion.getEndDate() == null || DateUtil.isMoreRecentOrSame(promotion.getEndDate(), today))) {
				PromotionRewardEntity rewardCriteria = new PromotionRewardEntity();
				rewardCriteria.setPromotionID(promotion.getPromotionID());
				for (AbstractEntity reward : dataServer.findData(rewardCriteria)) {
					promotion.getPromotionRewardList().add((PromotionRewardEntity) reward);
				}
				PromotionRewardEntity reward = promotion.findPromotionRewardByTranAmount(amount);
				if (reward != null) {
					return reward;
				}
			}
		}
		return null;
	}
}

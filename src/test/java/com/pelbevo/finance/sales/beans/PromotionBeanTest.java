/*
 * Checks that the promotion bean prices a sales order line from its stock item's current promotion
 * and the purchase band of the line's gross amount, and then totals the lines' loyalty points on
 * the order. The test saves promotions and rewards through the persistence service, builds lines
 * the way an order saves them, and then calls the bean again on a saved line and on the whole
 * order.
 */
package com.pelbevo.finance.sales.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.finance.common.entities.RateType;
import com.pelbevo.finance.sales.entities.PromotionEntity;
import com.pelbevo.finance.sales.entities.PromotionRewardEntity;
import com.pelbevo.finance.sales.entities.SalesOrderEntity;
import com.pelbevo.finance.sales.entities.SalesOrderItemEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.util.Date;

import org.junit.Test;

public class PromotionBeanTest {

	static {
		// The in-memory H2 database runs in Oracle mode, and DB_CLOSE_DELAY=-1 keeps it alive
		// between connections, so the bean can read the rows the test saves. The property is set
		// at class load, before the service is first located.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	private static final long DAY = 24L * 60 * 60 * 1000;

	@Test
	public void theBandOfTheGrossAmountGivesTheDiscountOnceAndThePoints() throws Exception {
		promotion(913601, 913601, new Date(System.currentTimeMillis() - DAY), new Date());
		// The bands go by gross amount: up to 100 takes a flat 5 off and gives 2 points; 100.01 to
		// 1000 takes 10 percent off and gives 7 points.
		reward(913601, 913601, 0, 100, RateType.FLAT_RATE, 5, 2);
		reward(913602, 913601, 100.01, 1000, RateType.PERCENT_RATE, 10, 7);
		// a promotion that has ended gives nothing
		promotion(913602, 913602, new Date(System.currentTimeMillis() - 9 * DAY), new Date(System.currentTimeMillis() - DAY));
		reward(913603, 913602, 0, 1000, RateType.FLAT_RATE, 5, 2);
		PromotionBean bean = new PromotionBean();
		SalesOrderEntity order = new SalesOrderEntity();
		SalesOrderItemEntity flat = line(bean, order, 913601, 80);
		SalesOrderItemEntity percent = line(bean, order, 913601, 200);
		SalesOrderItemEntity ended = line(bean, order, 913602, 200);
		// 80 falls in the flat band, so 80 - 5 = 75; 200 falls in the percent band, so 200 - 20 =
		// 180.
		assertEquals(75, flat.getAmount(), 0.001);
		assertEquals(180, percent.getAmount(), 0.001);
		assertEquals(0, ended.getDiscountAmount(), 0.001);
		// saving the order again takes the discount off the gross amount only once
		bean.performPromotionOnSalesItem(percent, order);
		// When the bean runs on the saved line, whose amount is now 180, it again finds 20 and
		// restores the gross 200.
		assertEquals(20, percent.getDiscountAmount(), 0.001);
		assertEquals(200, percent.getAmount(), 0.001);
		bean.performPromotionOnSales(order);
		// The points are 2 from the flat line plus 7 from the percent line; the ended promotion's
		// line adds none.
		assertEquals(9, order.getLayaltyPoints(), 0);
	}

	/**
	 * A line as the sales order saves it: the promotion, then the discount off the amount.
	 */
	private static SalesOrderItemEntity line(PromotionBean bean, SalesOrderEntity order, long stockItemID, double amount) throws Exception {
		SalesOrderItemEntity item = new SalesOrderItemEntity();
		item.setStockItemID(stockItemID);
		item.setAmount(amount);
		bean.performPromotionOnSalesItem(item, order);
		// The caller subtracts the discount. Adding the line to the order's list is what lets
		// performPromotionOnSales count it.
		item.setAmount(item.getAmount() - item.getDiscountAmount());
		order.getOrderItemList().add(item);
		return item;
	}

	private static void promotion(long promotionID, long stockItemID, Date startDate, Date endDate) throws Exception {
		PromotionEntity promotion = new PromotionEntity();
		promotion.setPromotionID(promotionID);
		promotion.setStockItemID(stockItemID);
		promotion.setValidityStatus(StatusType.ACTIVE);
		promotion.setStartDate(startDate);
		promotion.setEndDate(endDate);
		dataServer().updateData(promotion);
	}

	private static void reward(long rewardID, long promotionID, double minimum, double maximum, RateType rateType, double amount, int points) throws Exception {
		PromotionRewardEntity reward = new PromotionRewardEntity();
		reward.setPromotionRewardID(rewardID);
		reward.setPromotionID(promotionID);
		reward.setMinimumPurchaseAmount(minimum);
		reward.setMaximumPurchaseAmount(maximum);
		reward.setRateType(rateType);
		reward.setPromotionAmount(amount);
		reward.setNumberOfPoints(points);
		dataServer().updateData(reward);
	}

	private static FinultimatePersistenceRemote dataServer() {
		return FinanceServiceLocator.locateFinancePersistenceManager();
	}
}

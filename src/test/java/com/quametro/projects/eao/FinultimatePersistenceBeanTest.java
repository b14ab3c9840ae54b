/*
 * Exercises the persistence bean's query-by-example access on purchase orders in an in-memory H2
 * database running in Oracle mode. The database URL is set as a system property when the class
 * loads, before the dataServer field asks FinanceServiceLocator for the bean. Each test starts by
 * deleting every order, saves rows through order and reads them back as a list of codes through
 * codes. The tests cover which fields act as criteria, ranges, inclusion sets, operators, update
 * and delete by example, a transaction shared by two located beans, and a database error inside a
 * transaction.
 */
package com.quametro.projects.eao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.finance.purchases.entities.PricingType;
import com.pelbevo.finance.purchases.entities.PurchaseOrderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryInclusionSet;
import com.quametro.projects.query.operators.QueryRange;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class FinultimatePersistenceBeanTest {

	static {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive for the whole JVM, so tables
		// and data outlive each closed connection.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/** Operators of a query by example, read by the getter named after the field. */
	public static class AmountOperator {
		/**
		 * Returning ">" makes totalAmount match values greater than the example's: with 15, orders
		 * of 20 and 30 match and 10 does not.
		 */
		public String getTotalAmount() {
			return ">";
		}
	}

	private final FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

	@Before
	public void clear() throws Exception {
		// An example with nothing set matches every order, as codes(new PurchaseOrderEntity())
		// shows, so this empties the table.
		dataServer.deleteData(new PurchaseOrderEntity());
	}

	/**
	 * Builds and saves one order; dates are written day first, as "31/03/2024" shows.
	 */
	private PurchaseOrderEntity order(long id, String code, PricingType pricing, String date, long countryID, double amount) throws Exception {
		PurchaseOrderEntity order = new PurchaseOrderEntity();
		order.setPurchaseOrderID(id);
		order.setPurchaseOrderCode(code);
		order.setPricingType(pricing);
		order.setPurchaseOrderDate(DateUtil.toUtilDate(date));
		order.setDeliveryCountryID(countryID);
		order.setTotalAmount(amount);
		dataServer.saveData(order);
		return order;
	}

	private List<String> codes(PurchaseOrderEntity criteria) throws Exception {
		List<String> codes = new ArrayList<>();
		// The assertions compare whole lists, so they also rely on the order in which findData
		// returns rows.
		for (AbstractEntity entity : dataServer.findData(criteria)) {
			codes.add(((PurchaseOrderEntity) entity).getPurchaseOrderCode());
		}
		return codes;
	}

	@Test
	public void everyEntityOfTheBuildHasItsTable() throws Exception {
		// Finding with an empty example of each mapped entity fails the test if its table is
		// missing; asSubclass throws if an entity does not extend AbstractEntity.
		for (javax.persistence.metamodel.EntityType<?> type : FinultimatePersistenceBean.getEntityManagerFactory().getMetamodel().getEntities()) {
			dataServer.findData(FinultimatePersistenceBean.newInstance(type.getJavaType().asSubclass(AbstractEntity.class)));
		}
	}

	@Test
	public void constructorDefaultsAndTransientFieldsAreNoCriteria() throws Exception {
		order(1, "PO1", PricingType.MARKET_PRICE, "01/03/2024", 1, 10);
		order(2, "PO2", PricingType.SUPPLIER_PRICE, "02/03/2024", 2, 20);
		PurchaseOrderEntity criteria = new PurchaseOrderEntity();
		// Supplier name is no column, so it is not a criterion, and the constructor defaults are
		// not criteria either, so both orders are found.
		criteria.setSupplierName("not a column");
		assertEquals(List.of("PO1", "PO2"), codes(criteria));
		criteria.setPricingType(PricingType.SUPPLIER_PRICE);
		assertEquals(List.of("PO2"), codes(criteria));
	}

	@Test
	public void rangesInclusionSetsAndOperators() throws Exception {
		order(1, "PO1", PricingType.NONE, "01/03/2024", 1, 10);
		order(2, "PO2", PricingType.NONE, "15/03/2024", 2, 20);
		order(3, "PO3", PricingType.NONE, "31/03/2024", 3, 30);
		PurchaseOrderEntity criteria = new PurchaseOrderEntity();
		QueryRange range = new QueryRange();
		// Both bounds are inclusive: 15/03 and 31/03 themselves match, giving PO2 and PO3 and
		// dropping PO1 of 01/03.
		range.setLowerBoundField(bound("15/03/2024", ">="));
		range.setUpperBoundField(bound("31/03/2024", "<="));
		criteria.getQueryRangeMap().put("purchaseOrderDate", range);
		assertEquals(List.of("PO2", "PO3"), codes(criteria));

		criteria = new PurchaseOrderEntity();
		QueryInclusionSet inclusionSet = new QueryInclusionSet();
		inclusionSet.setFieldName("deliveryCountryID");
		// The values are Long to match the long country IDs; countries 1 and 3 pick PO1 and PO3.
		inclusionSet.getInclusionValueList().add(1L);
		inclusionSet.getInclusionValueList().add(3L);
		criteria.getQueryInclusionSetList().add(inclusionSet);
		assertEquals(List.of("PO1", "PO3"), codes(criteria));

		criteria = new PurchaseOrderEntity();
		criteria.setTotalAmount(15);
		criteria.setQueryOperators(new AmountOperator());
		assertEquals(List.of("PO2", "PO3"), codes(criteria));
	}

	private QueryFieldData bound(String date, String operator) {
		FieldData fieldData = new FieldData();
		fieldData.setFieldName("purchaseOrderDate");
		fieldData.setFieldValue(date);
		QueryFieldData queryFieldData = new QueryFieldData();
		queryFieldData.setFieldData(fieldData);
		queryFieldData.setFieldOperator(operator);
		return queryFieldData;
	}

	@Test
	public void updateAndDeleteByExample() throws Exception {
		PurchaseOrderEntity first = order(1, "PO1", PricingType.NONE, "01/03/2024", 1, 10);
		order(2, "PO2", PricingType.NONE, "01/03/2024", 1, 10);
		first.setPurchaseOrderDesc("changed");
		dataServer.updateData(first);
		PurchaseOrderEntity criteria = new PurchaseOrderEntity();
		criteria.setPurchaseOrderDesc("changed");
		assertEquals(List.of("PO1"), codes(criteria));

		criteria = new PurchaseOrderEntity();
		criteria.setPurchaseOrderCode("PO2");
		// Deletes only the rows that match the example's code, leaving PO1.
		dataServer.deleteData(criteria);
		assertEquals(List.of("PO1"), codes(new PurchaseOrderEntity()));
	}

	@Test
	public void sharedTransactionJoinsCommitsAndRollsBack() throws Exception {
		// Closes any transaction an earlier test left open; both calls run with none open, so they
		// must cope with that.
		dataServer.rollbackTransaction();
		dataServer.endTransaction();

		dataServer.beginTransaction();
		order(1, "PO1", PricingType.NONE, "01/03/2024", 1, 10);
		FinultimatePersistenceRemote otherBean = FinanceServiceLocator.locateFinancePersistenceManager();
		// The second bean joins the transaction the first began: both saves are visible, and its
		// rollback undoes both, leaving no orders.
		otherBean.beginTransaction();
		otherBean.saveData(copyOf(2, "PO2"));
		assertEquals("the open transaction sees its own writes", 2, codes(new PurchaseOrderEntity()).size());
		otherBean.rollbackTransaction();
		assertEquals(List.of(), codes(new PurchaseOrderEntity()));

		dataServer.beginTransaction();
		order(1, "PO1", PricingType.NONE, "01/03/2024", 1, 10);
		// endTransaction commits PO1, so the rollback after it has nothing to undo, and PO2 is
		// saved outside any transaction.
		dataServer.endTransaction();
		dataServer.rollbackTransaction();
		order(2, "PO2", PricingType.NONE, "01/03/2024", 1, 10);
		assertEquals(List.of("PO1", "PO2"), codes(new PurchaseOrderEntity()));
	}

	private PurchaseOrderEntity copyOf(long id, String code) {
		// Unlike order, this sets only the ID and code and saves nothing.
		PurchaseOrderEntity order = new PurchaseOrderEntity();
		order.setPurchaseOrderID(id);
		order.setPurchaseOrderCode(code);
		return order;
	}

	@Test
	public void databaseFaultsSurfaceAsSQLExceptionAndSpoilTheTransaction() throws Exception {
		order(1, "PO1", PricingType.NONE, "01/03/2024", 1, 10);
		dataServer.beginTransaction();
		dataServer.saveData(copyOf(2, "PO2"));
		try {
			// ID 1 already belongs to PO1, so this save must throw SQLException.
			dataServer.saveData(copyOf(1, "again"));
			fail("a second row with the same ID was saved");
		} catch (SQLException ex) {
			assertTrue(ex.getMessage() != null);
		}
		// Ending the spoiled transaction keeps PO2 out; only PO1, saved before the transaction
		// began, remains.
		dataServer.endTransaction();
		assertEquals(List.of("PO1"), codes(new PurchaseOrderEntity()));
	}
}

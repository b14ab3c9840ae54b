/*
 * Unit tests that drive InsuranceProductBean directly, with no page, against an in-memory H2
 * database in Oracle mode chosen by a system property. The first test stores a product through the
 * persistence manager and checks that the bean's product menu lists it. It then checks that the
 * template listener loads that product, and that a "-1" choice leaves a product with an empty name
 * from that listener and no product at all from the menu listener. The second hands the bean a
 * product with one schedule of two rows and ticks the second row, and both tests build their
 * events with the event helper.
 */
package com.pelbevo.ultisure.insurance.productbuilder.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceScheduleEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;

import java.util.Arrays;

import javax.faces.component.UIData;
import javax.faces.component.UIInput;
import javax.faces.event.ValueChangeEvent;

import org.junit.Test;

public class InsuranceProductBeanTest {

	static {
		// Set in a static block so the URL is in place when the class loads, before any test
		// reaches the persistence manager; DB_CLOSE_DELAY=-1 keeps the in-memory database alive
		// between connections.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void theMenuTakesAProductInHandAndNoChoiceLeavesAnEmptyOneOrNone() throws Exception {
		InsuranceProductEntity product = new InsuranceProductEntity();
		product.setProductID(926300001L);
		product.setProductCode("UPB1");
		product.setProductName("Marine UPB1");
		FinanceServiceLocator.locateFinancePersistenceManager().updateData(product);
		InsuranceProductBean bean = new InsuranceProductBean();
		assertTrue(bean.getSelectedProductItemList().stream().anyMatch(item -> item.getLabel().equals("Marine UPB1")));
		// The product is picked by its code, UPB1, while the menu above lists it by its name.
		bean.productTemplateSelected(event(0, "UPB1"));
		assertEquals("Marine UPB1", bean.getInsuranceProduct().getProductName());
		// the set-up jobs read the name of the product in hand at once
		bean.productTemplateSelected(event(0, "-1"));
		// The same "-1" value gives different results from the two listeners: the template
		// listener keeps a product with an empty name, while the menu listener below leaves none.
		assertEquals("", bean.getInsuranceProduct().getProductName());
		bean.productTemplateMenuSelected(event(0, "-1"));
		assertNull(bean.getInsuranceProduct());
	}

	@Test
	public void aTickedScheduleRowGivesItsValuesToTheScheduleFields() {
		UlticoreScheduleFieldMetaEntity premium = new UlticoreScheduleFieldMetaEntity();
		premium.setEntityFieldName("premiumAmount");
		premium.setDatabaseFieldName("PREMIUM_AMOUNT");
		InsuranceScheduleEntity schedule = new InsuranceScheduleEntity();
		schedule.getAbstractFieldMetaList().add(premium);
		// Each inner list is one schedule row of data fields keyed by the database column name, so
		// the two rows sit at indexes 0 and 1.
		schedule.getAbstractFieldList().add(Arrays.asList(new AbstractDataField("PREMIUM_AMOUNT", "100")));
		schedule.getAbstractFieldList().add(Arrays.asList(new AbstractDataField("PREMIUM_AMOUNT", "250")));
		InsuranceProductEntity product = new InsuranceProductEntity();
		product.getScheduleRecordList().add(schedule);
		InsuranceProductBean bean = new InsuranceProductBean();
		bean.productTemplateSelected(product);
		// Row index 1 with TRUE ticks the second row, holding 250, and the assertion finds that
		// value on the field meta looked up by entity name premiumAmount, which PREMIUM_AMOUNT
		// links to the row's column.
		bean.scheduleRecordSelected(event(1, Boolean.TRUE));
		assertEquals("250", ((UlticoreScheduleFieldMetaEntity) bean.getInsuranceSchedule().findFieldMetaByFieldName("premiumAmount")).getFieldValue());
	}

	/**
	 * The event of a field in the given row of a table.
	 */
	private static ValueChangeEvent event(final int row, Object newValue) {
		// The anonymous UIData pins getRowIndex to the given row, so the field's parent table
		// reports that row as current without any rendering.
		UIData table = new UIData() {
			@Override
			public int getRowIndex() {
				return row;
			}
		};
		UIInput field = new UIInput();
		field.setParent(table);
		// The old value is null; only the new value and the source field's parent table are set.
		return new ValueChangeEvent(field, null, newValue);
	}
}

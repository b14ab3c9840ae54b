/*
 * Tests the product and list-of-values instance builders. constructInstanceGraph turns products,
 * schedules and list rows with field metadata into UlticoreInstance graphs. The tests read those
 * graphs through attributes and getter calls, using the get and elements helpers. They check field
 * values, list contents, the static instance-map entry, and how schedules are numbered.
 */
package com.pelbevo.ultisure.insurance.productbuilder.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.pelbevo.abstractobjects.UlticoreLOVFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreProductFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.projects.dynamo.payload.DDTSurrogate;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ClassProcessor;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.UlticoreInstance;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceScheduleEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.ListOfValuesEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InstanceBuilderFactoryTest {

	@Test
	public void theProductBeanHoldsTheProductAndScheduleValuesBehindTheirGettersAndInItsLists() {
		UlticoreProductFieldMetaEntity premium = new UlticoreProductFieldMetaEntity();
		premium.setEntityFieldName("premiumDue");
		// The getter key getPremiumDue0 used below is formed from this field name.
		premium.setFieldValue(120.5);
		InsuranceProductEntity product = new InsuranceProductEntity();
		product.getAbstractFieldMetaList().add(premium);
		UlticoreScheduleFieldMetaEntity item = new UlticoreScheduleFieldMetaEntity();
		item.setEntityFieldName("itemName");
		item.setFieldValue("Truck");
		InsuranceScheduleEntity schedule = new InsuranceScheduleEntity();
		schedule.getAbstractFieldMetaList().add(item);

		UlticoreInstance bean = new ProductInstanceBuilderFactoryImpl().constructInstanceGraph(product, schedule);
		// The built bean is also registered in ClassProcessor's static instance map under
		// dynamoProductBean.
		assertSame(bean, ClassProcessor.getInstanceMap().get("dynamoProductBean"));
		UlticoreInstance ulticoreProduct = (UlticoreInstance) bean.findMemberAttribute("ulticoreProduct").getAttributeValue();
		assertEquals(120.5, get(ulticoreProduct, "getPremiumDue0"));
		// The product list holds that same ulticoreProduct instance.
		assertEquals(Arrays.asList(ulticoreProduct), elements(bean, "ulticoreProductList"));
		assertEquals("Truck", get((UlticoreInstance) bean.findMemberAttribute("ulticoreSchedule").getAttributeValue(), "getItemName0"));
		assertEquals(1, elements(bean, "ulticoreScheduleList").size());
	}

	@Test
	public void aScheduleWithTableDataKeepsItsNumberWhenAnEarlierScheduleHasNone() {
		// drivers has no fields and no table rows. vehicles has one field and a one-row table in
		// the product's parameters, keyed by its schedule name.
		InsuranceScheduleEntity drivers = new InsuranceScheduleEntity();
		drivers.setScheduleName("drivers");
		UlticoreScheduleFieldMetaEntity item = new UlticoreScheduleFieldMetaEntity();
		item.setEntityFieldName("itemName");
		InsuranceScheduleEntity vehicles = new InsuranceScheduleEntity();
		vehicles.setScheduleName("vehicles");
		vehicles.getAbstractFieldMetaList().add(item);
		InsuranceProductEntity product = new InsuranceProductEntity();
		product.getScheduleRecordList().addAll(Arrays.asList(drivers, vehicles));
		// Column names, then rows: one row whose itemName is Truck.
		product.getParameters().put("vehicles", new DDTSurrogate(new String[] {"itemName"}, new Object[][] {{"Truck"}}));

		UlticoreInstance bean = new ProductInstanceBuilderFactoryImpl().constructInstanceGraph(product);
		// vehicles is second in the record list, so its attributes carry the tier2 prefix even
		// though drivers before it yields nothing.
		assertEquals("Truck", get((UlticoreInstance) bean.findMemberAttribute("tier2UlticoreSchedule").getAttributeValue(), "getItemName0"));
		assertEquals(1, elements(bean, "tier2UlticoreScheduleList").size());
	}

	@Test
	public void theListOfValuesBeanListsEveryRowAndASingleRowIsAlsoItsEntity() {
		UlticoreLOVFieldMetaEntity code = new UlticoreLOVFieldMetaEntity();
		code.setEntityFieldName("code");
		ListOfValuesEntity lov = new ListOfValuesEntity();
		lov.getAbstractFieldMetaList().add(code);
		// Two rows of one column each, read against the one declared field, code.
		lov.setObjectFieldList(new ArrayList<List<Object>>(Arrays.asList(Arrays.<Object>asList("A"), Arrays.<Object>asList("B"))));
		UlticoreInstance bean = new LOVInstanceBuilderFactoryImpl().constructInstanceGraph(lov);
		List<Object> rows = elements(bean, "ulticoreEntityList");
		assertEquals("A", get((UlticoreInstance) rows.get(0), "getCode0"));
		assertEquals("B", get((UlticoreInstance) rows.get(1), "getCode0"));

		// With only A left, the rebuilt bean also exposes it as ulticoreEntity, and its list holds
		// one element.
		lov.getObjectFieldList().remove(1);
		bean = new LOVInstanceBuilderFactoryImpl().constructInstanceGraph(lov);
		assertEquals("A", get((UlticoreInstance) bean.findMemberAttribute("ulticoreEntity").getAttributeValue(), "getCode0"));
		assertEquals(1, elements(bean, "ulticoreEntityList").size());
	}

	private static Object get(UlticoreInstance instance, String getterKey) {
		// The getter is called with a fresh, empty parameter stack.
		instance.getParameterStack().setStackStructure(new ArrayList<Object>());
		return instance.processCall(instance.findMemberMethod(getterKey));
	}

	@SuppressWarnings("unchecked")
	private static List<Object> elements(UlticoreInstance bean, String listAttribute) {
		UlticoreInstance list = (UlticoreInstance) bean.findMemberAttribute(listAttribute).getAttributeValue();
		// The list instance keeps its members in its elements attribute; this cast is unchecked.
		return (List<Object>) list.findMemberAttribute("elements").getAttributeValue();
	}
}

/*
 * Turns insurance product and schedule entities into classes for the interpreted object model,
 * then into a bean instance that holds their data. The buildBeanObjectGraph methods define a
 * product class and one or more schedule classes, with a private attribute, getter and setter for
 * each field's metadata. They register these classes by name in the static class map of
 * ClassProcessor. Each build also defines a bean class with one attribute for each of those
 * classes and a matching "List" attribute. The inject methods then fetch those classes from the
 * shared map by the same names, create and fill instances through their generated setters, and
 * attach them to the bean. Build must therefore run before inject. Because the class names are
 * fixed, a later build replaces the classes an earlier one registered.
 */
package com.pelbevo.ultisure.insurance.productbuilder.beans;

import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.FieldValueType;
import com.pelbevo.abstractobjects.UlticoreProductFieldMetaEntity;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.projects.dynamo.mvc.processors.DataModelExtractor;
import com.pelbevo.projects.dynamo.payload.DDTSurrogate;
import com.pelbevo.projects.ulticoreparser.beans.DynamoUtil;
import com.pelbevo.projects.ulticoreparser.dataobjects.Annotation;
import com.pelbevo.projects.ulticoreparser.dataobjects.AnnotationAttribute;
import com.pelbevo.projects.ulticoreparser.dataobjects.ParseUtil;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ClassBuilder;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ClassProcessor;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.Constructor;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.EcapsulationType;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.InstanceBuilderFactory;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.MemberAttribute;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.MemberMethod;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.UlticoreClass;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.UlticoreInstance;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceScheduleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the InstanceBuilderFactory entry points; it holds no fields of its own, so all state
 * lives in the shared maps of ClassProcessor.
 */
public class ProductInstanceBuilderFactoryImpl implements InstanceBuilderFactory {
	
	
	/**
	 * Keys under which the generated classes go into the shared class map. The bean's instance
	 * name and the bean attribute names are these names with a lower-case first letter; the
	 * indexed schedule classes prepend a tier name to the schedule name.
	 */
	public static final String GENERATED_PRODUCT_BEAN_CLASS_NAME = "DynamoProductBean";
	public static final String GENERATED_PRODUCT_DO_CLASS_NAME = "UlticoreProduct";
	public static final String GENERATED_SCHEDULE_DO_CLASS_NAME = "UlticoreSchedule";
	
	public static final String GENERATED_PRODUCT_DO_LIST_CLASS_NAME = "ulticoreProductList";
	public static final String GENERATED_SCHEDULE_DO_LIST_CLASS_SUFFIX = "ulticoreScheduleList";

	/**
	 * Handles a product with a single schedule, using the unindexed "UlticoreSchedule" class that
	 * injectScheduleDataToBean later looks up. Both casts throw ClassCastException when the
	 * entities are of other types.
	 */
	public UlticoreInstance constructInstanceGraph(AbstractEntity prodEntity, AbstractEntity schedEntity) {
		

		UlticoreInstance beanInstance = null;
		
		InsuranceProductEntity productEntity = (InsuranceProductEntity) prodEntity;
		InsuranceScheduleEntity scheduleEntity = (InsuranceScheduleEntity) schedEntity;
		
			// Defining the classes must come first, because both inject calls fetch those classes
			// from the class map by name.
			beanInstance = buildBeanObjectGraphFromProductEntity(productEntity, scheduleEntity);
			  beanInstance =injectProductDataToBean(beanInstance, productEntity);
			  beanInstance = injectScheduleDataToBean(beanInstance, scheduleEntity);
		
		
		return beanInstance;
		
	}
	
	
	/**
	 * Handles a product with any number of schedules, each given its own class name from its
	 * position. Each schedule's rows come from the product's parameters map, keyed by schedule
	 * name.
	 */
	public UlticoreInstance constructInstanceGraph(AbstractEntity prodEntity) {
		
		UlticoreInstance beanInstance = null;
		
		InsuranceProductEntity productEntity = (InsuranceProductEntity) prodEntity;
		
		beanInstance = buildBeanObjectGraphFromProductEntity(productEntity);
		beanInstance = injectProductDataToBean(beanInstance, productEntity);
		
		// Only schedules with table data in the product parameters are injected; every schedule is numbered in order of appearance.
		int subproductIndex = 0;
		for (InsuranceScheduleEntity schedule : productEntity.getScheduleRecordList()){
			// The value must be a DDTSurrogate, or the cast throws; a schedule with no entry
			// yields null and is skipped.
			DDTSurrogate tableData = (DDTSurrogate) productEntity.getParameters().get(schedule.getScheduleName());
			// The counter is bumped before the null check, as in the build loop, so schedule n
			// always pairs with the class defined for index n even when earlier schedules have no
			// data.
			subproductIndex++;
			if (tableData != null){
				beanInstance = injectProductDataToBean(beanInstance, schedule, tableData, subproductIndex);
			}
		}
		
		return beanInstance;
		
	}
	
	
	/**
	 * Adds a private attribute with a getter and a setter to the given class and returns the same
	 * class object. Accessors are keyed by method name plus argument count, so a field gets keys
	 * get<Field>0 and set<Field>1, where the field name passes through DynamoUtil's upper-case
	 * helper. A name used twice overwrites the earlier attribute and accessors.
	 */
	public UlticoreClass constructAttribute(UlticoreClass dynamoClass, String fieldNameAttrName){
		
		
		
		   
		MemberAttribute fieldAttribute = new MemberAttribute();
		fieldAttribute.setAttributeName(fieldNameAttrName);
		fieldAttribute.getModifierList().add("private");
		dynamoClass.getAttributeMap().put(fieldNameAttrName, fieldAttribute);
		
		
		
		MemberMethod method = constructDynamicGetterMethod(fieldNameAttrName, fieldAttribute.buildGettersAndSettersBody(EcapsulationType.GETTER_ONLY));
		dynamoClass.getMethodMap().put(method.getMethodName() + method.getArgumentListSize(), method);
		method = constructDynamicSetterMethod(fieldNameAttrName, fieldAttribute.buildGettersAndSettersBody(EcapsulationType.SETTER_ONLY));
		dynamoClass.getMethodMap().put(method.getMethodName() + method.getArgumentListSize(), method);
		
		
		
		return dynamoClass;
		
		
		
	}
	
	
	/**
	 * Defines the bean, product and unindexed schedule classes for constructInstanceGraph(prod,
	 * sched), creates the bean instance and registers it. Only this variant and its schedule
	 * counterpart add compute methods for derived fields.
	 */
	public UlticoreInstance buildBeanObjectGraphFromProductEntity(InsuranceProductEntity productEntity, InsuranceScheduleEntity scheduleEntity){

		UlticoreInstance beanInstance = new UlticoreInstance();
		
		
		ClassBuilder beanBuilder = new ClassBuilder();
		
		
		UlticoreClass dynamoBeanClass = new UlticoreClass();
		dynamoBeanClass.setClassName(GENERATED_PRODUCT_BEAN_CLASS_NAME);
		
		
		
		
		Annotation annotation = new Annotation();
		  // Stripping the first character leaves the annotation name "BeanScope", with the Scope
		  // attribute set to SESSION.
		  annotation.setAnnotationName("@BeanScope".substring(1));
		  AnnotationAttribute annoteAttribute = new AnnotationAttribute();
		  annoteAttribute.setAttributeName("Scope");
		  annoteAttribute.setAttributeValue("SESSION");
		  annotation.getAttributeList().add(annoteAttribute);
		  dynamoBeanClass.getAnnotationList().add(annotation);
		
		
		
		Constructor beanConstructor = new Constructor();
		// An empty constructor body in the interpreted syntax. It is the only constructor the
		// class gets, and invokeConstructor is later called on this builder with 0.
		beanConstructor.setDefinition("begin\n end;");
		
		dynamoBeanClass.getConstructorList().add(beanConstructor);
		
		
		ClassBuilder builder = new ClassBuilder();
		UlticoreClass dynamoProductClass = new UlticoreClass();
		dynamoProductClass.setClassName(GENERATED_PRODUCT_DO_CLASS_NAME);
		
		
		beanConstructor = new Constructor();
		beanConstructor.setDefinition("begin\n end;");
		
		dynamoProductClass.getConstructorList().add(beanConstructor);
		
		
		
		
		
		// Derived fields with routine source code also get a compute<Field>Value method.
		MemberMethod computeMethod;
		for (AbstractFieldMetaEntity fieldMeta : productEntity.getAbstractFieldMetaList()){
			if (fieldMeta == null){
				continue;
			}
			
			dynamoProductClass = constructAttribute(dynamoProductClass, fieldMeta.getEntityFieldName());
			
			
			// Every non-null metadata entry must be a UlticoreProductFieldMetaEntity, or the cast
			// throws. The routine text is read only for DERIVED fields, and there it must be
			// non-null, or trim throws.
			if (((UlticoreProductFieldMetaEntity)fieldMeta).getFieldValueType() == FieldValueType.DERIVED
					&& ((UlticoreProductFieldMetaEntity)fieldMeta).getRoutineSourceCode().trim().length() > 0){
			
			
				// The method name is the signature minus its "public function " prefix and "()"
				// suffix. The name goes into the method map as compute<Field>Value0.
				String methodName = "compute" + DynamoUtil.getFieldNameStartingWithAnUpperCaseLetter(((UlticoreProductFieldMetaEntity)fieldMeta).getEntityFieldName().trim()) + "Value";
				String methodSignature = "public function compute" + DynamoUtil.getFieldNameStartingWithAnUpperCaseLetter(((UlticoreProductFieldMetaEntity)fieldMeta).getEntityFieldName().trim()) + "Value()";
				
				
				String methodBody = ((UlticoreProductFieldMetaEntity)fieldMeta).getRoutineSourceCode();
				
				// The routine text is taken to begin with exactly this signature, and that many
				// leading characters are dropped whatever they are. For the signature "public
				// function computeRateValue()" (34 characters), the routine text "public function
				// computeRateValue(){ x := 1 }" keeps "{ x := 1 }". Text shorter than the
				// signature makes substring throw StringIndexOutOfBoundsException.
				methodBody = methodBody.substring(methodSignature.length());
				
				// Every brace is rewritten into the interpreter's block words, so "{ x := 1 }"
				// becomes "begin x := 1 end;".
				methodBody = methodBody.replace("{", "begin");
				
				methodBody = methodBody.replace("}", "end;");
				
				computeMethod = constructDynamicMethod(methodName, methodBody);
				dynamoProductClass.getMethodMap().put(computeMethod.getMethodName() + computeMethod.getArgumentListSize(), computeMethod);
				
			}	
			
			
		}
		
		
		
		
		builder.setUlticoreClass(dynamoProductClass);
		// Registration replaces any builder already stored under "UlticoreProduct" in the shared
		// static map.
		ClassProcessor.getClassMap().put(builder.getUlticoreClass().getClassName(), builder);
		
		
		// These names must match the lookups in injectProductDataToBean, which lower-cases the
		// same class-name constant and adds the same "List" suffix.
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoProductClass.getClassName()));
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoProductClass.getClassName()) + "List");
		
		
		// The schedule's class and its two bean attributes must exist before the bean class is
		// registered and instantiated, because an instance gets only the members its class has at
		// that point.
		dynamoBeanClass = buildBeanObjectGraphFromSubproductEntity(dynamoBeanClass, scheduleEntity);
		
		
		beanBuilder.setUlticoreClass(dynamoBeanClass);
		ClassProcessor.getClassMap().put(beanBuilder.getUlticoreClass().getClassName(), beanBuilder);
		// The new instance is stored in the shared instance map under the bean class name with a
		// lower-case first letter.
		beanInstance = (UlticoreInstance)ParseUtil.invokeConstructor(beanBuilder, 0);
		beanInstance.setInstanceName(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(beanBuilder.getUlticoreClass().getClassName()));
		ClassProcessor.getInstanceMap().put(beanInstance.getInstanceName(), beanInstance);
		
		
		
		return beanInstance;
	}
	
	
	/**
	 * Same flow as the two-entity variant, but with no compute methods. It defines one indexed
	 * schedule class per schedule record, numbered from 1 in list order.
	 */
	public UlticoreInstance buildBeanObjectGraphFromProductEntity(InsuranceProductEntity productEntity){

		UlticoreInstance beanInstance = new UlticoreInstance();
		
		
		ClassBuilder beanBuilder = new ClassBuilder();
		
		
		UlticoreClass dynamoBeanClass = new UlticoreClass();
		dynamoBeanClass.setClassName(GENERATED_PRODUCT_BEAN_CLASS_NAME);
		
		
		
		
		Annotation annotation = new Annotation();
		  annotation.setAnnotationName("@BeanScope".substring(1));
		  AnnotationAttribute annoteAttribute = new AnnotationAttribute();
		  annoteAttribute.setAttributeName("Scope");
		  annoteAttribute.setAttributeValue("SESSION");
		  annotation.getAttributeList().add(annoteAttribute);
		  dynamoBeanClass.getAnnotationList().add(annotation);
		
		
		
		Constructor beanConstructor = new Constructor();
		beanConstructor.setDefinition("begin\n end;");
		
		dynamoBeanClass.getConstructorList().add(beanConstructor);
		
		
		ClassBuilder builder = new ClassBuilder();
		UlticoreClass dynamoProductClass = new UlticoreClass();
		dynamoProductClass.setClassName(GENERATED_PRODUCT_DO_CLASS_NAME);
		
		
		beanConstructor = new Constructor();
		beanConstructor.setDefinition("begin\n end;");
		
		dynamoProductClass.getConstructorList().add(beanConstructor);
		
		
		
		
		for (AbstractFieldMetaEntity fieldMeta : productEntity.getAbstractFieldMetaList()){
			if (fieldMeta == null){
				continue;
			}
			
			dynamoProductClass = constructAttribute(dynamoProductClass, fieldMeta.getEntityFieldName());
			
		}
		
		
		builder.setUlticoreClass(dynamoProductClass);
		ClassProcessor.getClassMap().put(builder.getUlticoreClass().getClassName(), builder);
		
		
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoProductClass.getClassName()));
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoProductClass.getClassName()) + "List");
		
		
		
		int subproductIndex = 0;
		// The numbering here must match constructInstanceGraph(prod), which rebuilds each class
		// name from the same index to find the class.
		for (InsuranceScheduleEntity subproduct : productEntity.getScheduleRecordList()){
			subproductIndex++;
			dynamoBeanClass = buildBeanObjectGraphFromSubproductEntity(dynamoBeanClass, subproduct, subproductIndex);
		}
		
		beanBuilder.setUlticoreClass(dynamoBeanClass);
		ClassProcessor.getClassMap().put(beanBuilder.getUlticoreClass().getClassName(), beanBuilder);
		beanInstance = (UlticoreInstance)ParseUtil.invokeConstructor(beanBuilder, 0);
		beanInstance.setInstanceName(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(beanBuilder.getUlticoreClass().getClassName()));
		ClassProcessor.getInstanceMap().put(beanInstance.getInstanceName(), beanInstance);
		
		
		
		return beanInstance;
	}
	
	
	
	/**
	 * Adds the product class and the indexed schedule classes to a bean class the caller supplies,
	 * and returns that class. It neither registers the bean class nor creates an instance, so both
	 * are left to the caller.
	 */
	public UlticoreClass buildBeanObjectGraphFromProductEntity(InsuranceProductEntity productEntity, UlticoreClass dynamoBeanClass){
	
		
		ClassBuilder builder = new ClassBuilder();
		UlticoreClass dynamoProductClass = new UlticoreClass();
		dynamoProductClass.setClassName(GENERATED_PRODUCT_DO_CLASS_NAME);
		
		
		Constructor beanConstructor = new Constructor();
		beanConstructor.setDefinition("begin\n end;");
		
		dynamoProductClass.getConstructorList().add(beanConstructor);
		
		
		

		for (AbstractFieldMetaEntity fieldMeta : productEntity.getAbstractFieldMetaList()){
			if (fieldMeta == null){
				continue;
			}
			
			dynamoProductClass = constructAttribute(dynamoProductClass, fieldMeta.getEntityFieldName());
			
		}
		
		
		builder.setUlticoreClass(dynamoProductClass);
		ClassProcessor.getClassMap().put(builder.getUlticoreClass().getClassName(), builder);
		
		
		// These two attributes are added to the bean class, under the names the inject methods
		// look up.
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoProductClass.getClassName()));
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoProductClass.getClassName()) + "List");
		
		
		int subproductIndex = 0;
			for (InsuranceScheduleEntity subproduct : productEntity.getScheduleRecordList()){
				subproductIndex++;
				dynamoBeanClass = buildBeanObjectGraphFromSubproductEntity(dynamoBeanClass, subproduct, subproductIndex);
			} 
		
		
		
		
		return dynamoBeanClass;
	}
	
	
	/**
	 * Defines the schedule class for position scheduleIndex. The name is the tier name of
	 * DynamoUtil for that index, prefixed to "UlticoreSchedule". No compute methods are generated
	 * here, even for derived fields.
	 */
	public UlticoreClass buildBeanObjectGraphFromSubproductEntity(UlticoreClass dynamoBeanClass, InsuranceScheduleEntity scheduleEntity, int scheduleIndex){
		
		ClassBuilder builder = new ClassBuilder();
		UlticoreClass dynamoScheduleClass = new UlticoreClass();
		dynamoScheduleClass.setClassName(DynamoUtil.getDigitTierName(scheduleIndex) + GENERATED_SCHEDULE_DO_CLASS_NAME);
		
		
		Constructor beanConstructor = new Constructor();
		beanConstructor.setDefinition("begin\n end;");
		
		dynamoScheduleClass.getConstructorList().add(beanConstructor);
		
		
		

		for (AbstractFieldMetaEntity fieldMeta : scheduleEntity.getAbstractFieldMetaList()){
			if (fieldMeta == null){
				continue;
			}
			
			dynamoScheduleClass = constructAttribute(dynamoScheduleClass, fieldMeta.getEntityFieldName());
			
		}
		
		
		builder.setUlticoreClass(dynamoScheduleClass);
		// Schedules that share an index across calls replace each other's class in the shared map.
		ClassProcessor.getClassMap().put(builder.getUlticoreClass().getClassName(), builder);
		
		
		// The bean attribute names follow the same prefix rule that
		// injectProductDataToBean(instance, schedule, tableData, index) uses for its lookups.
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoScheduleClass.getClassName()));
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoScheduleClass.getClassName()) + "List");
		
		
		
		return dynamoBeanClass;
	}
	
	
	/**
	 * Defines the single unindexed "UlticoreSchedule" class, including compute methods for derived
	 * fields. It attaches the class to the bean under the lower-cased class name and its "List"
	 * form.
	 */
	public UlticoreClass buildBeanObjectGraphFromSubproductEntity(UlticoreClass dynamoBeanClass, InsuranceScheduleEntity scheduleEntity){
		
		
		ClassBuilder builder = new ClassBuilder();
		
		UlticoreClass dynamoScheduleClass = new UlticoreClass();
		
		dynamoScheduleClass.setClassName(GENERATED_SCHEDULE_DO_CLASS_NAME);
		
		
		
		Constructor beanConstructor = new Constructor();
		beanConstructor.setDefinition("begin\n end;");
		
		dynamoScheduleClass.getConstructorList().add(beanConstructor);
	
	
		
		MemberMethod computeMethod;
		for (AbstractFieldMetaEntity fieldMeta : scheduleEntity.getAbstractFieldMetaList()){
			if (fieldMeta == null){
				continue;
			}
			
			dynamoScheduleClass = constructAttribute(dynamoScheduleClass, fieldMeta.getEntityFieldName());
			
			
			
			// Here every non-null metadata entry must be a UlticoreScheduleFieldMetaEntity. As in
			// the product case, DERIVED fields need non-null routine text.
			if (((UlticoreScheduleFieldMetaEntity)fieldMeta).getFieldValueType() == FieldValueType.DERIVED
					&& ((UlticoreScheduleFieldMetaEntity)fieldMeta).getRoutineSourceCode().trim().length() > 0){
			
			
				String methodName = "compute" + DynamoUtil.getFieldNameStartingWithAnUpperCaseLetter(((UlticoreScheduleFieldMetaEntity)fieldMeta).getEntityFieldName().trim()) + "Value";
				String methodSignature = "public function compute" + DynamoUtil.getFieldNameStartingWithAnUpperCaseLetter(((UlticoreScheduleFieldMetaEntity)fieldMeta).getEntityFieldName().trim()) + "Value()";
				
				
				String methodBody = ((UlticoreScheduleFieldMetaEntity)fieldMeta).getRoutineSourceCode();
				
				// The signature prefix is cut off and the braces are rewritten just as for product
				// compute methods. The same exactly-matching-prefix rule applies.
				methodBody = methodBody.substring(methodSignature.length());
				
				methodBody = methodBody.replace("{", "begin");
				
				methodBody = methodBody.replace("}", "end;");
				
				computeMethod = constructDynamicMethod(methodName, methodBody);
				dynamoScheduleClass.getMethodMap().put(computeMethod.getMethodName() + computeMethod.getArgumentListSize(), computeMethod);
				
			}	
			
			
		}
		
		
		builder.setUlticoreClass(dynamoScheduleClass);
		ClassProcessor.getClassMap().put(builder.getUlticoreClass().getClassName(), builder);
		
		
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoScheduleClass.getClassName()));
		dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoScheduleClass.getClassName()) + "List");
		
		
		
		return dynamoBeanClass;
	}
	
	/**
	 * Fills the bean's product attributes: the single attribute gets a product instance built from
	 * the entity's field values, and the list attribute gets a new list holding that instance. The
	 * bean class must come from a build method, or the attribute lookups find nothing.
	 */
	public UlticoreInstance injectProductDataToBean(UlticoreInstance instance, InsuranceProductEntity productEntity){
		
		// Returns the product class that the last build registered; with no build run, the map
		// lookup yields null.
		ClassBuilder  dynamoProductClass = ClassProcessor.getClassMap().get(GENERATED_PRODUCT_DO_CLASS_NAME);
		
		
		
		
		UlticoreInstance dynamoProductInstance = (UlticoreInstance)ParseUtil.invokeConstructor(dynamoProductClass, 0);
		
		MemberAttribute dynamoProductAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(GENERATED_PRODUCT_DO_CLASS_NAME));
		
		
		
	
		if (dynamoProductAttribute != null){
			dynamoProductAttribute.setAttributeValue(dynamoProductInstance);
		}
		
		
		
		
		
		// The list class comes from the shared map under "ArrayList", so other code must register
		// it there before this runs.
		ClassBuilder  arrayListClass = ClassProcessor.getClassMap().get("ArrayList");
		
		
		
		UlticoreInstance productListInstance = (UlticoreInstance)ParseUtil.invokeConstructor(arrayListClass, 0);
		
		// Tags the list with the class name of its elements.
		productListInstance.setEnclosedClassName(GENERATED_PRODUCT_DO_CLASS_NAME);
	
		
		MemberAttribute productListAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(GENERATED_PRODUCT_DO_CLASS_NAME + "List"));
		
		
		
	
		if (productListAttribute != null){
			productListAttribute.setAttributeValue(productListInstance);
		}
		
		
		
		
		// This populated instance becomes the attribute's value, taking the place of the empty one
		// assigned above.
		UlticoreInstance productInstance = injectDataIntoDynamoProductInstance(productEntity);
		dynamoProductAttribute.setAttributeValue(productInstance);
		
		
		
		// "add1" is the list's one-argument add method, under the same name-plus-argument-count
		// key scheme.
		MemberMethod addMethod = ((UlticoreInstance)productListAttribute.getAttributeValue()).findMemberMethod("add1");
		
		
		
		if (addMethod != null){
			
			
			((UlticoreInstance)productListAttribute.getAttributeValue()).getParameterStack().setStackStructure(new ArrayList<Object>());
			((UlticoreInstance)productListAttribute.getAttributeValue()).getParameterStack().push(productInstance);
			((UlticoreInstance)productListAttribute.getAttributeValue()).setCalledMethod(addMethod);
			// Every interpreted call in this class follows the same order: fresh parameter stack,
			// argument pushed, called method set, actual parameter list cleared, then processCall.
			// This leaves the stack holding only this call's argument.
			addMethod.setActualParamList(new ArrayList<Object>());
			((UlticoreInstance)productListAttribute.getAttributeValue()).processCall(addMethod);
		}
		
		
		
		
		return instance;
	}
	
	/**
	 * The schedule counterpart of injectProductDataToBean. It uses the unindexed
	 * "UlticoreSchedule" class and the bean attributes that
	 * buildBeanObjectGraphFromSubproductEntity(bean, schedule) created.
	 */
	public UlticoreInstance injectScheduleDataToBean(UlticoreInstance instance, InsuranceScheduleEntity scheduleEntity){
		
		ClassBuilder  dynamoScheduleClass = ClassProcessor.getClassMap().get(GENERATED_SCHEDULE_DO_CLASS_NAME);
		
		
		
		
		UlticoreInstance dynamoScheduleInstance = (UlticoreInstance)ParseUtil.invokeConstructor(dynamoScheduleClass, 0);
		
		MemberAttribute dynamoScheduleAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(GENERATED_SCHEDULE_DO_CLASS_NAME));
		
		
		
	
		if (dynamoScheduleAttribute != null){
			dynamoScheduleAttribute.setAttributeValue(dynamoScheduleInstance);
		}
		
		
		
		
		
		ClassBuilder  arrayListClass = ClassProcessor.getClassMap().get("ArrayList");
		
		
		
		UlticoreInstance scheduleListInstance = (UlticoreInstance)ParseUtil.invokeConstructor(arrayListClass, 0);
		// Tags the list with the class name of its elements, just as the product list is tagged.
		scheduleListInstance.setEnclosedClassName(GENERATED_SCHEDULE_DO_CLASS_NAME);
	
		
		MemberAttribute scheduleListAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(GENERATED_SCHEDULE_DO_CLASS_NAME + "List"));
		
		
		
	
		if (scheduleListAttribute != null){
			scheduleListAttribute.setAttributeValue(scheduleListInstance);
		}
		
		
		
		
		// Values come from the field values stored on the schedule's own metadata, not from table
		// rows.
		UlticoreInstance scheduleInstance = injectDataIntoDynamoScheduleInstance(scheduleEntity);
		dynamoScheduleAttribute.setAttributeValue(scheduleInstance);
		
		
		
		MemberMethod addMethod = ((UlticoreInstance)scheduleListAttribute.getAttributeValue()).findMemberMethod("add1");
		
		
		
		if (addMethod != null){
			
			
			((UlticoreInstance)scheduleListAttribute.getAttributeValue()).getParameterStack().setStackStructure(new ArrayList<Object>());
			((UlticoreInstance)scheduleListAttribute.getAttributeValue()).getParameterStack().push(scheduleInstance);
			((UlticoreInstance)scheduleListAttribute.getAttributeValue()).setCalledMethod(addMethod);
			addMethod.setActualParamList(new ArrayList<Object>());
			((UlticoreInstance)scheduleListAttribute.getAttributeValue()).processCall(addMethod);
		}
		
		
		
		
		return instance;
	}
	
	
	/**
	 * Fills the indexed schedule attributes of the bean from rows of tabular data. The class and
	 * attribute names are rebuilt from scheduleIndex, so the index must equal the one used when
	 * the classes were built.
	 */
	public UlticoreInstance injectProductDataToBean(UlticoreInstance instance, InsuranceScheduleEntity scheduleEntity, DDTSurrogate tableData, int scheduleIndex){
		
		ClassBuilder  dynamoScheduleClass = ClassProcessor.getClassMap().get(DynamoUtil.getDigitTierName(scheduleIndex) + GENERATED_SCHEDULE_DO_CLASS_NAME);
		
		
		
		
		UlticoreInstance dynamoScheduleInstance = (UlticoreInstance)ParseUtil.invokeConstructor(dynamoScheduleClass, 0);
		
		MemberAttribute dynamoScheduleAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(DynamoUtil.getDigitTierName(scheduleIndex) + GENERATED_SCHEDULE_DO_CLASS_NAME));
		
		
		
	
		// Both attributes first get fresh empty values, so with zero rows the bean still holds an
		// empty schedule instance and an empty list.
		if (dynamoScheduleAttribute != null){
			dynamoScheduleAttribute.setAttributeValue(dynamoScheduleInstance);
		}
		
		
		
		
		
		ClassBuilder  arrayListClass = ClassProcessor.getClassMap().get("ArrayList");
		
		
		
		UlticoreInstance scheduleListInstance = (UlticoreInstance)ParseUtil.invokeConstructor(arrayListClass, 0);
		
		scheduleListInstance.setEnclosedClassName(DynamoUtil.getDigitTierName(scheduleIndex) + GENERATED_SCHEDULE_DO_CLASS_NAME);
	
		
		MemberAttribute scheduleListAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(DynamoUtil.getDigitTierName(scheduleIndex) + GENERATED_SCHEDULE_DO_CLASS_NAME + "List"));
		
		
		
	
		if (scheduleListAttribute != null){
			scheduleListAttribute.setAttributeValue(scheduleListInstance);
		}
		
		
		
		
		// A single row also becomes the single-object attribute; several rows only fill the list.
		if (tableData.getData().length == 1){
			// Moves the cursor onto the only row before any field values are read from it.
			tableData.next();
			// Builds an instance of the indexed schedule class from the row now current.
			UlticoreInstance scheduleInstance = injectDataIntoDynamoProductInstance(tableData, scheduleEntity, scheduleIndex);
			dynamoScheduleAttribute.setAttributeValue(scheduleInstance);
			
			
			
			MemberMethod addMethod = ((UlticoreInstance)scheduleListAttribute.getAttributeValue()).findMemberMethod("add1");
			
			
			
			if (addMethod != null){
				
				
				((UlticoreInstance)scheduleListAttribute.getAttributeValue()).getParameterStack().setStackStructure(new ArrayList<Object>());
				((UlticoreInstance)scheduleListAttribute.getAttributeValue()).getParameterStack().push(scheduleInstance);
				((UlticoreInstance)scheduleListAttribute.getAttributeValue()).setCalledMethod(addMethod);
				addMethod.setActualParamList(new ArrayList<Object>());
				((UlticoreInstance)scheduleListAttribute.getAttributeValue()).processCall(addMethod);
			}
			
			
		}else if (tableData.getData().length > 1){
			
			
			// Each successful next() yields one instance added to the list. With 3 rows the list
			// gets 3 instances, while the single attribute keeps the empty instance assigned
			// above.
			while (tableData.next()){

				UlticoreInstance scheduleInstance = injectDataIntoDynamoProductInstance(tableData, scheduleEntity, scheduleIndex);
				
				
				
				MemberMethod addMethod = ((UlticoreInstance)scheduleListAttribute.getAttributeValue()).findMemberMethod("add1");
				
				
				
				if (addMethod != null){
					
					
					((UlticoreInstance)scheduleListAttribute.getAttributeValue()).getParameterStack().setStackStructure(new ArrayList<Object>());
					((UlticoreInstance)scheduleListAttribute.getAttributeValue()).getParameterStack().push(scheduleInstance);
					((UlticoreInstance)scheduleListAttribute.getAttributeValue()).setCalledMethod(addMethod);
					addMethod.setActualParamList(new ArrayList<Object>());
					((UlticoreInstance)scheduleListAttribute.getAttributeValue()).processCall(addMethod);
				}
				
				
			}
		}
		
		
		
		return instance;
	}

	/**
	 * Builds a product instance from a list of data fields. Each field is matched to metadata by
	 * its database field name, and the whole AbstractDataField object is passed to the setter.
	 * Fields with no matching metadata or setter are skipped.
	 */
	public UlticoreInstance injectDataIntoDynamoProductInstance(List<AbstractDataField> fieldList, InsuranceProductEntity productEntity){
		
		
		 
			ClassBuilder  productClass = ClassProcessor.getClassMap().get(GENERATED_PRODUCT_DO_CLASS_NAME);
			
			
			
			
			UlticoreInstance productInstance = (UlticoreInstance)ParseUtil.invokeConstructor(productClass, 0);
			
			
				
				AbstractFieldMetaEntity fieldMeta;
					for (AbstractDataField field : fieldList){
						
						
						// The match is by database field name. The setter name, by contrast, uses
						// the entity field name.
						fieldMeta = productEntity.findFieldMetaByDBFieldName(field.getFieldName());
						
						
						
						if (fieldMeta != null){
							
							MemberMethod method = productInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldMeta.getEntityFieldName()) + String.valueOf(1));
							
							
							
							if (method != null){
								
								
								productInstance.getParameterStack().setStackStructure(new ArrayList<Object>());
								productInstance.getParameterStack().push(field);
								productInstance.setCalledMethod(method);
								method.setActualParamList(new ArrayList<Object>());
								productInstance.processCall(method);
								
								
								
							}
							
						}
						
						
					}
		
		
				
		
		return productInstance;
		
	}
	
	
	
	
	
	/**
	 * Builds a product instance from the field values stored on the entity's own metadata. Each
	 * non-null entry must be a UlticoreProductFieldMetaEntity.
	 */
	public UlticoreInstance injectDataIntoDynamoProductInstance(InsuranceProductEntity productEntity){
		
		
		 
			ClassBuilder  productClass = ClassProcessor.getClassMap().get(GENERATED_PRODUCT_DO_CLASS_NAME);
			
			
			
			
			UlticoreInstance productInstance = (UlticoreInstance)ParseUtil.invokeConstructor(productClass, 0);
			
			
			
					for (AbstractFieldMetaEntity fieldMeta : productEntity.getAbstractFieldMetaList()){
						
						
						
						if (fieldMeta == null){
							continue;
						}
						
						// The "1" suffix picks the one-argument setter key that
						// constructDynamicSetterMethod and constructAttribute produce.
						MemberMethod method = productInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldMeta.getEntityFieldName()) + String.valueOf(1));
						
						
						
						if (method != null){ 
							
							
							productInstance.getParameterStack().setStackStructure(new ArrayList<Object>());
							
							productInstance.getParameterStack().push(((UlticoreProductFieldMetaEntity)fieldMeta).getFieldValue());
							productInstance.setCalledMethod(method);
							method.setActualParamList(new ArrayList<Object>());
							productInstance.processCall(method);
						}
						
					}
		
				
		
		return productInstance;
		
	}
	
	
	
	/**
	 * Same as the product field-list variant, but it builds an instance of the unindexed
	 * "UlticoreSchedule" class.
	 */
	public UlticoreInstance injectDataIntoDynamoScheduleInstance(List<AbstractDataField> fieldList, InsuranceScheduleEntity scheduleEntity){
		
		
		 
			ClassBuilder  scheduleClass = ClassProcessor.getClassMap().get(GENERATED_SCHEDULE_DO_CLASS_NAME);
			
			
			
			
			UlticoreInstance scheduleInstance = (UlticoreInstance)ParseUtil.invokeConstructor(scheduleClass, 0);
			
			
				
				AbstractFieldMetaEntity fieldMeta;
					for (AbstractDataField field : fieldList){
						
						
						fieldMeta = scheduleEntity.findFieldMetaByDBFieldName(field.getFieldName());
						
						
						
						if (fieldMeta != null){
							
							MemberMethod method = scheduleInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldMeta.getEntityFieldName()) + String.valueOf(1));
							
							
							
							if (method != null){
								
								
								scheduleInstance.getParameterStack().setStackStructure(new ArrayList<Object>());
								scheduleInstance.getParameterStack().push(field);
								scheduleInstance.setCalledMethod(method);
								method.setActualParamList(new ArrayList<Object>());
								scheduleInstance.processCall(method);
								
								
								
							}
							
						}
						
						
					}
		
				
		
		return scheduleInstance;
		
	}
	
	
	
	
	
	/**
	 * Builds an unindexed schedule instance from the field values on the schedule's metadata. Each
	 * non-null entry must be a UlticoreScheduleFieldMetaEntity.
	 */
	public UlticoreInstance injectDataIntoDynamoScheduleInstance(InsuranceScheduleEntity scheduleEntity){
		
		
		 
			ClassBuilder  scheduleClass = ClassProcessor.getClassMap().get(GENERATED_SCHEDULE_DO_CLASS_NAME);
			
			
			
			
			UlticoreInstance scheduleInstance = (UlticoreInstance)ParseUtil.invokeConstructor(scheduleClass, 0);
			
			
			
					for (AbstractFieldMetaEntity fieldMeta : scheduleEntity.getAbstractFieldMetaList()){
						
						
						
						if (fieldMeta == null){
							continue;
						}
						
						MemberMethod method = scheduleInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldMeta.getEntityFieldName()) + String.valueOf(1));
						
						
						
						if (method != null){ 
							
							
							scheduleInstance.getParameterStack().setStackStructure(new ArrayList<Object>());
							
							scheduleInstance.getParameterStack().push(((UlticoreScheduleFieldMetaEntity)fieldMeta).getFieldValue());
							scheduleInstance.setCalledMethod(method);
							method.setActualParamList(new ArrayList<Object>());
							scheduleInstance.processCall(method);
						}
						
					}
		
				
		
		return scheduleInstance;
		
	}
	
	
	/**
	 * Calls the generated setter for one named attribute on any instance and returns that same
	 * instance. If no such setter exists, nothing happens.
	 */
	public UlticoreInstance callSetterMethod(UlticoreInstance productInstance, String fieldNameAttrName, Object fieldValue) {
		
		
		
		
		MemberMethod method = productInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldNameAttrName) + String.valueOf(1));
		
		
		
		if (method != null){ 
			
			
			productInstance.getParameterStack().setStackStructure(new ArrayList<Object>());
			
			productInstance.getParameterStack().push(fieldValue);
			productInstance.setCalledMethod(method);
			method.setActualParamList(new ArrayList<Object>());
			productInstance.processCall(method);
		}
		
		
		return productInstance;
		
		
	}
	
	
	/**
	 * Reads the current row of tableData, so the caller must already have moved the cursor with
	 * next(). It returns an instance of the indexed schedule class, filling each field by entity
	 * field name.
	 */
	public UlticoreInstance injectDataIntoDynamoProductInstance(DDTSurrogate tableData, InsuranceScheduleEntity scheduleEntity, int scheduleIndex){
		
		
		 
			ClassBuilder  scheduleClass = ClassProcessor.getClassMap().get(DynamoUtil.getDigitTierName(scheduleIndex) + GENERATED_SCHEDULE_DO_CLASS_NAME);
			
			
			
			
			UlticoreInstance scheduleInstance = (UlticoreInstance)ParseUtil.invokeConstructor(scheduleClass, 0);
			
			
			
				
					for (AbstractFieldMetaEntity fieldMeta : scheduleEntity.getAbstractFieldMetaList()){
						
						
						if (fieldMeta != null){ 
							
							// Looked up by entity field name, unlike the field-list variants,
							// which match on database field name.
							Object field = tableData.getFieldValue(fieldMeta.getEntityFieldName());
							
							MemberMethod method = scheduleInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldMeta.getEntityFieldName()) + String.valueOf(1));
							
							
							
							if (method != null){
								
								
								scheduleInstance.getParameterStack().setStackStructure(new ArrayList<Object>());
								scheduleInstance.getParameterStack().push(field);
								scheduleInstance.setCalledMethod(method);
								method.setActualParamList(new ArrayList<Object>());
								scheduleInstance.processCall(method);
								
								
								
							}
							
						}
						
						
					}
		
				
		
		return scheduleInstance;
		
	}	

	/**
	 * The single argument takes the attribute's name, and that name is also the serial argument
	 * list. A getter/setter body comes from MemberAttribute.buildGettersAndSettersBody.
	 */
	public MemberMethod constructDynamicSetterMethod(String attributeName, String methodBody){
		MemberMethod method = new MemberMethod();
		
		
		method.setMethodName("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(attributeName));
		
		method.getArgumentList().add(attributeName);
		
		// Together with the name, this count of 1 forms the map key set<Field>1 that every setter
		// lookup in this class relies on.
		method.setArgumentListSize(1);
		method.setSerialArgList(attributeName);
		
		method.setMethodBody(methodBody);
		
		
		return method;
		
		
		
	}
	
	
	/**
	 * With no arguments, the getter's map key is get<Field>0.
	 */
	public MemberMethod constructDynamicGetterMethod(String attributeName, String methodBody){
		
		MemberMethod method = new MemberMethod();
		
		
		method.setMethodName("get" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(attributeName));
		
		method.setArgumentListSize(0);
		
		method.setMethodBody(methodBody);
		
		
		return method;
		
		
		
	}
	
	
	
	/**
	 * Used for compute methods, which take no arguments, so a method named computeRateValue is
	 * stored under computeRateValue0.
	 */
	public MemberMethod constructDynamicMethod(String methodName, String methodBody){
		
		MemberMethod method = new MemberMethod();
		
		
		method.setMethodName(methodName);
		
		method.setArgumentListSize(0);
		
		method.setMethodBody(methodBody);
		
		
		return method;
		
		
		
	}


	
}

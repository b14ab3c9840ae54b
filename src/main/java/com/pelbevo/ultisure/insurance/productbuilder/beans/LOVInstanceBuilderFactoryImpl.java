/*
 * Builds a generated bean class, holding one entity object and one list of them, together with a
 * generated entity class whose attributes follow a list-of-values entity's field metadata, and
 * then fills both with the entity's rows. constructInstanceGraph first calls
 * buildBeanObjectGraphFromLOVEntity, which declares both classes, registers them in
 * ClassProcessor's static class map and registers a bean instance in its instance map.
 * injectLOVDataToBean then reads the entity class back from that map by name, so the build step
 * must run first. Values reach generated instances only through their generated methods: the
 * argument is pushed on the instance's parameter stack and processCall runs the method.
 */
package com.pelbevo.ultisure.insurance.productbuilder.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.projects.dynamo.mvc.processors.DataModelExtractor;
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
import com.pelbevo.ultisure.insurance.productbuilder.entities.ListOfValuesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every class and instance this factory creates is registered under fixed names, so each later
 * call registers again under the same keys.
 */
public class LOVInstanceBuilderFactoryImpl implements InstanceBuilderFactory {

    public static final String GENERATED_LOV_BEAN_CLASS_NAME = "DynamoLOVBean";
    /**
     * Name of the generated entity class; it is the class-map key that both injection methods look
     * up, and the bean's two attribute names are built from it.
     */
    public static final String GENERATED_LOV_DO_CLASS_NAME = "UlticoreEntity";
    public static final String GENERATED_LOV_DO_LIST_CLASS_NAME = "ulticoreEntityList";
    /**
     * This method builds an object graph containing the data fields in a list
     * of values entity and injects the entity's values into it
     */
    @Override
    public UlticoreInstance constructInstanceGraph(AbstractEntity entity) {
        UlticoreInstance beanInstance = null;
        ListOfValuesEntity lovEntity = (ListOfValuesEntity) entity;        
        beanInstance = buildBeanObjectGraphFromLOVEntity(lovEntity);
        // The build must come first, because injection reads the generated entity class back from
        // the class map that the build fills.
        beanInstance = injectLOVDataToBean(beanInstance, lovEntity);
        
        return  beanInstance;

    }
    
    /**
     * Constructs a new attribute and the associated getter and setter for the given class.     
     */
    public UlticoreClass constructAttribute(UlticoreClass dynamoEntityClass, String fieldNameAttrName){
        // Construct the private attribute
        MemberAttribute lovFieldAttribute;
        lovFieldAttribute = new MemberAttribute();
        
        lovFieldAttribute.setAttributeName(fieldNameAttrName);
        lovFieldAttribute.getModifierList().add("private");
        // The class object passed in is changed in place and then returned, so callers may ignore
        // the return value.
        dynamoEntityClass.getAttributeMap().put( fieldNameAttrName, lovFieldAttribute);
        
        // Construct dynamic getter method for the attribute
        MemberMethod method;
                
        method = constructDynamicGetterMethod(fieldNameAttrName, lovFieldAttribute.buildGettersAndSettersBody(EcapsulationType.GETTER_ONLY));
        // The method-map key is the method name followed by its argument count, so a getter named
        // getPremium is stored as getPremium0 and its setter as setPremium1; the lookups by "add1"
        // and "set…1" elsewhere depend on this form.
        dynamoEntityClass.getMethodMap().put(method.getMethodName() + method.getArgumentListSize(), method);
        
        // Construct dynamic setter method for the attribute
        method = constructDynamicSetterMethod(fieldNameAttrName, lovFieldAttribute.buildGettersAndSettersBody(EcapsulationType.SETTER_ONLY));        
        dynamoEntityClass.getMethodMap().put(method.getMethodName() + method.getArgumentListSize(), method);
        
        return dynamoEntityClass;
    }
    
    public UlticoreInstance buildBeanObjectGraphFromLOVEntity(ListOfValuesEntity lovEntity){

        UlticoreInstance beanInstance = new UlticoreInstance();

        // Construct the Object data model graph for the DynamoEntity        
        ClassBuilder beanBuilder = new ClassBuilder();

        // Setup constructor data for the generated ULTICOREBean
        UlticoreClass dynamoBeanClass = new UlticoreClass();
        dynamoBeanClass.setClassName(GENERATED_LOV_BEAN_CLASS_NAME);

        // Add annotation to the bean
        Annotation annotation = new Annotation();
        // Dropping the first character stores the annotation name as BeanScope, with one
        // attribute, Scope, set to SESSION.
        annotation.setAnnotationName("@BeanScope".substring(1));

        AnnotationAttribute annoteAttribute = new AnnotationAttribute();
        annoteAttribute.setAttributeName("Scope");
        annoteAttribute.setAttributeValue("SESSION");

        annotation.getAttributeList().add(annoteAttribute);

        dynamoBeanClass.getAnnotationList().add(annotation);

        // Add constructor to the ULTICOREBean class
        Constructor beanConstructor = new Constructor();

        // The constructor body is an empty begin/end block; the entity class gets the same
        // definition.
        beanConstructor.setDefinition("begin\n end;");

        dynamoBeanClass.getConstructorList().add(beanConstructor);
        
        
        // Setup constructor to the generated  ULTICOREEntity class
        ClassBuilder builder = new ClassBuilder();
        UlticoreClass dynamoLOVClass = new UlticoreClass();

        dynamoLOVClass.setClassName(GENERATED_LOV_DO_CLASS_NAME);
        beanConstructor = new Constructor();

        beanConstructor.setDefinition("begin\n end;");

        dynamoLOVClass.getConstructorList().add(beanConstructor);

        // One private attribute, with a getter and a setter, is added for each non-null metadata
        // entry and is named by its entity field name; null entries add nothing.
        for (AbstractFieldMetaEntity fieldMeta : lovEntity.getAbstractFieldMetaList()) {            
            
            if (fieldMeta != null) {
                dynamoLOVClass = constructAttribute(dynamoLOVClass, fieldMeta.getEntityFieldName());
            }
        }
        
        // The class map is keyed by class name, so the injection methods find this class as
        // UlticoreEntity.
        builder.setUlticoreClass(dynamoLOVClass);

        // Register the DynamoEntity class
        ClassProcessor.getClassMap().put(builder.getUlticoreClass().getClassName(), builder);
        
        
        // Construct the attributes for the dynamoEntity and its list
        
        dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoLOVClass.getClassName()));
        // The bean holds two attributes named from the entity class name: one for a single entity,
        // and one with List appended for the collection.
        dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoLOVClass.getClassName())+"List");
        
        beanBuilder.setUlticoreClass(dynamoBeanClass);
        
        //Register the bean class
        ClassProcessor.getClassMap().put(beanBuilder.getUlticoreClass().getClassName(), beanBuilder);
        
        // The bean class is registered before its constructor is invoked; the instance is named
        // with the lower-first-letter form of DynamoLOVBean and stored in the static instance map
        // under that name.
        beanInstance = (UlticoreInstance)ParseUtil.invokeConstructor(beanBuilder, 0);
        beanInstance.setInstanceName(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(beanBuilder.getUlticoreClass().getClassName()));
        // Register the bean instance
        ClassProcessor.getInstanceMap().put(beanInstance.getInstanceName(), beanInstance);
        
        return beanInstance;
    }
    
    /**
     * Registers a generated class holding the data fields of a list of values
     * entity and adds the matching attributes to the given bean class
     */
    public UlticoreClass buildBeanObjectGraphFromLOVEntity(ListOfValuesEntity lovEntity, UlticoreClass dynamoBeanClass) {
        
        // Declares and registers the entity class as the one-argument overload does, but adds the
        // two attributes to a bean class supplied by the caller instead of building, registering
        // and instantiating its own bean.
        ClassBuilder builder = new ClassBuilder();
        UlticoreClass dynamoLOVClass = new UlticoreClass();
        dynamoLOVClass.setClassName(GENERATED_LOV_DO_CLASS_NAME);
        Constructor beanConstructor = new Constructor();

        beanConstructor.setDefinition("begin\n end;");

        dynamoLOVClass.getConstructorList().add(beanConstructor);
        for (AbstractFieldMetaEntity fieldMeta : lovEntity.getAbstractFieldMetaList()) {
            
            if (fieldMeta != null) {
                dynamoLOVClass = constructAttribute(dynamoLOVClass, fieldMeta.getEntityFieldName());
            }
        }


        builder.setUlticoreClass(dynamoLOVClass);

        // Register the DynamoEntity class
        ClassProcessor.getClassMap().put(builder.getUlticoreClass().getClassName(), builder);
        
        dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoLOVClass.getClassName()));
        dynamoBeanClass = constructAttribute(dynamoBeanClass, DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(dynamoLOVClass.getClassName())+"List");
        
        

        return dynamoBeanClass;
    }

    public UlticoreInstance injectLOVDataToBean(UlticoreInstance instance, ListOfValuesEntity lovEntity){        
        // The entity attribute first receives an empty instance of the registered entity class.
        ClassBuilder dynamoLOVClass = ClassProcessor.getClassMap().get(GENERATED_LOV_DO_CLASS_NAME);
        UlticoreInstance dynamoLOVInstance = (UlticoreInstance)ParseUtil.invokeConstructor(dynamoLOVClass, 0);
        
        MemberAttribute dynamoLOVAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(GENERATED_LOV_DO_CLASS_NAME));
        if(dynamoLOVAttribute != null){
            dynamoLOVAttribute.setAttributeValue(dynamoLOVInstance);
        }
        
        // The list is an instance of whatever class builder is registered under ArrayList in the
        // same map; this class never registers it.
        ClassBuilder arrayListClass = ClassProcessor.getClassMap().get("ArrayList");        
        UlticoreInstance lovListInstance = (UlticoreInstance)ParseUtil.invokeConstructor(arrayListClass, 0);
        lovListInstance.setEnclosedClassName(GENERATED_LOV_DO_CLASS_NAME);
        
        MemberAttribute lovListAttribute = instance.findMemberAttribute(DataModelExtractor.getFieldNameStartingWithALowerCaseLetter(GENERATED_LOV_DO_CLASS_NAME + "List"));
        if(lovListAttribute != null){
            lovListAttribute.setAttributeValue(lovListInstance);
        }
        // The row count decides the wiring. With one row, that row's instance replaces the empty
        // one in the entity attribute and is also added to the list. With two or more rows, each
        // is only added to the list, and the entity attribute keeps the empty instance. With no
        // rows, both stay empty.
        if (lovEntity.getObjectFieldList().size() == 1) {
            UlticoreInstance lovInstance = injectDataIntoDynamoLOVInstance(lovEntity.getObjectFieldList().get(0), lovEntity);
            dynamoLOVAttribute.setAttributeValue(lovInstance);
            
            // The key add1 finds the one-argument add method; when it is absent, the row is not
            // added.
            MemberMethod addMethod = ((UlticoreInstance)lovListAttribute.getAttributeValue()).findMemberMethod("add1");
            
            if(addMethod != null){
                ((UlticoreInstance)lovListAttribute.getAttributeValue()).getParameterStack().setStackStructure(new ArrayList());
                ((UlticoreInstance)lovListAttribute.getAttributeValue()).getParameterStack().push(lovInstance);
                
                ((UlticoreInstance)lovListAttribute.getAttributeValue()).setCalledMethod(addMethod);
                // A fresh, empty stack holds only the pushed row when processCall runs add, and
                // the actual parameter list is reset before the call.
                addMethod.setActualParamList(new ArrayList());
                
                ((UlticoreInstance)lovListAttribute.getAttributeValue()).processCall(addMethod);
            }            
        }
        else if (lovEntity.getObjectFieldList().size() > 1) {            
            for(List<Object> fieldList : lovEntity.getObjectFieldList()){
                UlticoreInstance lovInstance = injectDataIntoDynamoLOVInstance(fieldList, lovEntity);
                
                MemberMethod addMethod = ((UlticoreInstance)lovListAttribute.getAttributeValue()).findMemberMethod("add1");
            
                if(addMethod != null){
                    ((UlticoreInstance)lovListAttribute.getAttributeValue()).getParameterStack().setStackStructure(new ArrayList());
                    ((UlticoreInstance)lovListAttribute.getAttributeValue()).getParameterStack().push(lovInstance);

                    ((UlticoreInstance)lovListAttribute.getAttributeValue()).setCalledMethod(addMethod);
                    addMethod.setActualParamList(new ArrayList());

                    ((UlticoreInstance)lovListAttribute.getAttributeValue()).processCall(addMethod);
                }
            }
        }

        return instance;
    }

    /**
     * Builds a new entity instance from one row: the value at position i goes to the field
     * described by metadata entry i, so the row and the metadata list must line up by position.
     */
    public UlticoreInstance injectDataIntoDynamoLOVInstance(List<Object> fieldList, ListOfValuesEntity lovEntity) {

        ClassBuilder lovClass = ClassProcessor.getClassMap().get(GENERATED_LOV_DO_CLASS_NAME);
        UlticoreInstance lovInstance = (UlticoreInstance)ParseUtil.invokeConstructor(lovClass, 0);
        int fieldIndex = 0;
        for (Object field : fieldList) {
            // The index also advances for a null metadata entry, so that entry's value is skipped
            // without shifting later values onto the wrong fields.
            AbstractFieldMetaEntity fieldMeta = lovEntity.getAbstractFieldMetaList().get(fieldIndex++);
            if (fieldMeta != null) {
                
                // The key is "set", the converted field name and "1", which is the key
                // constructAttribute gave the setter; a field without such a setter is skipped.
                MemberMethod method = lovInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldMeta.getEntityFieldName()) + String.valueOf(1));
                if(method != null){
                    lovInstance.getParameterStack().setStackStructure(new ArrayList());
                    lovInstance.getParameterStack().push(field);
                    
                    lovInstance.setCalledMethod(method);
                    method.setActualParamList(new ArrayList());
                    
                    lovInstance.processCall(method);
                }
            }
        }
        return lovInstance;
    }

    /**
     * Runs one attribute's generated setter using the same stack-push pattern and returns the same
     * instance; an unknown name leaves it unchanged.
     */
    public UlticoreInstance callSetterMethod(UlticoreInstance lovInstance, String fieldNameAttrName, Object fieldValue){
        
        MemberMethod method = lovInstance.findMemberMethod("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(fieldNameAttrName) + String.valueOf(1));
                if(method != null){
                    lovInstance.getParameterStack().setStackStructure(new ArrayList());
                    lovInstance.getParameterStack().push(fieldValue);
                    
                    lovInstance.setCalledMethod(method);
                    method.setActualParamList(new ArrayList());
                    
                    lovInstance.processCall(method);
                }
        
        return lovInstance;
    }
    
    /**
     * The single argument, the argument count of 1 and the serial argument list all come from the
     * attribute name; the count makes the method-map key end in 1.
     */
    public MemberMethod constructDynamicSetterMethod(String attributeName, String methodBody){
        
        MemberMethod method = new MemberMethod();
                
        method.setMethodName("set" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(attributeName));
        method.getArgumentList().add(attributeName);
        method.setArgumentListSize(1);
        method.setSerialArgList(attributeName);
        method.setMethodBody(methodBody);
        
        return method;
    }
    
    /**
     * With an argument count of 0, the getter's method-map key ends in 0, and its argument list
     * stays empty.
     */
    public MemberMethod constructDynamicGetterMethod(String attributeName, String methodBody){
        
        MemberMethod method = new MemberMethod();
                
        method.setMethodName("get" + DynamoUtil.getFieldNameStartingWithUpperCaseLetter(attributeName));        
        method.setArgumentListSize(0);
        method.setMethodBody(methodBody);
        
        return method;
    }
}

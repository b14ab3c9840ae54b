package com.pelbevo.abstractobjects;

import com.pelbevo.projects.report.entities.DefaultSystemGeneratedFields;

/**
 * A named, typed value handed to the template of a product, schedule or list of values.
 */
public interface AbstractTemplateParamEntity {

	AbstractTemplateParamEntity cloneEntity();

	long getParameterID();

	void setParameterID(long parameterID);

	String getParameterName();

	void setParameterName(String parameterName);

	String getParameterValue();

	void setParameterValue(String parameterValue);

	AbstractTemplateDataType getDataType();

	void setDataType(AbstractTemplateDataType dataType);

	DefaultSystemGeneratedFields getDefaultValue();
}

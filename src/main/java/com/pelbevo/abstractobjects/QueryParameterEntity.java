package com.pelbevo.abstractobjects;

import com.pelbevo.projects.report.entities.DefaultSystemGeneratedFields;

/**
 * A parameter of the query behind an adaptable entity: its name and position, its operator, and
 * where its value comes from (a fixed value, a system default or a value source).
 */
public interface QueryParameterEntity {

	QueryParameterEntity cloneEntity();

	long getQueryParameterID();

	void setQueryParameterID(long queryParameterID);

	String getParameterName();

	void setParameterName(String parameterName);

	int getParameterPosition();

	void setParameterPosition(int parameterPosition);

	String getParameterValueSourceID();

	void setParameterValueSourceID(String parameterValueSourceID);

	String getOperator();

	void setOperator(String operator);

	DefaultSystemGeneratedFields getParameterDefltValue();

	String getParameterPredeterminedValue();

	void setParameterPredeterminedValue(String parameterPredeterminedValue);

	Object getParamterValue();

	void setParamterValue(Object paramterValue);

	String getParameterValueSourceDesc();

	void setParameterValueSourceDesc(String parameterValueSourceDesc);

	Class getParameterType();

	String getParameterTypeFQN();

	void setParameterTypeFQN(String parameterTypeFQN);
}

package com.pelbevo.projects.ulticoreparser.oop.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;

/**
 * Builds the interpreted classes of an entity, registers them and returns an instance that holds
 * the entity's values.
 */
public interface InstanceBuilderFactory {

	UlticoreInstance constructInstanceGraph(AbstractEntity entity);
}

package com.pelbevo.projects.report.entities;

import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;

/**
 * Column of a report built in memory. A money column carries the type name "Money".
 */
public class UlticoreReportFieldMetaEntity extends AbstractFieldMetaEntity {
}

package com.quametro.projects.eao;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.util.List;

/**
 * The data server the beans read and write entities through. Queries are by example: the
 * fields of the criteria that differ from a freshly constructed entity are the criteria, with
 * the criteria's ranges, inclusion sets and per-field operators. A write outside a transaction
 * commits at once; inside one it waits for endTransaction. Database faults surface as
 * SQLException.
 */
public interface FinultimatePersistenceRemote {

	List<AbstractEntity> findData(AbstractEntity criteria) throws Exception;

	/**
	 * The entities of the recorded state with the given master ID that match the criteria.
	 */
	List<AbstractEntity> findMasterData(AbstractEntity criteria, long entityMasterID) throws Exception;

	void saveData(AbstractEntity entity) throws Exception;

	void updateData(AbstractEntity entity) throws Exception;

	/**
	 * Deletes what the example finds.
	 */
	void deleteData(AbstractEntity criteria) throws Exception;

	/**
	 * Opens a transaction, or joins the one already open.
	 */
	void beginTransaction();

	/**
	 * Commits the open transaction; nothing to do when none is open.
	 */
	void endTransaction();

	/**
	 * Rolls the open transaction back; nothing to do when none is open.
	 */
	void rollbackTransaction();

	/**
	 * Names the persistence unit; every unit name reaches the one database.
	 */
	void setSelectedTnsName(String tnsName);
}

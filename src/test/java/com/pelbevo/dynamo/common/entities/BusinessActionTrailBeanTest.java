/*
 * Records a journal's history and walks it back. A save and an update each leave a trail entry,
 * and an update with the audit trail suppressed leaves none. BusinessActionTrailBean then loads
 * the entries for the journal and steps between them. The narrationAt helper reads the journal as
 * each entry recorded it, so the test checks both the number of entries and the state each one
 * points at.
 */
package com.pelbevo.dynamo.common.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.util.List;

import org.junit.Test;

public class BusinessActionTrailBeanTest {

	static {
		// The URL is set in a static block so it is in place before the service locator is first
		// reached. DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections for
		// the life of the JVM.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void findMasterDataGivesTheRecordedStateAndTheTrailStepsThroughIt() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		GLJournalEntity journal = new GLJournalEntity();
		journal.setJournalID(9001);
		journal.setNarration("first");
		dataServer.saveData(journal);
		journal.setNarration("second");
		dataServer.updateData(journal);
		journal.setNarration("not recorded");
		// With the trail suppressed, this third update leaves no entry, which is why the trail
		// below has two entries and not three.
		journal.setSuppressAuditTrail(true);
		dataServer.updateData(journal);

		BusinessActionTrailBean trailBean = new BusinessActionTrailBean();
		trailBean.getBusinessActionTrail().setEntityNameType(EntityNameType.JOURNAL);
		trailBean.getBusinessActionTrail().setEntityID(9001);
		trailBean.loadBusinessActionTrailList();
		List<BusinessActionTrailEntity> trail = trailBean.getBusinessActionTrailList();
		assertEquals(2, trail.size());
		assertEquals("first", narrationAt(dataServer, trail.get(0)));
		assertEquals("second", narrationAt(dataServer, trail.get(1)));

		// Entries run oldest first: the update has no next state, the save has no previous state,
		// and stepping forward from the save lands on the UPDATE entry.
		assertNull(trailBean.loadNextHistoricalState(trail.get(1)));
		BusinessActionTrailEntity previous = trailBean.loadPreviousHistoricalState(trail.get(1));
		assertEquals("first", narrationAt(dataServer, previous));
		assertNull(trailBean.loadPreviousHistoricalState(previous));
		assertEquals("UPDATE", trailBean.loadNextHistoricalState(previous).getActionName());
	}

	private String narrationAt(FinultimatePersistenceRemote dataServer, BusinessActionTrailEntity trail) throws Exception {
		GLJournalEntity criteria = new GLJournalEntity();
		criteria.setJournalID(9001);
		// The trail entry's master ID selects the copy recorded at that step, and exactly one row
		// must match it.
		List<AbstractEntity> state = dataServer.findMasterData(criteria, trail.getEntityMasterID());
		assertEquals(1, state.size());
		return ((GLJournalEntity) state.get(0)).getNarration();
	}
}

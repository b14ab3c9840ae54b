/*
 * Page test of the cover type and clause screens. Two divisions each get a policy class, and the
 * division filter is checked to narrow the class menu. Two cover types are added under the hull
 * class, saved and listed with the class name. The clause screen is then reached from the list,
 * and clauses are added to one cover type, saved and reloaded before an unsaved and a saved clause
 * are deleted. Finally a cover type is deleted, and neither the clause menu nor the list shows it
 * afterwards.
 */
package com.pelbevo.ultisure.underwriting.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class CoverTypePageIT extends UnderwritingPageTestSupport {

	@Test
	public void coverTypesAndTheirClausesAreSavedListedAndDeleted() throws Exception {
		String hull = token(), aircraft = token(), fire = token(), theft = token(), t = token();
		division(8, "Marine division");
		division(9, "Aviation division");
		policyClass(hull, "Hull " + hull, 8);
		policyClass(aircraft, "Aircraft " + aircraft, 9);
		// Filtering on division 9 shows its aircraft class in the policy class menu, and switching
		// to 8 hides it.
		HtmlPage page = select(page("/underwriting/covertype.xhtml"), "filter:division", "9");
		assertTrue(menu(page, "form:policyClass").contains("Aircraft " + aircraft));
		page = select(page, "filter:division", "8");
		assertFalse(menu(page, "form:policyClass").contains("Aircraft " + aircraft));
		for (String code : new String[] { fire, theft }) {
			type(page, "form:code", code);
			type(page, "form:desc", "Cover " + code);
			// The class option is picked by its code, hull, while the listing below shows its
			// name.
			page = click(select(page, "form:policyClass", hull), "form:add");
		}
		page = click(click(page, "list:save"), "list:load");
		assertTrue(text(page, "list:table").contains("Cover " + fire + "\tHull " + hull));

		page = click(page, "list:clauses");
		for (String clause : new String[] { "Deductible " + t, "Salvage " + t }) {
			// The cover type is chosen on every pass, on the page the previous add returned.
			page = select(page, "form:coverType", fire);
			type(page, "form:name", clause);
			type(page, "form:wording", clause + " wording");
			page = click(page, "form:add");
		}
		// After the save, the cover type is picked again before load so the load reads that type's
		// stored clauses.
		page = click(select(click(page, "list:save"), "form:coverType", fire), "form:load");
		assertTrue(text(page, "list:table").contains("Deductible " + t));
		// deleting a clause not yet saved leaves the saved ones
		page = select(page, "form:coverType", fire);
		type(page, "form:name", "Unsaved " + t);
		// The unsaved clause is added and then deleted at once; a saved one is deleted next, and
		// the reload shows Salvage still stored.
		page = click(tick(click(page, "form:add"), "list:table", "Unsaved " + t), "list:delete");
		page = click(tick(page, "list:table", "Deductible " + t), "list:delete");
		page = click(select(page, "form:coverType", fire), "form:load");
		assertFalse(text(page, "list:table").contains("Deductible " + t));
		assertTrue(text(page, "list:table").contains("Salvage " + t));

		// Back returns to the cover type list, where the theft type is ticked and deleted.
		page = click(tick(click(page, "list:back"), "list:table", "Cover " + theft), "list:delete");
		// the clause page no longer offers the deleted type
		assertFalse(menu(click(page, "list:clauses"), "form:coverType").contains("Cover " + theft));
		assertFalse(text(click(page, "list:load"), "list:table").contains("Cover " + theft));
	}
}

package com.brarevo.projects.menus;

import javax.faces.context.FacesContext;

/**
 * Static helpers shared by the modules' beans.
 */
public class FinultimateCommons {

	private static final String REQUESTING_RESOURCE = "requestingResource";

	/**
	 * Remembers the page of the current request, so that a later page can lead back to it.
	 */
	public static void captureRequestingResource() {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null && context.getViewRoot() != null) {
			context.getExternalContext().getSessionMap().put(REQUESTING_RESOURCE, context.getViewRoot().getViewId());
		}
	}

	/**
	 * The outcome that leads back to the page remembered last; "" stays on the current page.
	 */
	public static String retrieveLastRequestingResource() {
		FacesContext context = FacesContext.getCurrentInstance();
		Object viewId = context == null ? null : context.getExternalContext().getSessionMap().get(REQUESTING_RESOURCE);
		return viewId == null ? "" : viewId.toString();
	}
}

package com.brarevo.projects.menus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The system's menu items by key, as the privileges name them.
 */
@ManagedBean(name = "menuManagerBean")
@SessionScoped
public class MenuManagerBean implements Serializable {

	private final Map<String, Object> systemMap = new HashMap<>();

	public Map<String, Object> getSystemMap() {
		return systemMap;
	}
}

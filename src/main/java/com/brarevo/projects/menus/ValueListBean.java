package com.brarevo.projects.menus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.model.SelectItem;

/**
 * The select menus that the beans have loaded, under their source keys, with one category item
 * per menu.
 */
@ManagedBean(name = "valueListBean")
@SessionScoped
public class ValueListBean implements Serializable {

	private final Map<String, List<SelectItem>> valueListMap = new HashMap<>();
	private final List<SelectItem> valueCategoryTypeItemList = new ArrayList<>();

	public Map<String, List<SelectItem>> getValueListMap() {
		return valueListMap;
	}

	public List<SelectItem> getValueCategoryTypeItemList() {
		return valueCategoryTypeItemList;
	}

	/**
	 * The item of the menu under the key whose value reads the same as the given value; null when
	 * there is none.
	 */
	public SelectItem findSourceItemByKeyAndValue(String sourceKey, Object value) {
		List<SelectItem> itemList = valueListMap.get(sourceKey);
		if (itemList != null && value != null) {
			for (SelectItem item : itemList) {
				if (String.valueOf(item.getValue()).equals(value.toString())) {
					return item;
				}
			}
		}
		return null;
	}
}

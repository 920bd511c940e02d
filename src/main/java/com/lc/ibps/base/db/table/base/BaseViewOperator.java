/*
 * Adds view listing and view models to the table metadata reader: views are found with the VIEW
 * type filter, and a view's columns come from the same case-resolving lookup used for tables.
 */
package com.lc.ibps.base.db.table.base;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.base.framework.table.IViewOperator;
import com.lc.ibps.base.framework.table.model.Table;

public class BaseViewOperator extends BaseTableMeta implements IViewOperator {

	@Override
	public List<String> getViews(String name) {
		return new ArrayList<>(getTables(name, "VIEW").keySet());
	}

	@Override
	public Table getModelByViewName(String viewName) {
		Table table = new Table();
		table.setName(viewName);
		table.setColumnList(getColumnsByTableName(viewName));
		return table;
	}
}

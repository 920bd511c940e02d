/*
 * A named table or view with its list of columns.
 */
package com.lc.ibps.base.framework.table.model;

import java.util.List;

import lombok.Data;

@Data
public class Table {
	private String name;
	private List<Column> columnList;
}

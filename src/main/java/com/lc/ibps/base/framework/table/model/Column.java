/*
 * A column's name, database type name and comment, as read from metadata.
 */
package com.lc.ibps.base.framework.table.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Column {
	private String name;
	private String columnType;
	private String comment;
}

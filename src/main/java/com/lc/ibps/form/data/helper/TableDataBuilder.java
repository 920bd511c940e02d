/*
 * Shapes table listings and column metadata into ordered string maps for responses. Tables come
 * out sorted by name; columns come from either stored column models or a query's row-set metadata,
 * and each becomes a map of name, label, type and key.
 */
package com.lc.ibps.form.data.helper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.jdbc.support.rowset.SqlRowSetMetaData;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.table.model.Column;

public class TableDataBuilder {

	public static List<Map<String, String>> buildTable(Map<String, String> tables) {
		List<Map<String, String>> rs = new ArrayList<>();
		// Copying into a TreeMap sorts by natural string order, so upper-case names sort before
		// lower-case ones.
		new TreeMap<>(tables).forEach((name, comment) -> {
			Map<String, String> table = new LinkedHashMap<>();
			table.put("name", name);
			table.put("comment", comment);
			rs.add(table);
		});
		return rs;
	}

	public static List<Map<String, String>> buildColumnByComment(List<Column> columns, String queryName) {
		List<Map<String, String>> rs = new ArrayList<>();
		for (Column column : columns) {
			rs.add(buildColumn(column.getName(), column.getComment(), column.getColumnType(), queryName));
		}
		return rs;
	}

	public static List<Map<String, String>> buildColumnByComment(SqlRowSetMetaData metaData, String queryName) {
		List<Map<String, String>> rs = new ArrayList<>();
		// Row-set metadata columns are numbered from 1 and have no comment, so each label is the
		// column label itself.
		for (int i = 1; i <= metaData.getColumnCount(); i++) {
			rs.add(buildColumn(metaData.getColumnLabel(i), null, metaData.getColumnTypeName(i), queryName));
		}
		return rs;
	}

	private static Map<String, String> buildColumn(String name, String comment, String type, String queryName) {
		Map<String, String> column = new LinkedHashMap<>();
		column.put("name", name);
		column.put("label", StringUtil.isBlank(comment) ? name : comment);
		column.put("type", type);
		// For example, queryName t and column ID_ give key t.ID_, while a blank queryName leaves
		// just ID_.
		column.put("key", StringUtil.isBlank(queryName) ? name : queryName + "." + name);
		return column;
	}
}

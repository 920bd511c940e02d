/*
 * Reads table, view and column metadata through JDBC DatabaseMetaData on a connection borrowed
 * from the injected JdbcTemplate, limited to that connection's catalog and schema. getTables
 * returns a map of name to remarks; getColumnsByTableName first resolves a name's stored case from
 * the tables and views, then reads its columns. jdbcTemplate must be set before any call.
 */
package com.lc.ibps.base.db.table.base;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.mybatis.Dialect;
import com.lc.ibps.base.framework.table.ITableMeta;
import com.lc.ibps.base.framework.table.model.Column;

import lombok.Setter;

@Setter
public class BaseTableMeta implements ITableMeta {
	protected JdbcTemplate jdbcTemplate;
	protected Dialect dialect;

	@Override
	public Map<String, String> getTablesByName(String name) {
		return getTables(name, "TABLE");
	}

	public List<Column> getColumnsByTableName(String tableName) {
		// 按库中实际的大小写取表名
		String realName = getTables(null, "TABLE", "VIEW").keySet().stream().filter(tableName::equalsIgnoreCase).findFirst().orElse(tableName);
		return jdbcTemplate.execute((ConnectionCallback<List<Column>>) con -> {
			List<Column> columns = new ArrayList<>();
			// A null column pattern returns every column of the table.
			try (ResultSet rs = con.getMetaData().getColumns(con.getCatalog(), con.getSchema(), realName, null)) {
				while (rs.next()) {
					columns.add(new Column(rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME"), rs.getString("REMARKS")));
				}
			}
			return columns;
		});
	}

	// 表名 -> 注释，名称包含 text（不区分大小写，为空时全部）
	protected Map<String, String> getTables(String text, String... types) {
		return jdbcTemplate.execute((ConnectionCallback<Map<String, String>>) con -> {
			Map<String, String> tables = new HashMap<>();
			try (ResultSet rs = con.getMetaData().getTables(con.getCatalog(), con.getSchema(), null, types)) {
				while (rs.next()) {
					String name = rs.getString("TABLE_NAME");
					if (StringUtil.isBlank(text) || StringUtil.containsIgnoreCase(name, text)) {
						tables.put(name, rs.getString("REMARKS"));
					}
				}
			}
			return tables;
		});
	}
}

/*
 * Maps rows to beans whose columns carry a trailing underscore, and fetches at most one row by a
 * single column's value, returning null when none match and throwing when several do.
 */
package com.lc.ibps.base.db.util;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

// 列名为大写加下划线结尾（如 DS_ALIAS_），映射到 dsAlias
public class PoRowMapper<T> extends BeanPropertyRowMapper<T> {

	public PoRowMapper(Class<T> type) {
		super(type);
	}

	@Override
	protected String underscoreName(String name) {
		return super.underscoreName(name) + "_";
	}

	public T getBy(JdbcTemplate jdbcTemplate, String table, String column, Object value) {
		return DataAccessUtils.singleResult(jdbcTemplate.query("select * from " + table + " where " + column + " = ?", this, value));
	}
}

/*
 * Builds and runs a filtered, optionally paged select over one table through JdbcTemplate. Each
 * parameter whose name is a plain word and whose value is non-empty becomes a bound "like %value%"
 * condition. When a page is set, the total count is stored into it first, then the dialect appends
 * limit and offset.
 */
package com.lc.ibps.api.base.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.page.PageList;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.db.table.factory.DatabaseFactory;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class QueryFilter {
	private Map<String, Object> params;
	private Page page;

	public <E> PageList<E> query(JdbcTemplate jdbcTemplate, String table, RowMapper<E> rowMapper) {
		StringBuilder where = new StringBuilder(" where 1=1");
		List<Object> args = new ArrayList<>();
		if (params != null) {
			params.forEach((column, value) -> {
				// 列名只允许字母、数字和下划线
				if (column.matches("\\w+") && BeanUtils.isNotEmpty(value)) {
					where.append(" and ").append(column).append(" like ?");
					args.add("%" + value + "%");
				}
			});
		}
		String sql = "select * from " + table + where;
		PageList<E> list = new PageList<>(page);
		if (page != null) {
			page.setTotalCount(jdbcTemplate.queryForObject("select count(*) from " + table + where, Integer.class, args.toArray()));
			sql = DatabaseFactory.getDialect(DataSourceUtil.getDefaultDbType()).getLimitString(sql);
			// Limit is added before offset to match the LIMIT ? OFFSET ? order; the offset is
			// (pageNo - 1) * limit, so page 3 of size 10 skips 20 rows.
			args.add(page.getLimit());
			args.add((page.getPageNo() - 1) * page.getLimit());
		}
		list.addAll(jdbcTemplate.query(sql, rowMapper, args.toArray()));
		return list;
	}
}

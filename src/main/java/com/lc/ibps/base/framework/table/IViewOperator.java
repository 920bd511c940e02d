/*
 * Contract for listing views and building a view's Table model; callers supply the JdbcTemplate
 * and dialect through the setters before querying.
 */
package com.lc.ibps.base.framework.table;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.base.db.mybatis.Dialect;
import com.lc.ibps.base.framework.table.model.Table;

public interface IViewOperator {

	List<String> getViews(String name);

	Table getModelByViewName(String viewName);

	void setJdbcTemplate(JdbcTemplate jdbcTemplate);

	void setDialect(Dialect dialect);
}

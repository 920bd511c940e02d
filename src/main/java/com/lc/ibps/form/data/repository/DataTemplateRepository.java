/*
 * Fetches one form_data_template row by KEY_ through the injected JdbcTemplate and turns it into a
 * DataTemplatePo, using a mapper that is built once and shared by every call.
 */
package com.lc.ibps.form.data.repository;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.util.PoRowMapper;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;

@Repository
public class DataTemplateRepository {
	private static final PoRowMapper<DataTemplatePo> MAPPER = new PoRowMapper<>(DataTemplatePo.class);
	@Resource
	private JdbcTemplate jdbcTemplate;

	public DataTemplatePo getByKey(String key) {
		return MAPPER.getBy(jdbcTemplate, "form_data_template", "KEY_", key);
	}
}

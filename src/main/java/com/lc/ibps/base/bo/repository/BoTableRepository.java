/*
 * Loads a bo_table row by its definition code through a shared PoRowMapper and the injected
 * JdbcTemplate. getByDefCodeWithOutColumn returns null when no row matches and throws when more
 * than one does.
 */
package com.lc.ibps.base.bo.repository;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.bo.persistence.entity.BoTablePo;
import com.lc.ibps.base.db.util.PoRowMapper;

@Repository
public class BoTableRepository {
	private static final PoRowMapper<BoTablePo> MAPPER = new PoRowMapper<>(BoTablePo.class);
	@Resource
	private JdbcTemplate jdbcTemplate;

	public BoTablePo getByDefCodeWithOutColumn(String defCode) {
		return MAPPER.getBy(jdbcTemplate, "bo_table", "DEF_CODE_", defCode);
	}
}

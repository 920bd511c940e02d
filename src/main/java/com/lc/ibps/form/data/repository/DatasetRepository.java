/*
 * Reads form_dataset rows in three ways: a filtered list through the QueryFilter, single rows by
 * ID_ or KEY_, and a bound-template check that joins form_data_template on DATASET_KEY_. The
 * mapped reads use the plain JdbcTemplate. The named-parameter template serves the check, because
 * its id list has to be expanded.
 */
package com.lc.ibps.form.data.repository;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.util.PoRowMapper;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;

@Repository
public class DatasetRepository {
	private static final PoRowMapper<DatasetPo> MAPPER = new PoRowMapper<>(DatasetPo.class);
	@Resource
	private JdbcTemplate jdbcTemplate;
	@Resource
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	public List<DatasetPo> query(QueryFilter queryFilter) {
		return queryFilter.query(jdbcTemplate, "form_dataset", MAPPER);
	}

	public DatasetPo get(String id) {
		return MAPPER.getBy(jdbcTemplate, "form_dataset", "ID_", id);
	}

	public DatasetPo getDatasetByKey(String key) {
		return MAPPER.getBy(jdbcTemplate, "form_dataset", "KEY_", key);
	}

	// 是否有数据模板绑定了这些数据集
	public boolean hasBindDataTemplate(String[] ids) {
		// Spring expands :ids into one placeholder per element, so two ids give in (?, ?).
		Integer count = namedParameterJdbcTemplate.queryForObject("select count(*) from form_data_template t join form_dataset d on t.DATASET_KEY_ = d.KEY_ where d.ID_ in (:ids)",
				Map.of("ids", Arrays.asList(ids)), Integer.class);
		// count(*) counts template rows, not datasets: one template bound to one of three ids
		// gives 1, and so true.
		return count > 0;
	}
}

/*
 * Writes form_dataset rows with plain and named-parameter JdbcTemplates: save inserts or updates
 * one dataset, copy clones an existing one under a new key and name, and the bulk methods delete
 * or recategorize rows by a list of ids.
 */
package com.lc.ibps.form.data.domain;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.form.data.exception.DatasetNullException;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.data.repository.DatasetRepository;

@Service
public class Dataset {
	@Resource
	private JdbcTemplate jdbcTemplate;
	@Resource
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
	@Resource
	private DatasetRepository datasetRepository;

	// id为空时新增，否则更新
	public void save(DatasetPo po) {
		boolean isNew = StringUtil.isBlank(po.getId());
		if (isNew) {
			// The new id is written back to po, so the caller can read it after save.
			po.setId(UniqueIdUtil.getId());
		}
		// Both statements bind the same eleven values in the same order, ending with ID_, so one
		// argument list serves insert and update.
		String sql = isNew ? "insert into form_dataset (KEY_, NAME_, TYPE_, FROM_, DS_ALIAS_, EXTERNAL_, SQL_, PARAMS_, DATA_, TYPE_ID_, ID_) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
				: "update form_dataset set KEY_ = ?, NAME_ = ?, TYPE_ = ?, FROM_ = ?, DS_ALIAS_ = ?, EXTERNAL_ = ?, SQL_ = ?, PARAMS_ = ?, DATA_ = ?, TYPE_ID_ = ? where ID_ = ?";
		jdbcTemplate.update(sql, po.getKey(), po.getName(), po.getType(), po.getFrom(), po.getDsAlias(), po.getExternal(), po.getSql(), po.getParams(), po.getData(), po.getTypeId(), po.getId());
	}

	public void copy(String id, String key, String name) {
		DatasetPo po = datasetRepository.get(id);
		if (po == null) {
			throw new DatasetNullException();
		}
		// Clearing the id makes save insert a new row rather than overwrite the source.
		po.setId(null);
		po.setKey(key);
		po.setName(name);
		save(po);
	}

	public void deleteByIds(String[] ids) {
		// Named-parameter expansion turns the list into one placeholder per id, so three ids give
		// in (?, ?, ?).
		namedParameterJdbcTemplate.update("delete from form_dataset where ID_ in (:ids)", Map.of("ids", Arrays.asList(ids)));
	}

	public void updateDefineType(String typeId, List<String> ids) {
		namedParameterJdbcTemplate.update("update form_dataset set TYPE_ID_ = :typeId where ID_ in (:ids)", Map.of("typeId", typeId, "ids", ids));
	}
}

/*
 * Turns a stored dataset into field structures by parsing its data column as a JSON array of field
 * objects, and fills SQL parameters from a JSON list. A lookup that finds no dataset throws
 * DatasetNullException.
 */
package com.lc.ibps.form.data.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.form.data.exception.DatasetNullException;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.data.persistence.vo.DatasetTreeVo;
import com.lc.ibps.form.data.repository.DatasetRepository;
import com.lc.ibps.form.util.CustomSqlBuilderUtil;

public class DatasetBuilder {

	// 根节点为数据集，其下每个字段一个节点
	public static List<DatasetTreeVo> getTree(DatasetPo po) throws JsonProcessingException {
		List<DatasetTreeVo> tree = new ArrayList<>();
		// The root node uses the dataset id with parent "0"; each field node uses its field name
		// as its own id and the dataset id as parent, so a field named amount gives (amount,
		// datasetId, amount, label, type).
		tree.add(new DatasetTreeVo(requireDataset(po).getId(), "0", po.getKey(), po.getName(), po.getType()));
		for (JsonNode field : getFields(po)) {
			String name = field.path("name").asText();
			tree.add(new DatasetTreeVo(name, po.getId(), name, field.path("label").asText(), field.path("type").asText()));
		}
		return tree;
	}

	public static ObjectNode getDatasetJackson(String datasetKey) throws JsonProcessingException {
		DatasetPo po = requireDataset(AppUtil.getBean(DatasetRepository.class).getDatasetByKey(datasetKey));
		// children holds the parsed field array unchanged.
		ObjectNode node = JacksonUtil.MAPPER.createObjectNode().put("key", po.getKey()).put("name", po.getName()).put("type", po.getType());
		node.set("children", getFields(po));
		return node;
	}

	// params：[{"name":..,"value":..}]
	public static String buildSql(String sql, String params) throws JsonProcessingException {
		Map<String, Object> values = new HashMap<>();
		// Each entry's name maps to its value; a repeated name keeps the later value.
		for (Map<String, Object> param : JacksonUtil.MAPPER.readValue(params, new TypeReference<List<Map<String, Object>>>() {})) {
			values.put((String) param.get("name"), param.get("value"));
		}
		return CustomSqlBuilderUtil.formatParams(sql, values);
	}

	private static DatasetPo requireDataset(DatasetPo po) {
		if (po == null) {
			throw new DatasetNullException();
		}
		return po;
	}

	private static JsonNode getFields(DatasetPo po) throws JsonProcessingException {
		// Blank or null data parses as an empty array, so such a dataset yields only its root node
		// and no children.
		return JacksonUtil.MAPPER.readTree(StringUtil.defaultIfBlank(po.getData(), "[]"));
	}
}

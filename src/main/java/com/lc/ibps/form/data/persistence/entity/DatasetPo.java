/*
 * One form_dataset row as Dataset.save writes it, each field stored in its upper-case column with
 * a trailing underscore, such as DS_ALIAS_.
 */
package com.lc.ibps.form.data.persistence.entity;

import lombok.Data;

@Data
public class DatasetPo {
	private String id;
	private String key;
	private String name;
	private String type;
	private String from;
	private String dsAlias;
	private String external;
	private String sql;
	private String params;
	// 字段列表(JSON)
	private String data;
	private String typeId;
}

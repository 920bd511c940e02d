/*
 * Status codes paired with message text; code 200 marks success and the 612xxxx codes mark dataset
 * and data source failures, one text holding a %s slot for formatting.
 */
package com.lc.ibps.api.base.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum StateEnum {
	SUCCESS(200, "操作成功"),
	ERROR_FORM_DATASET(6120000, "数据集操作失败"),
	ERROR_FORM_DATASET_NULL(6120001, "数据集不存在"),
	ERROR_FORM_DATASET_KEY(6120002, "数据集key不能为空"),
	ERROR_DATA_SET_DELETE(6120003, "数据集已绑定数据模板，不能删除"),
	ERROR_DATA_DATASOURCE_NOT_FOUND(6120004, "数据源【%s】不存在"),
	ILLEGAL_DATASOURCE_ALIAS_NULL(6120005, "数据源别名不存在"),
	ILLEGAL_DATABASE_SQL_NOT_SELECT(6120006, "SQL语句不合法");

	private final int code;
	private final String text;
}

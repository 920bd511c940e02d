/*
 * Field names match the JSON keys the tests post to tableOrViewList, columnList and
 * findColumnList.
 */
package com.lc.ibps.form.vo;

import lombok.Data;

@Data
public class DatasetVo {
	private String external;
	private String dsAlias;
	private String from;
	private String type;
	private String sql;
	private String params;
	private String queryName;
	private String datasetKey;
	private String templateKey;
}

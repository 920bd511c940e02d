/*
 * Field names match the JSON the tests post to /form/dataset/validateSql.
 */
package com.lc.ibps.form.vo;

import lombok.Data;

@Data
public class SqlValidateVo {
	private String dsAlias;
	private String sql;
	private String params;
}

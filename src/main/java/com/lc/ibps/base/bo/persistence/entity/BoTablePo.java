/*
 * A bo_table row, filled by PoRowMapper from columns such as DEF_CODE_.
 */
package com.lc.ibps.base.bo.persistence.entity;

import lombok.Data;

@Data
public class BoTablePo {
	private String id;
	private String defCode;
	private String name;
}

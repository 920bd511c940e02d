/*
 * Lombok gives accessors and a constructor taking id, parentId, name, label and type in that
 * order.
 */
package com.lc.ibps.form.data.persistence.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DatasetTreeVo {
	private String id;
	private String parentId;
	private String name;
	private String label;
	private String type;
}

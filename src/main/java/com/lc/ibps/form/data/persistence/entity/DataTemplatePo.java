/*
 * A data template's id, key, name and the key of the dataset it uses.
 */
package com.lc.ibps.form.data.persistence.entity;

import lombok.Data;

@Data
public class DataTemplatePo {
	private String id;
	private String key;
	private String name;
	private String datasetKey;
}

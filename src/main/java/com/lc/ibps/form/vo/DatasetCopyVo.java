/*
 * Its fields match the JSON body the tests post to /form/dataset/copy.
 */
package com.lc.ibps.form.vo;

import lombok.Data;

@Data
public class DatasetCopyVo {
	private String datasetId;
	private String datasetKey;
	private String datasetName;
}

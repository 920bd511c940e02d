/*
 * Thrown when a dataset lookup finds nothing; it carries the ERROR_FORM_DATASET_NULL code and text
 * as state and message.
 */
package com.lc.ibps.form.data.exception;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;

public class DatasetNullException extends BaseException {

	public DatasetNullException() {
		super(StateEnum.ERROR_FORM_DATASET_NULL.getCode(), StateEnum.ERROR_FORM_DATASET_NULL.getText());
	}
}

/*
 * Response envelope that starts in the success state 200; a failure overwrites state, message and
 * cause, and isSuccess compares the state with 200. Extra named values go in variables.
 */
package com.lc.ibps.cloud.entity;

import java.util.HashMap;
import java.util.Map;

import com.lc.ibps.api.base.constants.StateEnum;

import lombok.Data;

@Data
public class APIResult<T> {
	private int state = StateEnum.SUCCESS.getCode();
	private String message;
	private String cause;
	private T data;
	private Map<String, Object> variables = new HashMap<>();

	public boolean isSuccess() {
		return state == StateEnum.SUCCESS.getCode();
	}

	public void addVariable(String key, Object value) {
		variables.put(key, value);
	}
}

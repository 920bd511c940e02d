/*
 * Request body carrying query parameters by name and an optional page; GenericProvider passes both
 * into a QueryFilter.
 */
package com.lc.ibps.cloud.entity;

import java.util.HashMap;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;

import lombok.Data;

@Data
public class APIRequest {
	private Map<String, Object> parameters = new HashMap<>();
	private Page requestPage;

	public void addParameters(String key, Object value) {
		parameters.put(key, value);
	}
}

/*
 * One shared default ObjectMapper, with helpers that write any object as JSON and read a JSON
 * object into a map whose nested objects are maps and whose arrays are lists.
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonUtil {
	public static final ObjectMapper MAPPER = new ObjectMapper();

	public static String toJsonString(Object o) throws JsonProcessingException {
		return MAPPER.writeValueAsString(o);
	}

	public static Map<String, Object> toMapRecursion(String json) throws JsonProcessingException {
		return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {});
	}
}

/*
 * Kinds of dataset source, each with the lowercase key that key() returns.
 */
package com.lc.ibps.api.form.constants;

public enum DatasetType {
	TABLE("table"), VIEW("view"), SQL("sql"), BO("bo"), THIRD_PARTY("thirdparty");

	private final String key;

	DatasetType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}

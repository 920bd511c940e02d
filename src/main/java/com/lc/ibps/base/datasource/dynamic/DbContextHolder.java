/*
 * Holds a per-thread data source alias; clearDataSource removes the current thread's value.
 */
package com.lc.ibps.base.datasource.dynamic;

public class DbContextHolder {
	private static final ThreadLocal<String> DS_ALIAS = new ThreadLocal<>();

	public static void clearDataSource() {
		DS_ALIAS.remove();
	}
}

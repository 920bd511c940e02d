/*
 * Contract for looking up tables by a name filter, returned as a string-to-string map.
 */
package com.lc.ibps.base.framework.table;

import java.util.Map;

public interface ITableMeta {

	Map<String, String> getTablesByName(String name);
}

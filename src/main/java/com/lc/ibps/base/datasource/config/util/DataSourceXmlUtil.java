/*
 * Blanks username and password on each given entry in place, so the list can be returned without
 * credentials.
 */
package com.lc.ibps.base.datasource.config.util;

import java.util.List;

import com.lc.ibps.base.datasource.config.entity.DataSourceVo;

public class DataSourceXmlUtil {

	public static void removeSensitiveAttibutes(List<DataSourceVo> dataSourceList) {
		for (DataSourceVo vo : dataSourceList) {
			vo.setUsername(null);
			vo.setPassword(null);
		}
	}
}

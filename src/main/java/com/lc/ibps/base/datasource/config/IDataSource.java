/*
 * Looks up a configured data source description by its alias.
 */
package com.lc.ibps.base.datasource.config;

import com.lc.ibps.base.datasource.config.entity.DataSourceVo;

public interface IDataSource {

	DataSourceVo getDataSourceVo(String alias);
}

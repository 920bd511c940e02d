/*
 * Static lookups of the default data source alias and database type from the db.defaultAlias and
 * db.dbType properties, and of a data source entry through the IDataSource bean.
 */
package com.lc.ibps.base.datasource.dynamic;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.config.IDataSource;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;

public class DataSourceUtil {

	public static String getDefaultDsAlias() {
		return AppUtil.getProperty("db.defaultAlias");
	}

	public static String getDefaultDbType() {
		return AppUtil.getProperty("db.dbType");
	}

	public static DataSourceVo getDataSourceVoByDsAlias(String alias) {
		return AppUtil.getBean(IDataSource.class).getDataSourceVo(alias);
	}
}

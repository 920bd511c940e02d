/*
 * Chooses a JdbcTemplate for a data source alias and assembles a BaseTableMeta wired with that
 * template and a dialect for its database type. A blank alias or the default alias uses the
 * application's JdbcTemplate bean; any other alias gets a new template over the DataSource cached
 * in DataSourceConfig.
 */
package com.lc.ibps.base.db.util;

import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.config.DataSourceConfig;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.db.table.base.BaseTableMeta;
import com.lc.ibps.base.db.table.factory.DatabaseFactory;

public class TableMetaUtil {

	public static JdbcTemplate getJdbcTemplateByDsAlias(String alias) {
		if (StringUtil.isBlank(alias) || alias.equals(DataSourceUtil.getDefaultDsAlias())) {
			return AppUtil.getBean(JdbcTemplate.class);
		}
		return new JdbcTemplate(AppUtil.getBean(DataSourceConfig.class).getDataSource(alias));
	}

	public static BaseTableMeta getTableMetaByDsAlias(String alias) {
		DataSourceVo vo = DataSourceUtil.getDataSourceVoByDsAlias(alias);
		// An alias with no configured entry falls back to the db.dbType property for its type.
		return getTableMeta(vo == null ? DataSourceUtil.getDefaultDbType() : vo.getDbType(), getJdbcTemplateByDsAlias(alias));
	}

	public static BaseTableMeta getTableMeta(String dbType, JdbcTemplate jdbcTemplate) {
		BaseTableMeta meta = DatabaseFactory.getTableMetaByDbType(dbType);
		meta.setJdbcTemplate(jdbcTemplate);
		meta.setDialect(DatabaseFactory.getDialect(dbType));
		return meta;
	}
}

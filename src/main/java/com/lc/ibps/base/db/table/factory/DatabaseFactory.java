/*
 * Hands out fresh metadata, view and dialect objects after checking that the database type is one
 * of the three supported names.
 */
package com.lc.ibps.base.db.table.factory;

import java.util.List;

import com.lc.ibps.base.db.mybatis.Dialect;
import com.lc.ibps.base.db.table.base.BaseTableMeta;
import com.lc.ibps.base.db.table.base.BaseViewOperator;
import com.lc.ibps.base.framework.table.IViewOperator;

// 一套 JDBC 元数据实现同时服务 h2、mysql、postgresql
public class DatabaseFactory {
	private static final List<String> DB_TYPES = List.of("h2", "mysql", "postgresql");

	/**
	 * The match is exact and case-sensitive, so "MySQL" is rejected.
	 */
	private static void check(String dbType) {
		if (!DB_TYPES.contains(dbType)) {
			throw new IllegalArgumentException("不支持的数据库类型：" + dbType);
		}
	}

	/**
	 * The returned object has no JdbcTemplate or dialect yet; TableMetaUtil sets both.
	 */
	public static BaseTableMeta getTableMetaByDbType(String dbType) {
		check(dbType);
		return new BaseTableMeta();
	}

	public static IViewOperator getViewOperator(String dbType) {
		check(dbType);
		return new BaseViewOperator();
	}

	public static Dialect getDialect(String dbType) {
		check(dbType);
		return new Dialect();
	}
}

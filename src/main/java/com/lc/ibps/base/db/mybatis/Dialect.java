package com.lc.ibps.base.db.mybatis;

public class Dialect {

	// h2、mysql、postgresql 均支持 LIMIT ? OFFSET ?
	public String getLimitString(String sql) {
		return sql + " LIMIT ? OFFSET ?";
	}
}

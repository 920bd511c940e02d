/*
 * One configured data source: alias, display name, database type, JDBC driver, URL and
 * credentials.
 */
package com.lc.ibps.base.datasource.config.entity;

import lombok.Data;

@Data
public class DataSourceVo {
	private String alias;
	private String name;
	private String dbType;
	private String driverClassName;
	private String url;
	private String username;
	private String password;
}

/*
 * Starts the Spring Boot application, scanning every com.lc.ibps package, and registers the
 * ITableMeta bean: a table metadata reader for the db.dbType database over the primary
 * JdbcTemplate. An unsupported db.dbType value fails this bean's creation, and with it the
 * startup.
 */
package com.lc.ibps.form;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.base.db.util.TableMetaUtil;
import com.lc.ibps.base.framework.table.ITableMeta;

@SpringBootApplication(scanBasePackages = "com.lc.ibps")
public class FormApplication {

	public static void main(String[] args) {
		SpringApplication.run(FormApplication.class, args);
	}

	@Bean
	public ITableMeta tableMeta(JdbcTemplate jdbcTemplate, @Value("${db.dbType}") String dbType) {
		return TableMetaUtil.getTableMeta(dbType, jdbcTemplate);
	}
}

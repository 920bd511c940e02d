/*
 * Binds the db.datasources list from configuration and builds one DataSource per alias on first
 * use, caching it in a concurrent map so later calls get the same instance. Lookups match the
 * alias exactly and return the first entry that matches, or null.
 */
package com.lc.ibps.base.datasource.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.stereotype.Component;

import com.lc.ibps.base.datasource.config.entity.DataSourceVo;

import lombok.Getter;
import lombok.Setter;

@Component
@ConfigurationProperties("db")
public class DataSourceConfig implements IDataSource {
	// db.datasources[n]：第一项为默认数据源
	@Getter
	@Setter
	private List<DataSourceVo> datasources = new ArrayList<>();
	private final Map<String, DataSource> dataSources = new ConcurrentHashMap<>();

	@Override
	public DataSourceVo getDataSourceVo(String alias) {
		return datasources.stream().filter(vo -> vo.getAlias().equals(alias)).findFirst().orElse(null);
	}

	public DataSource getDataSource(String alias) {
		// computeIfAbsent runs the builder at most once per alias, even under concurrent calls;
		// the alias must be configured, since its entry's fields are read directly.
		return dataSources.computeIfAbsent(alias, key -> {
			DataSourceVo vo = getDataSourceVo(key);
			return DataSourceBuilder.create().driverClassName(vo.getDriverClassName()).url(vo.getUrl())
					.username(vo.getUsername()).password(vo.getPassword()).build();
		});
	}
}

/*
 * Lists the configured data sources as fresh DataSourceVo copies. It returns either all of them or
 * only those whose alias TenantDatasourceUtil.isAuth accepts. The filtered list starts from the
 * copies made by findAllDataSource.
 */
package com.lc.ibps.form.helper;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.datasource.config.DataSourceConfig;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;
import com.lc.ibps.saas.utils.TenantDatasourceUtil;

public class DataSourceHelper {

	// 返回副本：调用方会清除账号密码，配置中的对象不能被改动
	public static List<DataSourceVo> findAllDataSource() {
		List<DataSourceVo> list = new ArrayList<>();
		for (DataSourceVo vo : AppUtil.getBean(DataSourceConfig.class).getDatasources()) {
			DataSourceVo copy = new DataSourceVo();
			BeanUtils.copyNotNullProperties(copy, vo);
			list.add(copy);
		}
		return list;
	}

	public static List<DataSourceVo> findAuthDataSource() {
		List<DataSourceVo> list = findAllDataSource();
		// removeIf edits only this new list, never the configured one.
		list.removeIf(vo -> !TenantDatasourceUtil.isAuth(vo.getAlias()));
		return list;
	}
}

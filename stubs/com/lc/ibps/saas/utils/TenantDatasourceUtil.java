// 占位实现（stand-in）：单租户，每个数据源都已授权。
package com.lc.ibps.saas.utils;

public class TenantDatasourceUtil {

	public static boolean isAuth(String dsAlias) {
		return true;
	}
}

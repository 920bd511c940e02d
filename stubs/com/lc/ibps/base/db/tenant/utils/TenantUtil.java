// 占位实现（stand-in）：本程序只有一个租户，不含多租户；SQL原样返回。
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.framework.model.OperatorParamter;

public class TenantUtil {

	public static boolean isTenantEnabled() {
		return false;
	}

	public static String getProviderId() {
		return null;
	}

	public static class TenantSchemaDmlUtil {

		public static String getSchemaDmlSqlByTenantId(String tenantId, String providerId, String sql, OperatorParamter[] params) {
			return sql;
		}
	}
}

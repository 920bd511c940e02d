// 占位实现（stand-in）：单租户，没有当前租户；仅记录当前线程的数据源标志。
package com.lc.ibps.base.saas.context;

public class TenantContext {
	private static final ThreadLocal<Boolean> TENANT_DATASOURCE = new ThreadLocal<>();

	public static String getCurrentTenantId() {
		return null;
	}

	public static void setTenantDatasource(boolean tenantDatasource) {
		TENANT_DATASOURCE.set(tenantDatasource);
	}

	public static void clearTenantDatasource() {
		TENANT_DATASOURCE.remove();
	}
}

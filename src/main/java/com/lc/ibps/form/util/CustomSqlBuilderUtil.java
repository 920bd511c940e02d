/*
 * Rewrites ${name} placeholders in SQL into literals in one regex pass.
 */
package com.lc.ibps.form.util;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomSqlBuilderUtil {
	private static final Pattern PARAM = Pattern.compile("\\$\\{([^}]+)}");

	// ${name} 替换为参数值的SQL字面量：数字原样，文本加单引号（内部单引号双写）；无值的占位符保留
	public static String formatParams(String sql, Map<String, Object> params) {
		return PARAM.matcher(sql).replaceAll(m -> {
			Object value = params.get(m.group(1));
			String literal = value == null ? m.group() : value instanceof Number ? value.toString() : "'" + value.toString().replace("'", "''") + "'";
			// Without quoting, a value such as a$1 would be read by replaceAll as a group
			// reference.
			return Matcher.quoteReplacement(literal);
		});
	}
}

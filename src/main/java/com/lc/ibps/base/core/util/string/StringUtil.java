/*
 * Inherits every commons-lang3 StringUtils static method and adds none.
 */
package com.lc.ibps.base.core.util.string;

import org.apache.commons.lang3.StringUtils;

public class StringUtil extends StringUtils {
}

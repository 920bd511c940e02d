/*
 * Reflection helpers: an emptiness test used when building query filters, and a copy of non-null
 * bean properties.
 */
package com.lc.ibps.base.core.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class BeanUtils {

	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof CharSequence s) {
			return s.length() == 0;
		}
		if (o instanceof Collection<?> c) {
			return c.isEmpty();
		}
		if (o instanceof Map<?, ?> m) {
			return m.isEmpty();
		}
		// Any other type, such as a number or a bean, counts as non-empty unless it is a
		// zero-length array; for example 0 and the string " " are both non-empty.
		return o.getClass().isArray() && Array.getLength(o) == 0;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	public static void copyNotNullProperties(Object dest, Object orig) {
		BeanWrapper from = new BeanWrapperImpl(orig);
		BeanWrapper to = new BeanWrapperImpl(dest);
		for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
			String name = pd.getName();
			Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
			// Null source values are skipped, so they never overwrite dest; names readable on orig
			// but not writable on dest, such as class, are ignored.
			if (value != null && to.isWritableProperty(name)) {
				to.setPropertyValue(name, value);
			}
		}
	}
}

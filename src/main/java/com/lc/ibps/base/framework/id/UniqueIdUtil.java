/*
 * Issues ids from one atomic counter shared by all threads: at 1000 ms the first id is 1000000,
 * and a second call in that millisecond gets 1000001.
 */
package com.lc.ibps.base.framework.id;

import java.util.concurrent.atomic.AtomicLong;

public class UniqueIdUtil {
	private static final AtomicLong LAST = new AtomicLong();

	// 毫秒时间乘以1000后递增，进程内唯一，重启后仍递增
	public static String getId() {
		return String.valueOf(LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() * 1000)));
	}
}

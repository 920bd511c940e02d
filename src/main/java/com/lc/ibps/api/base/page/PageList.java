/*
 * An ArrayList holding one page's rows that also carries the Page describing them.
 */
package com.lc.ibps.api.base.page;

import java.util.ArrayList;

public class PageList<E> extends ArrayList<E> {
	private final Page page;

	public PageList(Page page) {
		this.page = page;
	}

	public Page getPage() {
		return page;
	}
}

/*
 * Mutable paging state: a 1-based page number, the page size and the total row count.
 */
package com.lc.ibps.api.base.page;

import lombok.Data;

@Data
public class Page {
	private int pageNo = 1;
	private int limit = 10;
	private int totalCount;
}

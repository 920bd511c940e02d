/*
 * Response payload of one page's rows plus the page state, if any.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

import com.lc.ibps.api.base.page.Page;

import lombok.Data;

@Data
public class APIPageList<T> {
	private List<T> dataResult;
	private Page pageResult;
}

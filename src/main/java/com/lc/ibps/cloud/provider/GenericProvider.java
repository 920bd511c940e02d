/*
 * Base class for providers: it turns a request into a QueryFilter, wraps a list into a page
 * response, and records a caught exception into a result and the error log.
 */
package com.lc.ibps.cloud.provider;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.lc.ibps.api.base.page.PageList;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

public class GenericProvider {
	protected Logger logger = LoggerFactory.getLogger(getClass());

	protected QueryFilter getQueryFilter(APIRequest request) {
		return new QueryFilter(request.getParameters(), request.getRequestPage());
	}

	protected <T> APIPageList<T> getAPIPageList(List<T> list) {
		APIPageList<T> pageList = new APIPageList<>();
		pageList.setDataResult(list);
		// Only a PageList carries page state; a plain list leaves pageResult null.
		if (list instanceof PageList<T> pl) {
			pageList.setPageResult(pl.getPage());
		}
		return pageList;
	}

	protected void setExceptionResult(APIResult<?> result, int state, String message, Exception e) {
		// A BaseException's own state and message replace the given defaults, while cause always
		// holds the exception's message.
		if (e instanceof BaseException be) {
			state = be.getState();
			message = be.getMessage();
		}
		result.setState(state);
		result.setMessage(message);
		result.setCause(e.getMessage());
		logger.error(message, e);
	}
}

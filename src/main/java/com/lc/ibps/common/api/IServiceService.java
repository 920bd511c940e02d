/*
 * Service registry operations: load one entry by key, or query a page of entries, each wrapped in
 * an APIResult.
 */
package com.lc.ibps.common.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

public interface IServiceService {

	APIResult<ServicePo> loadByKey(String key);

	APIResult<APIPageList<ServicePo>> query(APIRequest request);
}

/*
 * Reads the common_service table with the shared JdbcTemplate and returns results in APIResult
 * envelopes. Both methods catch any exception and report it through setExceptionResult, using the
 * dataset-failure state unless a BaseException supplies its own.
 */
package com.lc.ibps.common.provider;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.db.util.PoRowMapper;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.api.IServiceService;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

// 第三方服务登记（common_service 表）
@Service
public class ServiceProvider extends GenericProvider implements IServiceService {
	private static final PoRowMapper<ServicePo> MAPPER = new PoRowMapper<>(ServicePo.class);
	@Resource
	private JdbcTemplate jdbcTemplate;

	@Override
	public APIResult<ServicePo> loadByKey(String key) {
		APIResult<ServicePo> result = new APIResult<ServicePo>();
		try {
			// Data stays null when no row has this key; more than one match is reported as a
			// failure.
			result.setData(MAPPER.getBy(jdbcTemplate, "common_service", "KEY_", key));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATASET.getCode(), StateEnum.ERROR_FORM_DATASET.getText(), e);
		}
		return result;
	}

	@Override
	public APIResult<APIPageList<ServicePo>> query(APIRequest request) {
		APIResult<APIPageList<ServicePo>> result = new APIResult<APIPageList<ServicePo>>();
		try {
			// Request parameters become like filters on the named columns; with a request page,
			// the result also carries the total count.
			result.setData(getAPIPageList(getQueryFilter(request).query(jdbcTemplate, "common_service", MAPPER)));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATASET.getCode(), StateEnum.ERROR_FORM_DATASET.getText(), e);
		}
		return result;
	}
}

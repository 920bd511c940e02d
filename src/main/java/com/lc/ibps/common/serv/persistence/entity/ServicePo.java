/*
 * A common_service row, each field filled from its upper-case column with a trailing underscore,
 * such as KEY_.
 */
package com.lc.ibps.common.serv.persistence.entity;

import lombok.Data;

@Data
public class ServicePo {
	private String id;
	private String key;
	private String name;
	private String url;
	private String isDir;
}

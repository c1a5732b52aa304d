/*
 * Read-only view of one flow record of a requirement, all seven values as strings, serializable
 * like the report that holds it.
 */
package com.zenronix.sso.service.base;

import java.io.Serializable;

/**
 * 需求的流程记录
 */
public interface DbpReportFlow extends Serializable {

	public String getReq_duration();
	public String getReq_execute();
	public String getReq_finishtime();
	public String getReq_id();
	public String getReq_memo();
	public String getReq_receive();
	public String getReq_state();
}

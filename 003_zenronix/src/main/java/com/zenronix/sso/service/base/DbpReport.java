/*
 * Read-only view of a reported requirement: eleven string attributes, four int codes and its list
 * of flow records. Extending Serializable lets implementations such as DbpReportImpl be serialized
 * together with their flows.
 */
package com.zenronix.sso.service.base;

import java.io.Serializable;
import java.util.List;

/**
 * 上报的需求
 */
public interface DbpReport extends Serializable {

	public String getReq_accept();
	public String getReq_asker();
	public String getReq_asker_name();
	public String getReq_asker_phone();
	public String getReq_asktime();
	public String getReq_cycle_type();
	public String getReq_dep();
	public String getReq_desc();
	public String getReq_id();
	public String getReq_name();
	public String getReq_ordertime();
	public int getReq_property();
	public int getReq_source();
	public int getReq_type();
	public int getReq_usetype();
	public List<DbpReportFlow> getReportflowlist();
}

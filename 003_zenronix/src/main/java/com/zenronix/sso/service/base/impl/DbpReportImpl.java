/*
 * Mutable bean behind DbpReport: each of its eleven string attributes, four int codes and its flow
 * list has a plain getter and setter with no checks. Values are stored exactly as given, so times
 * stay unparsed strings and an unset int reads as 0.
 */
package com.zenronix.sso.service.base.impl;

import com.zenronix.sso.service.base.DbpReport;
import com.zenronix.sso.service.base.DbpReportFlow;

import java.util.List;

/**
 * 上报的需求
 */
public class DbpReportImpl implements DbpReport {

	/**
	 * Checked by Java serialization when a DbpReportImpl is read back; a mismatch rejects the
	 * object.
	 */
	private static final long serialVersionUID = 1L;

	private String req_accept;
	private String req_asker;
	private String req_asker_name;
	private String req_asker_phone;
	/**
	 * Both times are kept as strings; nothing here checks or converts their format.
	 */
	private String req_asktime;
	private String req_cycle_type;
	private String req_dep;
	private String req_desc;
	private String req_id;
	private String req_name;
	private String req_ordertime;
	/**
	 * The four int codes default to 0, so a report whose codes were never set cannot be told from
	 * one set to 0.
	 */
	private int req_property;
	private int req_source;
	private int req_type;
	private int req_usetype;
	/**
	 * Holds the caller's list itself: null until set, and later changes to that list show through
	 * getReportflowlist. Its elements are DbpReportFlow, which extends Serializable.
	 */
	private List<DbpReportFlow> reportflowlist;

	public String getReq_accept() {
		return req_accept;
	}

	public void setReq_accept(String req_accept) {
		this.req_accept = req_accept;
	}

	public String getReq_asker() {
		return req_asker;
	}

	public void setReq_asker(String req_asker) {
		this.req_asker = req_asker;
	}

	public String getReq_asker_name() {
		return req_asker_name;
	}

	public void setReq_asker_name(String req_asker_name) {
		this.req_asker_name = req_asker_name;
	}

	public String getReq_asker_phone() {
		return req_asker_phone;
	}

	public void setReq_asker_phone(String req_asker_phone) {
		this.req_asker_phone = req_asker_phone;
	}

	public String getReq_asktime() {
		return req_asktime;
	}

	public void setReq_asktime(String req_asktime) {
		this.req_asktime = req_asktime;
	}

	public String getReq_cycle_type() {
		return req_cycle_type;
	}

	public void setReq_cycle_type(String req_cycle_type) {
		this.req_cycle_type = req_cycle_type;
	}

	public String getReq_dep() {
		return req_dep;
	}

	public void setReq_dep(String req_dep) {
		this.req_dep = req_dep;
	}

	public String getReq_desc() {
		return req_desc;
	}

	public void setReq_desc(String req_desc) {
		this.req_desc = req_desc;
	}

	public String getReq_id() {
		return req_id;
	}

	public void setReq_id(String req_id) {
		this.req_id = req_id;
	}

	public String getReq_name() {
		return req_name;
	}

	public void setReq_name(String req_name) {
		this.req_name = req_name;
	}

	public String getReq_ordertime() {
		return req_ordertime;
	}

	public void setReq_ordertime(String req_ordertime) {
		this.req_ordertime = req_ordertime;
	}

	public int getReq_property() {
		return req_property;
	}

	public void setReq_property(int req_property) {
		this.req_property = req_property;
	}

	public int getReq_source() {
		return req_source;
	}

	public void setReq_source(int req_source) {
		this.req_source = req_source;
	}

	public int getReq_type() {
		return req_type;
	}

	public void setReq_type(int req_type) {
		this.req_type = req_type;
	}

	public int getReq_usetype() {
		return req_usetype;
	}

	public void setReq_usetype(int req_usetype) {
		this.req_usetype = req_usetype;
	}

	/**
	 * Returns the stored list, not a copy; callers that add flows to it change this report.
	 */
	public List<DbpReportFlow> getReportflowlist() {
		return reportflowlist;
	}

	public void setReportflowlist(List<DbpReportFlow> reportflowlist) {
		this.reportflowlist = reportflowlist;
	}
}

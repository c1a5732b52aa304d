/*
 * Mutable bean behind DbpReportFlow: seven string fields, each with a getter and a setter that
 * store and return the value unchanged.
 */
package com.zenronix.sso.service.base.impl;

import com.zenronix.sso.service.base.DbpReportFlow;

/**
 * 需求的流程记录
 */
public class DbpReportFlowImpl implements DbpReportFlow {

	/**
	 * Version checked by Java serialization when a flow is read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Duration and times are kept as plain strings; nothing here parses or checks them, and any
	 * field never set reads as null.
	 */
	private String req_duration;
	private String req_execute;
	private String req_finishtime;
	private String req_id;
	private String req_memo;
	private String req_receive;
	private String req_state;

	public String getReq_duration() {
		return req_duration;
	}

	public void setReq_duration(String req_duration) {
		this.req_duration = req_duration;
	}

	public String getReq_execute() {
		return req_execute;
	}

	public void setReq_execute(String req_execute) {
		this.req_execute = req_execute;
	}

	public String getReq_finishtime() {
		return req_finishtime;
	}

	public void setReq_finishtime(String req_finishtime) {
		this.req_finishtime = req_finishtime;
	}

	public String getReq_id() {
		return req_id;
	}

	/**
	 * Set on its own; nothing here checks it against the req_id of any DbpReportImpl.
	 */
	public void setReq_id(String req_id) {
		this.req_id = req_id;
	}

	public String getReq_memo() {
		return req_memo;
	}

	public void setReq_memo(String req_memo) {
		this.req_memo = req_memo;
	}

	public String getReq_receive() {
		return req_receive;
	}

	public void setReq_receive(String req_receive) {
		this.req_receive = req_receive;
	}

	public String getReq_state() {
		return req_state;
	}

	public void setReq_state(String req_state) {
		this.req_state = req_state;
	}
}

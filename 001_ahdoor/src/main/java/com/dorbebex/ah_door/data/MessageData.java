/*
 * Serializable holder of four fields with plain accessors, passed as the argument of
 * CallDosp.receiveInfo.
 */
package com.dorbebex.ah_door.data;

import java.io.Serializable;

/**
 * 保存信息的实体类
 */
public class MessageData implements Serializable {

	/**
	 * Fixed so serialized copies stay readable after the class is rebuilt.
	 */
	private static final long serialVersionUID = -964202581583493400L;

	/**
	 * Kept as text; nothing here checks its format.
	 */
	private String time;

	private String appId;
	
	private Integer dataFlag;
	
	private String dospId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Integer getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(Integer dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDospId() {
		return dospId;
	}

	public void setDospId(String dospId) {
		this.dospId = dospId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}

/*
 * Plain bean that XMLMsg.xmlToList fills from code and url child elements matched to these
 * property names.
 */
package com.zenronix.sso.vo;

/**
 * 功能权限：编码及地址
 */
public class FunctionVO {

	private String code;
	private String url;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

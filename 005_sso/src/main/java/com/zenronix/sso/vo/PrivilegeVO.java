/*
 * Plain bean; CacheManage stores and looks up privileges by privilegeCode, as CacheManageTest
 * shows, so set the code before caching.
 */
package com.zenronix.sso.vo;

/**
 * 缓存中的权限：编码及地址
 */
public class PrivilegeVO {

	private String privilegeCode;
	private String url;

	public String getPrivilegeCode() {
		return privilegeCode;
	}

	public void setPrivilegeCode(String privilegeCode) {
		this.privilegeCode = privilegeCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

/*
 * Declares a single contract method that takes input and operation strings and returns a string.
 */
package com.ralreno.biportal.hissian.interf;

public interface UserRoleMgrSynchronismInterface {

	/**
	 * 角色操作
	 */
	public String userroleHandle(String input,String operation);

}

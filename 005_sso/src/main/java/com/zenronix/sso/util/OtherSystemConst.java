package com.zenronix.sso.util;

public class OtherSystemConst {

	/**COOKIE中CRM session id*/
	public static String CRMSESSIONID = "CRMSESSIONID";

}

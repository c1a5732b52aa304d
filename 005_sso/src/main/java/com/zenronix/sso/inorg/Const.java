package com.zenronix.sso.inorg;

/**
 * @ClassName: Const
 * @Description: ORG系统资源动态加载相关的常量值设定
 * @Project: sso-client
 * @Package: com.zenronix.sso.inorg
 */
public class Const {

	public static String session = "";


	/**
	 * @description：ORG资源录取地址
	 * @projectName:sso-client
	 * @see：com.zenronix.sso.inorg.Const
	 */
	public static String inOrgUrl = "/jsp/inOrg/InOrgTVAction.do";


	/**
	 * @description:该路径会替换为配置项org-url的地址
	 * @projectName:sso-client
	 * @see：com.zenronix.sso.inorg.Const
	 */
	public static String sysContPath = "/SysManage";


	public static String INORGSESSION = "inorgsession";
	
}

/*
 * A single shared instance checks privilege codes against the session and builds encrypted login
 * strings for other applications. isvalidate reads the FunctionVO list that SystemServlet.login
 * stores under "privilege". getLoginStr produces hex text of the form SystemServlet.login decodes:
 * "userid;yyyy-MM-dd HH:mm:ss", encrypted with the key configured for the application id.
 */
package com.zenronix.sso.util;

import com.zenronix.sso.filter.UrlFilter;
import com.zenronix.sso.security.DES;
import com.zenronix.sso.system.SystemConfig;
import com.zenronix.sso.vo.FunctionVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * 功能描述：权限控制工具
 * 
 */

public class SysPrivilegeManageTool {
	private static SysPrivilegeManageTool instance = new SysPrivilegeManageTool();
	
	/**
	 * 功能：构造器 
	 * 做成单例
	 */
	private SysPrivilegeManageTool(){
		
	}
	
	public static SysPrivilegeManageTool getInstance(){
		return instance;
	}
	
	/**
	 *  功 能：验证是否用权限
	 */
	public boolean isvalidate(HttpServletRequest request,String privilegeCode){
		// When UrlFilter.contrel is "0", every code passes, even with no session.
		if(UrlFilter.contrel.equals("0")){
			return true;
		}
		if (StringUtils.isEmpty(privilegeCode))
			return false;
		// getSession(false) avoids creating a session just to check it, so the later getSession()
		// returns the existing one.
		if(request.getSession(false) == null){
			return false;
		}
		List list = (List)request.getSession().getAttribute("privilege");
		if (list == null || list.size()==0)
			return false;
		for (int i = 0; i < list.size(); i++) {
			FunctionVO fvo = (FunctionVO) list.get(i);
			if (privilegeCode.equals(fvo.getCode()))
				return true;
		}
		return false;
	}
	
	/**
	 *  功 能：取加密登录串
	 */
	public String getLoginStr(String userid,String appid){		
		String key = getKey(appid);
		DES des = DES.init(key);
		// The timestamp is the build time; SystemServlet.login rejects such a string once 12 hours
		// have passed.
		String loginstr = userid+";"+getStringDate();
		byte[] b = des.encryptStr(loginstr);
		try {
			loginstr = des.byteArr2HexStr(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loginstr;
	}
	
    private String getStringDate() {       
        SimpleDateFormat formatter = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");       
        return formatter.format(new Date());
     } 
    					
	/**
	 *  功 能：取密钥
	 */
	private String getKey(String appid){
		// For appid 7 this reads the entry "s7/key".
		return SystemConfig.getConfigValue("s"+appid+"/key");
	}
	
	/**
	 *  功 能：取路径
	 */

	public String getUrl(String appid){
		return SystemConfig.getConfigValue("s"+appid+"/url");
	}

}

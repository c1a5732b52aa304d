/*
 * Asks the SSO server for a user's authorization and for the user's function list, using the appid
 * and key from SystemConfig. getUserAuth builds the URL from "server-url" plus the request header,
 * reads the whole reply and decodes it; any I/O or URL error is printed and gives null.
 * getUserRole hands the same settings to SSORequest.
 */
package com.zenronix.sso.delegate;

import com.zenronix.sso.request.AuthorizationXml;
import com.zenronix.sso.request.RoleXml;
import com.zenronix.sso.request.SSORequest;
import com.zenronix.sso.system.SystemConfig;
import com.zenronix.sso.vo.Authorization;
import com.zenronix.sso.vo.FunctionVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class LoginDelegate {

	/**
	 * 获取用户信息
	 * 
	 * @param userId
	 * @return
	 */
	public Authorization getUserAuth(String userId) {
		Authorization auth = null;
		String resp = "";
		HttpURLConnection conn = null;
		try {
			AuthorizationXml request = new AuthorizationXml();
			request.setAppid(SystemConfig.getConfigValue("appid"));
			request.setEmpeeId(userId);
			request.setKey(SystemConfig.getConfigValue("key"));
			// The request header is appended directly, so "server-url" must end where the header
			// begins.
			String url = SystemConfig.getConfigValue("server-url") + request.getRequestHeader();
			URL u = new URL(url);

			System.out.println("request Url===" + url);
			conn = (HttpURLConnection) u.openConnection();
			conn.setReadTimeout(60000);
			
			BufferedReader in = new BufferedReader(new InputStreamReader(conn
					.getInputStream()));
			StringBuilder stringBuffer = new StringBuilder(255);
			String line;
			// readLine strips line breaks, so the body is decoded as one line.
			while ((line = in.readLine()) != null) {
				stringBuffer.append(line);
			}
			resp = stringBuffer.toString();
			auth = request.decodeBody(resp);
			in.close();
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and failure alike; on failure auth is still null.
			if (conn != null)
				conn.disconnect();
		}
		return auth;
	}
	
	/**
	 * 获取功能权限信息
	 * 
	 * @param userId
	 * @return
	 */
	public List getUserRole(String userId){
		RoleXml role = new RoleXml(); 
		role.setAppId(SystemConfig.getConfigValue("appid"));
		role.setUserId(userId);			
		role.setKey(SystemConfig.getConfigValue("key"));		
		// Result items are typed as FunctionVO.
		return new SSORequest().getDataResult(role, FunctionVO.class);
	}
}

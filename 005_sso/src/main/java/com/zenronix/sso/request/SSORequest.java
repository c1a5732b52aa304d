/*
 * Fetches one message from the SSO server: the configured server-url plus the message's own query
 * string forms the URL. The whole reply is read and handed to that message's decodeBody. The
 * result is null when the URL is malformed or I/O fails.
 */
package com.zenronix.sso.request;

import com.zenronix.sso.system.SystemConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class SSORequest {
	public  List getDataResult(XMLMsg request ,Class clasz){
		String resp = "";
		HttpURLConnection conn = null;
		List list = null;
		try {
			String url = SystemConfig.getConfigValue("server-url") + request.getRequestHeader();
			URL u = new URL(url);
			System.out.println("request Url===" + url);
			conn = (HttpURLConnection) u.openConnection();
			conn.setReadTimeout(6*10000);// 设置读超时
			BufferedReader in = new BufferedReader(new InputStreamReader(conn
					.getInputStream()));
			String line;
			StringBuilder stringBuffer = new StringBuilder(255);
			while ((line = in.readLine()) != null) {
				// Lines are joined with no separator, so line breaks in the reply are dropped
				// before the XML is parsed.
				stringBuffer.append(line );
			}
			resp = stringBuffer.toString();	
			list = request.decodeBody(resp,clasz);
			in.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The connection is released whether or not reading succeeded.
			if (conn != null)
				conn.disconnect();
		}

		return list;
	}
}

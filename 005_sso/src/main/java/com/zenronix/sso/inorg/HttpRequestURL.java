/*
 * Forwards requests to a remote HTTP service and streams its HTML back through the caller's
 * writer. getUrlConnection adds encoded parameters to a URL, opens the connection and ties it to a
 * remote session cookie kept in the caller's HttpSession. writeTreeHtml or writeLoadHtml then read
 * that connection line by line. The shared instance holds no per-user data, so all per-user state
 * lives in the servlet session.
 */
package com.zenronix.sso.inorg;

import com.zenronix.sso.system.SystemConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * @title: HttpRequestURL
 * @projectName sso-client
 * @description: 根据资源地址url，请求参数，获得Http资源 请求 或者 请求链接
 */
public class HttpRequestURL {

	private static HttpRequestURL instance = null;
	private static Object lock = new Object();

	private HttpRequestURL(){

	}

	/**
	 * Creates the single instance lazily. The second null check inside the lock stops two threads
	 * that both saw null from each building an instance.
	 */
	public static HttpRequestURL getInstance(){
		if(instance == null){
			synchronized (lock){
				if(instance == null){
					instance = new HttpRequestURL();
				}
			}
		}
		return instance;
	}
	
	public HttpURLConnection  getUrlConnection(HttpServletRequest request, String url, Map param,boolean islogin)
    		throws IOException{ 
		Iterator keys = param.keySet().iterator();
		StringBuilder sb=new StringBuilder();
		String paramName = "";
		// The query always begins "?&". For example, {command=GET_ROOT} on url U gives
		// "U?&command=GET_ROOT". Names and values are URL-encoded as UTF-8, and a null value
		// becomes the text "null".
		sb.append("?");
		while(keys.hasNext()){
		       paramName = (String) keys.next();
		       sb.append("&");
		       sb.append(URLEncoder.encode(paramName, "UTF-8"));
		       sb.append("=");
		       sb.append(URLEncoder.encode(String.valueOf(param.get(paramName)), "UTF-8"));
		}
		url += sb.toString();
        HttpURLConnection httpConn = null;
        URL u = new URL( url ); 
		httpConn = ( HttpURLConnection ) u.openConnection();
		// 6*10000 is a read timeout of 60,000 ms.
		httpConn.setReadTimeout(6*10000);
	   HttpSession session = request.getSession();
	   // On the first call for a session, reading the Set-Cookie header sends the request, and
	   // only the cookie's name=value part (the text before the first ';') is stored. Later calls
	   // replay it as the Cookie header, so the remote side sees the same session.
	   if(session.getAttribute(Const.INORGSESSION)==null){
		   if(httpConn.getHeaderField("Set-Cookie")!=null)
			   session.setAttribute(Const.INORGSESSION, httpConn.getHeaderField("Set-Cookie").split(";")[0]);
	   }else{
		   httpConn.setRequestProperty("Cookie", (String) session.getAttribute(Const.INORGSESSION));
	   }
		return httpConn;
	}
	
	public  HttpURLConnection  getUrlConnection(HttpServletRequest request, String url, Map param) throws IOException{ 
	 		return getUrlConnection( request,  url,  param, false);
	}
	 

	public  void writeTreeHtml(HttpServletRequest request,  PrintWriter out,HttpURLConnection httpConn) throws IOException{
		String path = request.getContextPath() ;
		BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
		String line;
		while ((line = in.readLine()) != null) {
			// A line where InOrgTVAction is followed by more text gets the remote prefix replaced
			// by this application's context path, so tree links come back through this servlet.
			// With context "/app", "/SysManage/jsp/inOrg/InOrgTVAction.do" becomes
			// "/app/jsp/inOrg/InOrgTVAction.do". All other lines are pointed at the configured
			// org-url.
			if(line.split("InOrgTVAction").length>1){
				out.println(line.replace(Const.sysContPath, path));
			}else{
				out.println(line.replace(Const.sysContPath, SystemConfig.getConfigValue("org-url")));
			}
			
		}
		in.close();
	}
	
	/**
	 * Copies the response body unchanged, one println per line read.
	 */
	public  void writeLoadHtml(HttpServletRequest request,  PrintWriter out,HttpURLConnection httpConn) throws IOException{
		BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
		String line;
		while ((line = in.readLine()) != null) {
			out.println(line);	
		}
		in.close();
	}
}

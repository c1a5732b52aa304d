/*
 * Fetches a remote page over an HttpURLConnection that sends a JSESSIONID cookie, then copies it
 * line by line to a PrintWriter, rewriting lines on the way. getUrlConnection builds the
 * connection, and writeLoadHtml is then given it to read from. A single lazily created instance is
 * handed out by getInstance.
 */
package com.zenronix.sso.agent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * feature
 * 1.通过URL连接获得连接 getUrlConnection
 * 2.通过URL连接读取远程页面并输出 writeLoadHtml
 */
public class HttpRequestURL {
	
	
	/**
	 * Created on the first getInstance call; the check is repeated inside the lock so two racing
	 * first calls still create only one instance.
	 */
	private static HttpRequestURL instance = null;
	
	private static Object lock = new Object();
	
	private HttpRequestURL() {
		
	}
	
	public static HttpRequestURL getInstance(){
		if(instance == null){
			synchronized(lock){
				if(instance == null){
					instance = new HttpRequestURL();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 1.获得连接
	 * @param url
	 * @param sessionid
	 * @return
	 * @throws IOException
	 */
	public HttpURLConnection getUrlConnection(String url, String sessionid) throws IOException {
		HttpURLConnection httpConn = null;
		URL u = new URL(url);
		httpConn = (HttpURLConnection) u.openConnection();
		// Read timeout is 60000 ms, one minute; no connect timeout is set, so the default applies.
		httpConn.setReadTimeout(60000);
		httpConn.addRequestProperty("Cookie", "JSESSIONID=" + sessionid);
		return httpConn;
	}
	
	/**
	 * 2.通过URL连接读取远程页面，替换前缀并去掉按钮后输出
	 * @param prefix
	 * @param out
	 * @param httpConn
	 * @param path
	 * @throws IOException
	 */
	public void writeLoadHtml(String prefix, PrintWriter out, HttpURLConnection httpConn, String path) throws IOException {
		// 读取内容
		BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.indexOf(prefix) > -1) {
				line = line.replace(prefix, path);
			}
			// split drops trailing empty strings, so "a,b,c,d,e,f,g,h,x);" counts nine fields but
			// a line ending in a comma does not; every occurrence of the ninth field's text is
			// then replaced by "'');".
			if (line.split(",").length == 9){
				String[] args=line.split(",");
				line=line.replace(args[8], "'');");
				
			}
			// The marker must have text after it: a line ending in class="button" splits into one
			// part and is kept.
			if (line.split("class=\"button\"").length > 1) {
				line = "";
			}
			// Blanked lines are still printed, as empty lines.
			out.println(line);
		}
	}
	
	/**
	 * Prints the URL cut after "/CrmWeb"; a URL without that segment gives index -1 and substring
	 * throws.
	 */
	public static void main(String[] args) {
		getInstance();
		String path="http://crm.example:7001/CrmWeb/jsp/custManage/custViewConfig.do?actionCase=VIEWPAGE&moduleId=10000&custId=10000000001&ptyId=10000000001&latnId=551&ptyLatnId=551&channelId=1253";
		int end = path.indexOf("/CrmWeb");
		System.out.println(path.substring(0, end)+"/CrmWeb");
	}
	
	
}

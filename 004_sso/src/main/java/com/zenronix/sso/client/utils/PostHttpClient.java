/*
 * Sends request text as an HTTP POST through one lazily built, shared HttpClient backed by a
 * multi-threaded connection pool, and hands the executed method to a Processor that turns the
 * response into the caller's result. init reads pool sizes, timeouts and header values from
 * SysProperties once and keeps the client in static fields. destroy drops the client and shuts the
 * pools down, after which the next send builds a new client.
 */
package com.zenronix.sso.client.utils;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

/**
 * 
 * @see HttpClient
 */
public class PostHttpClient {

	/**
	 * 发送对应的实际内容
	 * @param xml
	 * @param url
	 * @param processor
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 */
	public static Object send(String xml,String url,Processor processor)throws HttpException, IOException {
		// getBytes() uses the platform default charset, so non-ASCII request text is encoded
		// according to the JVM settings.
		final RequestEntity entity = new ByteArrayRequestEntity(xml.getBytes());
		HttpClient httpclient = getHttpClient();

		PostMethod post = new PostMethod(url);
		post.setRequestEntity(entity);

		try {
			// send the request
			httpclient.executeMethod(post);

			// The processor must read the response before returning, because the finally block
			// releases the connection back to the pool.
			return processor.excute(post);
		} finally {
			post.releaseConnection();
		}
	}


	static MultiThreadedHttpConnectionManager connectionManager = null;
	static HttpClient httpclient_=null;
	/**
	 * Synchronized so concurrent first calls through this method build only one client via init.
	 */
	private static synchronized HttpClient getHttpClient(){
		init();
		return httpclient_;
	}
	/**
	 * 初始化HttpClient参数
	 */
	public static void init() {
		if(httpclient_==null){
			System.out.println("Start Init...");
			connectionManager = new MultiThreadedHttpConnectionManager();
			// 设置HttpClient参数
			int maxThreadsTotal = Integer.valueOf(SysProperties.getProperty("com.zenronix.esb.spec.client.MaxTotalConnections")); // 最大连接数
			int maxThreadsPerHost = Integer.valueOf(SysProperties.getProperty("com.zenronix.esb.spec.client.MaxConnectionsPerHost"));
			// 连接、Socket超时时间、最大连接数
			HttpConnectionManagerParams params = connectionManager.getParams();
			params.setConnectionTimeout(Integer.valueOf(SysProperties.getProperty("com.zenronix.esb.spec.client.ConnectionTimeout"))); //连接超时时间，单位为毫秒
			
			params.setSoTimeout(Integer.valueOf(SysProperties.getProperty("com.zenronix.esb.spec.client.SoTimeout"))); //Socket 超时时间，单位为毫秒
			params.setMaxTotalConnections(maxThreadsTotal); //最大连接数
	
			
			// The per-host limit is the smaller of the two: total 20 and per-host 5 gives 5, while
			// total 4 and per-host 10, or equal values, give the total.
			if (maxThreadsTotal > maxThreadsPerHost) {
				// 设置每个目标主机最大连接数
				params.setDefaultMaxConnectionsPerHost(maxThreadsPerHost);
			} else {
				params.setDefaultMaxConnectionsPerHost(maxThreadsTotal);
			}
	
			// 设置HttpClient头信息，仿WEB服务器浏览器状态访问
			ArrayList headers = new ArrayList();
	
			headers.add(new Header("Accept-Language",
					"en-us,zh-cn,zh-tw,en-gb,en;q=0.7,*;q=0.3"));
			headers
					.add(new Header("Accept-Charset",
							"big5,gb2312,gb18030,gbk,utf-8,ISO-8859-1;q=0.7,*;q=0.7"));
			
			headers.add(new Header("j_password", SysProperties
					.getProperty("com.zenronix.esb.spec.client.J_PASSWORD")));
			headers.add(new Header("j_username", SysProperties
					.getProperty("com.zenronix.esb.spec.client.J_USERNAME")));
			 
			headers
					.add(new Header(
							"Accept",
							"text/html,application/xml;q=0.9,application/xhtml+xml,text/xml;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5"));
			headers.add(new Header("Accept-Encoding", "x-gzip, gzip"));
			
			httpclient_ = new HttpClient(connectionManager);
			HostConfiguration hostConf = httpclient_.getHostConfiguration();
			// Stored as host defaults, so every request from this client carries these headers,
			// including j_username and j_password taken from configuration.
			hostConf.getParams().setParameter("http.default-headers", headers);
			System.out.println("End Init...");
		}
	}
	
	public static void destroy(){
		httpclient_=null;
		// shutdownAll closes every MultiThreadedHttpConnectionManager in the JVM, not only the one
		// held here.
		MultiThreadedHttpConnectionManager.shutdownAll();
		connectionManager=null;
	}

}

package com.zenronix.sso.client.servlet;

import com.zenronix.sso.client.utils.PostHttpClient;
import com.zenronix.sso.client.utils.SysProperties;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 初始化服务，完成初始化及销毁时的系统回收工作
 * @see javax.servlet.Servlet
 */
public class InitServlet implements Servlet {

	/**
	 * Destroy method for servlet.
	 * @see javax.servlet.Servlet#destroy()
	 */
	public void destroy() {
		// 关闭HttpClient连接池
		PostHttpClient.destroy();
		// Properties are cleared after the pool is shut down. Init loads them before building the
		// pool, because PostHttpClient.init reads its limits and timeouts from SysProperties.
		SysProperties.destroy();
	}

	/**
	 * Return the servlet config.
	 * @see javax.servlet.Servlet#getServletConfig()
	 */
	public ServletConfig getServletConfig() {
		
		// The ServletConfig passed to init is not kept, so this returns null.
		return null;
	}

	/**
	 * Return the servlet info.
	 * @see javax.servlet.Servlet#getServletInfo()
	 */
	public String getServletInfo() {
		
		return null;
	}

	/**
	 * Init method for servlet.
	 * @see javax.servlet.Servlet#init(javax.servlet.ServletConfig)
	 */
	public void init(ServletConfig config) throws ServletException {
		// 读取参数信息
		SysProperties.init(config.getInitParameter("sso.client.config.path"));
		// 初始化HttpClient连接池
		PostHttpClient.init();
	}
	
	/**
	 * Service method for servlet.
	 * @see javax.servlet.Servlet#service(javax.servlet.ServletRequest,
	 *      javax.servlet.ServletResponse)
	 */
	public void service(ServletRequest request, ServletResponse response)
		throws ServletException, IOException {
		
	}

}

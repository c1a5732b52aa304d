/*
 * Servlet filter that lets a request through only with an SSO login and a matching function URL. A
 * session without "CRM_AUTH", or a "sid" naming another user, triggers a login from "sid": it is
 * hex-decoded and DES-decrypted into "userId;yyyy-MM-dd HH:mm:ss", refused if older than ten
 * minutes, then the user's authorization and function list are fetched through LoginDelegate and
 * stored in a fresh session. A logged-in request then passes if contrel is "0" or baseUrl says so;
 * otherwise its servlet path must match a URL in the stored function list. Refusals get a GBK HTML
 * message.
 */
package com.zenronix.sso.filter;

import com.zenronix.sso.delegate.LoginDelegate;
import com.zenronix.sso.security.DES;
import com.zenronix.sso.system.SystemConfig;
import com.zenronix.sso.util.OtherSystemConst;
import com.zenronix.sso.vo.Authorization;
import com.zenronix.sso.vo.FunctionVO;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

public class UrlFilter implements Filter {

	/**
	 * 过滤器配置对象
	 */
	private FilterConfig filterConfig;

	/**
	 * 单点登陆回调地址
	 */
	private String loginUrl;

	/**
	 * 是否进行url验证(0：不进行验证，其他：url验证)
	 */
	public static String contrel ;

	public void destroy() {
		this.filterConfig = null;
	}

	/**
	 * contrel is static, so every instance of this filter shares it and the last init wins;
	 * login-url is read once here.
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		this.filterConfig = filterConfig;
		contrel = this.filterConfig.getInitParameter("contrel");
		loginUrl = SystemConfig.getConfigValue("login-url");
	}

	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;

		// Sent on every response, refusals included, so browsers that apply P3P policies accept
		// this application's cookies when it is shown in another site's frame.
		response.setHeader("P3P","CP=\"NON DSP COR CURa ADMa DEVa TAIa PSAa PSDa IVAa IVDa CONa HISa TELa OTPa OUR UNRa IND UNI COM NAV INT DEM CNT PRE LOC\"");

		// Servlet path only, without context path, path info or query string.
		String url = request.getServletPath();

		if (url == null) {
			url = "";
		}

		//取session
		HttpSession session = request.getSession();
		Authorization auth = (Authorization) session.getAttribute("CRM_AUTH");

		//取Ticket
		String sid = request.getParameter("sid");

		// No session login yet, so "sid" must carry a valid login.
		if (auth == null) {
			boolean islogin = login(sid, request);
			if (islogin) {
				if (baseUrl(url, request) || ("0").equals(contrel)) {
					chain.doFilter(request, response);
				} else {
					// verifyUrl reads only the session's privilege list, so the null auth passed
					// here is not used.
					verifyUrl(url,auth,request,response,chain);
				}
			} else {
				response.setContentType("text/html;charset=GBK");
				response.getWriter().println("<div style='margin: 100 auto;text-align: center;font: bold 18px 宋体;color: #0066CC;vertical-align: middle'> 对不起！您还没有登录!<a href='#' onclick=\"top.location='" + loginUrl + "';\">点击重新登录</a></div>");
				response.getWriter().println("");
			}
		} else {
			// getLoginUserId returns "" for a missing or undecodable sid.
			String oldUserId = auth.getUserID().toString();
			String newUserId = getLoginUserId(sid);
			// A present but undecodable sid gives "", which never equals the old id, so it goes to
			// login, which then fails and shows the not-logged-in message.
			if (oldUserId.equals(newUserId) || StringUtils.isEmpty(sid)) {
				if (baseUrl(url, request) || ("0").equals(contrel)) {
					chain.doFilter(request, response);
				} else {
					verifyUrl(url,auth,request,response,chain);
				}	
			} else {
				// A sid for a different user replaces the current session through login.
				boolean islogin = login(sid, request);
				if (islogin) {
					if (baseUrl(url, request) || ("0").equals(contrel)) {
						chain.doFilter(request, response);
					} else {
						verifyUrl(url,auth,request,response,chain);
					}
				} else {
					response.setContentType("text/html;charset=GBK");
					response.getWriter().println("<div style='margin: 100 auto;text-align: center;font: bold 18px 宋体;color: #0066CC;vertical-align: middle'> 对不起！您还没有登录!<a href='#' onclick=\"top.location='" + loginUrl + "';\">点击重新登录</a></div>");
				}
			}
		}
	}

	//校验当前url是否在用户可访问的功能url中
	private void verifyUrl(String url,Authorization auth,HttpServletRequest request,HttpServletResponse response,FilterChain chain ) throws IOException, ServletException {
	    // Relies on the "privilege" list that login stored in the session.
	    Set urlSet = getUrlResource(request);

		// An empty function list refuses every path.
		if ((urlSet != null) && (urlSet.size() > 0)) {
			if (pass(urlSet, url, request.getParameterMap())) {
				chain.doFilter(request, response);
				return;
			}
		}
		response.setContentType("text/html;charset=GBK");
		response.getWriter().println("<div style='margin: 100 auto;text-align: center;font: bold 18px 宋体;color: #0066CC;vertical-align: middle'> 对不起！您没有权限访问该资源!</div>");
	}

	/**
	 * Hook for subclasses to let paths through without the URL check; here it admits none.
	 */
	protected boolean baseUrl(String url, HttpServletRequest request) {
		return false;
	}

	protected boolean pass(Set urlSet, String url, Map reqmap) {
		boolean match = true;
		Iterator iter = urlSet.iterator();
		while (iter.hasNext()) {
			match = true;
		    String res_string = (String) iter.next();

			// A wildcard entry that fails the prefix test is then checked as an exact path, using
			// its cut text.
			if (res_string.indexOf("*") > 0) {
				res_string = res_string.substring(0,
						res_string.indexOf("*"));
				if (url.length() >= res_string.length()
						&& url.substring(0, res_string.length()).equalsIgnoreCase(
						res_string))
					return true;
			}
			String[] spw = res_string.split("\\?");
			if (!url.equalsIgnoreCase(spw[0])) {
				match = false;
			}
			if (match && (spw.length > 1)) {
				String[] spa = spw[1].split("\\&");
				for (int j = 0; j < spa.length; ++j) {
					String[] spe = spa[j].split("=");
					String key = spe[0];
					String value = "";
					if (spe.length > 1)
						value = spe[1].trim();
					// Request parameters absent from the request are skipped, so
					// "/a.do?actionCase=VIEW" matches "/a.do" without actionCase.
					String[] values = (String[]) reqmap.get(key);
					if (values != null)
						for (int k = 0; k < values.length; ++k) {
							if (value.equalsIgnoreCase(values[k])) {
								match = true;
								break;
							}
							// Only a matching value leaves match true; an empty values array keeps
							// it unchanged.
							match = false;
						}
					else {
						continue;
					}
					if (match == false)
						break;
				}
			}
			if (match) {
				break;
			}
		}
		return match;
	}
	
    /**
     * 通过sid及配置的密钥获取登录人标识(用户标识)
     * @param str
     * @return
     */
	private String getLoginUserId(String str) {
		// Same decoding as login, without the age check; any failure gives "".
		if (StringUtils.isEmpty(str)) {
			return "";
		}
		String key = SystemConfig.getConfigValue("key");
		DES des = DES.init(key);

		String desid = "";
		try {
			// On a decode error desid stays "", which splits into one token and gives "".
			desid = des.decryptStr(DES.hexStr2ByteArr(str));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] tokens = desid.split(";");
		if (tokens.length != 2) {
			return "";
		}
		return tokens[0];
	}

	/**
	 * 功能：通过sid查出登录人标识信息，并获取用户信息及功能权限信息
	 * 
	 * @param str
	 * @return
	 */
	private boolean login(String str, HttpServletRequest request) {
		Calendar car;
		Date date;
		// No sid, no login; the session is left untouched.
		if (StringUtils.isEmpty(str)) {
			return false;
		}
		
		String key = SystemConfig.getConfigValue("key");
		DES des = DES.init(key);

		String desid = "";
		try {
			desid = des.decryptStr(DES.hexStr2ByteArr(str));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] tokens = desid.split(";");
		// The decrypted text must have exactly two ";" fields: user id and timestamp.
		if (tokens.length != 2) {
			return false;
		}
		String realUserid = tokens[0];
		date = strToDate(tokens[1]);
		car = Calendar.getInstance();
		car.setTime(date);
		// Valid ten minutes after its timestamp: one stamped 10:00:00 passes until 10:10:00
		// inclusive, and at 10:10:01 the earlier calendar compares below now.
		car.add(Calendar.MINUTE, 10);
		Date now = new Date();
		Calendar nowcar = Calendar.getInstance();
		nowcar.setTime(now);
		if (car.compareTo(nowcar) < 0) {
			return false;
		}
		LoginDelegate loginDelegate = new LoginDelegate();
		Authorization auth = loginDelegate.getUserAuth(realUserid);
		// If the server returns no authorization, the old session and its attributes stay in
		// place.
		if (auth == null) {
			return false;
		}
		// 登录后换新会话，不沿用登录前的会话
		HttpSession session = request.getSession(false);
		if (session != null) {
			session.invalidate();
		}
		// The new session holds nothing from the old one, so every attribute below must be set
		// again here.
		session = request.getSession();
		session.setAttribute("CRM_AUTH", auth);
		// A null style falls back to "IchannelUi.css".
		session.setAttribute("CRMWEBSTYLE@ZENRONIX", auth.getStyle() == null ? "IchannelUi.css" : auth.getStyle());
		String crmsessionid = request.getParameter("crmsessionid");
		if (!StringUtils.isEmpty(crmsessionid))
			session.setAttribute(OtherSystemConst.CRMSESSIONID, crmsessionid);

		// This list is what getUrlResource later reads for every URL check.
		List list = loginDelegate.getUserRole(realUserid);
		session.setAttribute("privilege", list);
		return true;
	}

	/**
	 * 从验证信息中获取可访问的功能Url
	 * @param request
	 * @return
	 */
	private Set getUrlResource(HttpServletRequest request) {
		// Only the URLs are kept, and the set merges duplicates.
		List list = (List) request.getSession().getAttribute("privilege");
		Set urlSet = new HashSet();
 		for (int i = 0; i < list.size(); i++) {
			FunctionVO f = (FunctionVO) list.get(i);
			urlSet.add(f.getUrl());
		}
		return urlSet;
	}

	public Date strToDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// With a ParsePosition, parse returns null on unreadable text rather than throwing; a new
		// formatter per call is needed because SimpleDateFormat is not thread-safe.
		return formatter.parse(strDate, new ParsePosition(0));
	}

}

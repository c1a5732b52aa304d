package com.zenronix.sso.servlet;

import com.zenronix.sso.delegate.LoginDelegate;
import com.zenronix.sso.security.DES;
import com.zenronix.sso.system.SystemConfig;
import com.zenronix.sso.vo.Authorization;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

public class SystemServlet extends HttpServlet {

	/**
	 * Destruction of the servlet. <br>
	 */
	@Override
	public void destroy() {
		super.destroy();
	}

	/**
	 * The doGet method of the servlet. <br>
	 *
	 * This method is called when a form has its tag value method equals to get.
	 * 
	 * @param request the request send by the client to the server
	 * @param response the response send by the server to the client
	 * @throws ServletException if an error occurred
	 * @throws IOException if an error occurred
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String sid = request.getParameter("sid");//用户登录sid：userid;time
		if(StringUtils.isEmpty(sid)){
			response.sendRedirect(SystemConfig.getConfigValue("login-url"));
			return;
		}
		if(login(sid,request)){
			response.sendRedirect(SystemConfig.getConfigValue("main-url"));
			return;
		}
		response.sendRedirect(SystemConfig.getConfigValue("login-url"));

	}

	/**
	 * The doPost method of the servlet. <br>
	 *
	 * This method is called when a form has its tag value method equals to post.
	 * 
	 * @param request the request send by the client to the server
	 * @param response the response send by the server to the client
	 * @throws ServletException if an error occurred
	 * @throws IOException if an error occurred
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		doGet(request,response);
	}

	/**
	 * Initialization of the servlet. <br>
	 *
	 * @throws ServletException if an error occurs
	 */
	public void init() throws ServletException {
	}

	private boolean login(String str,HttpServletRequest request){
		if(StringUtils.isEmpty(str))
			return false;
		String key = SystemConfig.getConfigValue("key");
		DES des = DES.init(key);
		String desid = "";
		try{
			desid = des.decryptStr(DES.hexStr2ByteArr(str));	
		}catch (Exception e) {
			e.printStackTrace();
		}
		String[] tokens = desid.split(";");
		if(tokens.length!=2)
			return false;
		
		String realUserid = tokens[0];
		Date date = this.strToDate(tokens[1]);
		
		// 登录串12小时内有效
		Calendar car = Calendar.getInstance();
		car.setTime(date);
		car.add(Calendar.HOUR, 12);
		Date now = new Date();
		Calendar nowcar = Calendar.getInstance();
		nowcar.setTime(now);
		if(car.compareTo(nowcar)<0)
			return false;
		
		LoginDelegate loginDelegate = new LoginDelegate();
		Authorization auth = loginDelegate.getUserAuth(realUserid);
		if(auth == null)
			return false;
		// 登录后换新会话，不沿用登录前的会话
		HttpSession session = request.getSession(false);
		if(session != null)
			session.invalidate();
		session = request.getSession();
		session.setAttribute("CRM_AUTH", auth);
		List list = loginDelegate.getUserRole(realUserid);
		session.setAttribute("privilege", list);
		
		return true;
	}
	public Date strToDate(String strDate){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.parse(strDate, new ParsePosition(0));
	}
}

/*
 * Serves the org tree by proxying to the remote service. It gathers the incoming parameters and
 * adds the configured appid and a DES-encrypted sid. For the GET_ROOT or get_child commands it
 * relays the remote HTML through HttpRequestURL with links rewritten. Any other command, or none,
 * yields an empty GBK HTML response, and POST is handled exactly like GET.
 */
package com.zenronix.sso.inorg;

import com.zenronix.sso.security.DES;
import com.zenronix.sso.system.SystemConfig;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @ClassName: InOrgTVActionServlet
 * @Description: ORG系统资源加载主类
 *               请求参数中的配置KEY和APPID在SSO的JAR包系统配置里面已配置
 * @Project: sso-client
 * @Package: com.zenronix.sso.inorg
 */

public class InOrgTVActionServlet extends HttpServlet {



	public void destroy() {
		super.destroy();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/html;charset=gbk");
		PrintWriter out = response.getWriter();
		Map map = request.getParameterMap();
		Map param = new HashMap();
		// Keeps only the first value of each multi-valued parameter. The command parameter itself
		// is forwarded along with the rest.
		Iterator itor = map.keySet().iterator();
		while(itor.hasNext()){
			String name = (String)itor.next();
			param.put(name, ((String[])map.get(name))[0]);
		}
		String command = (String)param.get("command");
		param.put("appid", SystemConfig.getConfigValue("appid"));
		DES des = DES.init(SystemConfig.getConfigValue("key"));
		StringBuilder sb = new StringBuilder();
		// The plaintext is "1;<key>;<yyyy-MM-dd HH:mm:ss>", for example "1;K;2020-01-01 08:00:00"
		// before encryption, so each sid carries the second it was built.
		sb.append("1").append(";").append(SystemConfig.getConfigValue("key")).append(";").append(getStringDate());
		String loginstr ="";
		  byte[] b = des.encryptStr(sb.toString());
		  // If hex conversion throws, sid is sent as the empty string.
		  try {
			  loginstr = DES.byteArr2HexStr(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if("GET_ROOT".equals(command)){
			param.put("sid", loginstr);
			HttpRequestURL httpRequest = HttpRequestURL.getInstance();
			// The two commands differ only in the boolean passed to getUrlConnection. Both go
			// through the same session-cookie handling there.
			HttpURLConnection httpConn = httpRequest.getUrlConnection(request, SystemConfig.getConfigValue("org-url")+Const.inOrgUrl,param);
			httpRequest.writeTreeHtml(request, out,  httpConn);
		}else if("get_child".equals(command)){
			param.put("sid", loginstr);
			HttpRequestURL httpRequest = HttpRequestURL.getInstance();
			HttpURLConnection httpConn = httpRequest.getUrlConnection(request, SystemConfig.getConfigValue("org-url")+Const.inOrgUrl,param,true);
			httpRequest.writeTreeHtml(request, out, httpConn);
		}
		// Closing the writer ends the response for every command, including unmatched ones.
		out.flush();
		out.close();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		doGet(request, response);
	}

	public void init() throws ServletException {
	}

    /**
     *
     * <p>Title: InOrgTVActionServlet</p>
     * <p>Description: 获取当前系统时间</p>
     */
	public static String getStringDate() {
		// A new formatter is built per call because SimpleDateFormat instances are not
		// thread-safe, and this method runs on concurrent requests.
		SimpleDateFormat formatter = new SimpleDateFormat(
		"yyyy-MM-dd HH:mm:ss");
		return formatter.format(new Date());
		}
}

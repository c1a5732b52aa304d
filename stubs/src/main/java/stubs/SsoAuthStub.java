package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.thoughtworks.xstream.XStream;
import com.zenronix.sso.request.XMLMsg;
import com.zenronix.sso.vo.Authorization;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 替身：SSO 服务器（/sso/auth）和 SSO 门户（/sso/login）。
 * /sso/auth?appid=&type=auth|role|menu&str=：str 按该应用的密钥解密得用户号，应答 xml 的 BODY（menu 为 body）
 * 里是 DES 密文：auth 为该用户的 Authorization（XStream，别名 auth），role 为其功能（function），menu 为其菜单（menu）。
 * /sso/login?userid=&appid=：302 转到该应用的地址，带上 sid（"userid;当前时间"按应用密钥加密）。
 */
public class SsoAuthStub implements HttpHandler {

	/** 应用编码 -> {密钥, 地址} */
	private static final Map<String, String[]> APPS = new HashMap<String, String[]>();
	/** 用户号 -> {用户名, 登录名} */
	private static final Map<String, String[]> USERS = new HashMap<String, String[]>();
	/** 用户号 -> 功能 {编码, 地址} */
	private static final Map<String, String[][]> FUNCTIONS = new HashMap<String, String[][]>();
	/** 用户号 -> 菜单 {编码, 地址} */
	private static final Map<String, String[][]> MENUS = new HashMap<String, String[][]>();

	static {
		APPS.put("101", new String[] { "Zenronix#101", "http://localhost:8080/sso" });
		USERS.put("1001", new String[] { "张三", "zhangsan" });
		USERS.put("1002", new String[] { "李四", "lisi" });
		FUNCTIONS.put("1001", new String[][] { { "F001", "/main/index.html" }, { "F002", "/jsp/inOrg/InOrgTVAction.do" } });
		FUNCTIONS.put("1002", new String[][] { { "F101", "/report/list.html" } });
		MENUS.put("1001", new String[][] { { "M001", "/main/index.html" }, { "M002", "/jsp/inOrg/InOrgTVAction.do?command=GET_ROOT" } });
		MENUS.put("1002", new String[][] { { "M101", "/report/list.html" } });
	}

	/** 应用的密钥，没有该应用时为 null */
	static String key(String appid) {
		String[] app = APPS.get(appid);
		return app == null ? null : app[0];
	}

	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> param = StubServer.query(exchange);
		String[] app = APPS.get(param.get("appid"));
		try {
			if (exchange.getRequestURI().getPath().endsWith("/login")) {
				login(exchange, param, app);
			} else {
				auth(exchange, param, app);
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			StubServer.reply(exchange, 400, "text/plain", e.toString());
		}
	}

	private void login(HttpExchange exchange, Map<String, String> param, String[] app) throws Exception {
		String userid = param.get("userid");
		if (app == null || userid == null) {
			StubServer.reply(exchange, 200, "text/html", "<form>用户号 <input name='userid'> 应用 <input name='appid' value='101'>"
					+ " <button>登录</button></form>");
			return;
		}
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		exchange.getResponseHeaders().set("Location", app[1] + "?sid=" + XMLMsg.encrypt(app[0], userid + ";" + now));
		exchange.sendResponseHeaders(302, -1);
		exchange.close();
	}

	private void auth(HttpExchange exchange, Map<String, String> param, String[] app) throws Exception {
		String type = param.get("type");
		String userid = app == null ? null : XMLMsg.decrypt(app[0], param.get("str"));
		if (!USERS.containsKey(userid)) {
			StubServer.reply(exchange, 404, "text/plain", "unknown appid or user");
			return;
		}
		String body;
		if ("auth".equals(type)) {
			Authorization auth = new Authorization();
			auth.setUserID(Long.valueOf(userid));
			auth.setUserName(USERS.get(userid)[0]);
			auth.setUserCode(USERS.get(userid)[1]);
			auth.setLatn(551L);
			XStream xstream = new XStream();
			xstream.alias("auth", Authorization.class);
			body = xstream.toXML(auth);
		} else if ("role".equals(type)) {
			body = list("functions", "function", FUNCTIONS.get(userid));
		} else {
			body = list("menus", "menu", MENUS.get(userid));
		}
		Document doc = DocumentHelper.createDocument();
		doc.addElement("sso").addElement("menu".equals(type) ? "body" : "BODY").setText(XMLMsg.encrypt(app[0], body));
		StubServer.reply(exchange, 200, "text/xml", doc.asXML());
	}

	private static String list(String root, String name, String[][] items) {
		Document doc = DocumentHelper.createDocument();
		Element list = doc.addElement(root);
		for (String[] item : items) {
			Element element = list.addElement(name);
			element.addElement("code").setText(item[0]);
			element.addElement("url").setText(item[1]);
		}
		return doc.asXML();
	}
}

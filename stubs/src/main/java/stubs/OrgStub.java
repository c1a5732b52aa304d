package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.zenronix.sso.request.XMLMsg;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 替身：ORG 系统（/SysManage）的组织机构树页面 /SysManage/jsp/inOrg/InOrgTVAction.do。
 * sid 须为 "1;密钥;时间" 按 appid 的密钥加密；command=GET_ROOT 给出根组织，command=get_child&id=N 给出 N 的下级，
 * 每个组织一行 html，链接指回本页面，其他资源在 /SysManage 下。没带 cookie 的请求发一个会话 cookie，get_child 要带回它。
 */
public class OrgStub implements HttpHandler {

	/** {组织号, 上级组织号, 名称}，上级为 0 的是根组织 */
	private static final String[][] ORGS = { { "100", "0", "合肥分公司" }, { "200", "0", "芜湖分公司" },
			{ "100023", "100", "市场部" }, { "100024", "100", "网络部" }, { "200001", "200", "综合部" } };

	private final Set<String> sessions = new HashSet<String>();

	public synchronized void handle(HttpExchange exchange) throws IOException {
		if (exchange.getRequestURI().getPath().endsWith(".css")) {
			StubServer.reply(exchange, 200, "text/css", "li { list-style: none; }");
			return;
		}
		Map<String, String> param = StubServer.query(exchange);
		String key = SsoAuthStub.key(param.get("appid"));
		String[] tokens = {};
		try {
			tokens = XMLMsg.decrypt(key, param.get("sid")).split(";");
		} catch (Exception e) {
			// 解不开的 sid 与格式不对的一样拒绝
		}
		if (tokens.length != 3 || !tokens[1].equals(key)) {
			StubServer.reply(exchange, 403, "text/plain", "sid 不正确");
			return;
		}
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookie == null) {
			cookie = "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "");
			sessions.add(cookie);
			exchange.getResponseHeaders().set("Set-Cookie", cookie + "; Path=/SysManage");
		}
		String parent;
		if ("GET_ROOT".equals(param.get("command"))) {
			parent = "0";
		} else if ("get_child".equals(param.get("command")) && sessions.contains(cookie)) {
			parent = param.get("id");
		} else {
			StubServer.reply(exchange, 403, "text/plain", "没有会话或命令不正确");
			return;
		}
		StringBuilder html = new StringBuilder("<link rel=\"stylesheet\" href=\"/SysManage/css/tree.css\">\n<ul>\n");
		for (String[] org : ORGS) {
			if (org[1].equals(parent)) {
				html.append("<li><a href=\"/SysManage/jsp/inOrg/InOrgTVAction.do?command=get_child&id=").append(org[0])
						.append("\">").append(org[2]).append("</a></li>\n");
			}
		}
		StubServer.reply(exchange, 200, "text/html", html.append("</ul>\n").toString());
	}
}

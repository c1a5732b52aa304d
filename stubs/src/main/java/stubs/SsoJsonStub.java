package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.zenronix.sso.client.service.CommonService;
import com.zenronix.sso.utils.Spc2Json;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 替身：SSO 服务器的 JSON 接口（/sso/json），CommonService 经 PostHttpClient 投递 Spc2Json 报文到这里。
 * 自带几个用户（各持一个令牌）、应用和员工；按 SERVICE_CD 查，用 Spc2Json 的方法组装应答：
 * SYS_LOGON_AUTH 令牌对应的用户，20016 应用信息，20017 员工的其他信息。查不到时 RETURN_CD 为 1，列表为空。
 */
public class SsoJsonStub implements HttpHandler {

	private static final String TOKEN = CommonService.SSO_AUTH_TOKEN_KEY;

	private final List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> applications = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> employees = new ArrayList<Map<String, Object>>();

	public SsoJsonStub() {
		users.add(row("APP_ID", "101", TOKEN, "token-1001", "USER_ID", "1001", "USER_NAME", "张三", "USER_CODE", "zhangsan"));
		users.add(row("APP_ID", "101", TOKEN, "token-1002", "USER_ID", "1002", "USER_NAME", "李四", "USER_CODE", "lisi"));
		applications.add(row("APP_ID", "101", "URL_MAPPING", "/sso", "FW__LATN_CD", "551", "APP_NAME", "安全门户",
				"APP_URL", "http://localhost:8080/sso"));
		applications.add(row("APP_ID", "102", "URL_MAPPING", "/crm", "FW__LATN_CD", "551", "APP_NAME", "客户关系",
				"APP_URL", "http://localhost:8080/crm"));
		employees.add(row("EMPEE_ID", "1001", "FW__LATN_CD", "551", "EMPEE_NAME", "张三", "ORG_NAME", "市场部",
				"MOBILE", "13800000001"));
		employees.add(row("EMPEE_ID", "1002", "FW__LATN_CD", "551", "EMPEE_NAME", "李四", "ORG_NAME", "合肥分公司",
				"MOBILE", "13800000002"));
	}

	private static Map<String, Object> row(String... keyValues) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2) {
			row.put(keyValues[i], keyValues[i + 1]);
		}
		return row;
	}

	/** rows 中 keys 各列都等于请求里同名值的那些行 */
	private static List<Map> match(List<Map<String, Object>> rows, JSONObject request, String... keys) {
		List<Map> found = new ArrayList<Map>();
		for (Map<String, Object> row : rows) {
			boolean same = true;
			for (String key : keys) {
				same = same && row.get(key).equals(request.optString(key));
			}
			if (same) {
				found.add(row);
			}
		}
		return found;
	}

	public void handle(HttpExchange exchange) throws IOException {
		JSONObject message = JSONObject.fromObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String serviceCd = message.getString("SERVICE_CD");
		JSONObject request = message.getJSONArray(Spc2Json.REQUEST + "DEFAULT").getJSONObject(0);
		List<Map> found = new ArrayList<Map>();
		if ("SYS_LOGON_AUTH".equals(serviceCd)) {
			found = match(users, request, "APP_ID", TOKEN);
		} else if ("20016".equals(serviceCd)) {
			found = match(applications, request, "APP_ID", "URL_MAPPING", "FW__LATN_CD");
		} else if ("20017".equals(serviceCd)) {
			found = match(employees, request, "EMPEE_ID", "FW__LATN_CD");
		}
		StringBuffer json = new StringBuffer();
		Spc2Json.buildResponsesStart(json, message.optLong("MSG_ID"), serviceCd, "SSO", message.optString("FROM"), "1.0",
				found.isEmpty() ? "1" : "0", found.isEmpty() ? "查无记录" : "成功");
		json.append(",\"").append(Spc2Json.RESPONSES).append(serviceCd).append("\":").append(Spc2Json.toJsonString(found));
		Spc2Json.buildEnd(json);
		StubServer.reply(exchange, 200, "application/json", json.toString());
	}
}

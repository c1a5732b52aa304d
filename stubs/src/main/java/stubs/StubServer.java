package stubs;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dorbebex.ah_door.job.CallDosp;
import com.ralreno.biportal.hissian.interf.UserRoleMgrSynchronismInterface;
import com.zenronix.sso.service.DbpRemotePassiveService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 外部系统的替身服务（stand-in server）：在 127.0.0.1 上一个端口（默认 8090）挂上各个替身，
 * 让各部分的程序不用真实的外部系统也能跑起来。每个替身在自己的文件头说明它替的是哪个系统。
 */
public class StubServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		start(port);
		System.out.println("stand-in server on http://127.0.0.1:" + port);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		hessian(server, "/biportal/userRoleMgr", new BiportalStub(), UserRoleMgrSynchronismInterface.class);
		hessian(server, "/dosp/callDosp", new DospStub(), CallDosp.class);
		hessian(server, "/sso/service/dbpRemotePassiveService", new PassiveServiceStub(), DbpRemotePassiveService.class);
		server.createContext("/sso/json", new SsoJsonStub());
		SsoAuthStub sso = new SsoAuthStub();
		server.createContext("/sso/auth", sso);
		server.createContext("/sso/login", sso);
		server.createContext("/SysManage", new OrgStub());
		server.start();
		return server;
	}

	/** 把一个 Hessian 服务挂到 path 上 */
	static void hessian(HttpServer server, String path, Object service, Class<?> api) {
		final HessianSkeleton skeleton = new HessianSkeleton(service, api);
		server.createContext(path, exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "application/x-hessian");
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				skeleton.invoke(exchange.getRequestBody(), out);
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
	}

	/** 请求参数（查询串） */
	static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> map = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	static void reply(HttpExchange exchange, int code, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + ";charset=UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}

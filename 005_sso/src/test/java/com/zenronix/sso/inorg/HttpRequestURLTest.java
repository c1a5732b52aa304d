/*
 * Checks that writeTreeHtml copies a backend page even when the backend sends no Set-Cookie, and
 * that it then stores nothing under Const.INORGSESSION.
 */
package com.zenronix.sso.inorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class HttpRequestURLTest {

	@Test
	public void aBackendThatSetsNoCookieIsStillRead() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler sets no Set-Cookie header, which is the case under test.
		server.createContext("/", exchange -> {
			byte[] page = "<ul></ul>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		server.start();
		final Map<Object, Object> attributes = new HashMap<Object, Object>();
		// Session proxy: getAttribute reads the map, and every other method is taken as put of its
		// first two arguments, which covers setAttribute.
		final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpSession.class },
				(proxy, method, args) -> method.getName().equals("getAttribute") ? attributes.get(args[0]) : attributes.put(args[0], args[1]));
		// Request proxy: getSession gives the fake session, and every other method returns an
		// empty string, which suits only String-returning methods.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class },
				(proxy, method, args) -> method.getName().equals("getSession") ? session : "");
		try {
			HttpRequestURL http = HttpRequestURL.getInstance();
			StringWriter page = new StringWriter();
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/SysManage";
			http.writeTreeHtml(request, new PrintWriter(page), http.getUrlConnection(request, url, Collections.singletonMap("command", "GET_ROOT")));
			assertEquals(String.format("<ul></ul>%n"), page.toString());
			// The backend sent no cookie, so nothing is kept for later requests.
			assertNull(attributes.get(Const.INORGSESSION));
		} finally {
			server.stop(0);
		}
	}
}

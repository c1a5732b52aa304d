/*
 * Serves a three-line page from a local HttpServer and checks that writeLoadHtml sends the session
 * id as a JSESSIONID cookie and rewrites the page it reads.
 */
package com.zenronix.sso.agent;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;

import org.junit.Test;

public class HttpRequestURLTest {

	@Test
	public void writeLoadHtmlRewritesThePrefixTheNinthArgumentAndDropsButtons() throws Exception {
		final String[] cookie = new String[1];
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			cookie[0] = exchange.getRequestHeaders().getFirst("Cookie");
			byte[] page = ("<a href=\"http://crm.example:7001/CrmWeb/view.do\">view</a>\n"
					+ "show(1,2,3,4,5,6,7,8,'save');\n"
					+ "<input class=\"button\" value=\"save\">\n").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		server.start();
		try {
			HttpRequestURL agent = HttpRequestURL.getInstance();
			StringWriter page = new StringWriter();
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/CrmWeb/view.do";
			agent.writeLoadHtml("http://crm.example:7001/CrmWeb", new PrintWriter(page), agent.getUrlConnection(url, "abc"), "/agent");
			assertEquals("JSESSIONID=abc", cookie[0]);
			// The CRM prefix becomes /agent, the ninth show argument is emptied, and the button
			// line is reduced to an empty line; %n matches the line separator that ends each
			// written line.
			assertEquals(String.format("<a href=\"/agent/view.do\">view</a>%nshow(1,2,3,4,5,6,7,8,'');%n%n"), page.toString());
		} finally {
			server.stop(0);
		}
	}
}

package webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenronix.sso.request.XMLMsg;
import com.zenronix.sso.system.SystemConfig;
import com.zenronix.sso.util.SysPrivilegeManageTool;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.StubServer;

/** The module's own web.xml in embedded Jetty, against the stand-in server. */
public class WebAppTest {

	private static HttpServer standIn;
	private static Server jetty;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		standIn = StubServer.start(8090);
		// Port 0 lets the operating system pick a free port; the real number is known only after
		// start, so it is read there.
		jetty = new Server(0);
		// The resource base is a relative path, so the test must run with the module directory as
		// the working directory.
		WebAppContext context = new WebAppContext("src/main/webapp", "/");
		// With parent-loader priority, classes on the test classpath, such as SystemConfig, are
		// loaded before the web app's own.
		context.setParentLoaderPriority(true);
		jetty.setHandler(context);
		jetty.start();
		base = "http://localhost:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		jetty.stop();
		standIn.stop(0);
	}

	/**
	 * Each call builds a fresh client with its own CookieManager, so no session carries over
	 * between calls. NORMAL follows the 302s; NEVER returns them so that Location can be checked.
	 */
	private static HttpClient browser(HttpClient.Redirect redirect) {
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(redirect).build();
	}

	private static HttpResponse<String> get(HttpClient browser, String path) throws Exception {
		return browser.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static String sid(String userid) {
		return SysPrivilegeManageTool.getInstance().getLoginStr(userid, "101");
	}

	@Test
	public void aFreshSidSignsInAndTheSessionOpensTheMainPage() throws Exception {
		// Because redirects are followed, page.uri() is the final address after sign-in, which
		// must be the configured main page.
		HttpResponse<String> page = get(browser(HttpClient.Redirect.NORMAL), "/sso?sid=" + sid("1001"));
		assertEquals(SystemConfig.getConfigValue("main-url"), page.uri().getPath());
		assertTrue(page.body(), page.body().contains("欢迎"));
	}

	@Test
	public void signingInStartsANewSession() throws Exception {
		// The same check runs for the sign-in path and for a protected page that carries a sid.
		for (String path : new String[] { "/sso?sid=", "/main/index.html?sid=" }) {
			CookieManager cookies = new CookieManager();
			HttpClient browser = HttpClient.newBuilder().cookieHandler(cookies).followRedirects(HttpClient.Redirect.NORMAL).build();
			get(browser, "/main/index.html");
			String before = cookies.getCookieStore().getCookies().toString();
			assertTrue(get(browser, path + sid("1001")).body().contains("欢迎"));
			// A changed cookie list shows that signing in issued a new session rather than reusing
			// the old one.
			assertNotEquals(before, cookies.getCookieStore().getCookies().toString());
		}
	}

	@Test
	public void anEmptyStaleOrUnknownUsersSidGoesBackToLogin() throws Exception {
		String stale = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 13 * 3600 * 1000L));
		String[] sids = { "", XMLMsg.encrypt(SystemConfig.getConfigValue("key"), "1001;" + stale), sid("9999") };
		for (String sid : sids) {
			HttpResponse<String> answer = get(browser(HttpClient.Redirect.NEVER), "/sso?sid=" + sid);
			assertEquals(302, answer.statusCode());
			assertEquals(SystemConfig.getConfigValue("login-url"), answer.headers().firstValue("Location").get());
		}
	}

	@Test
	public void urlFilterLetsInOnlyUsersWithTheFunction() throws Exception {
		assertTrue(get(browser(HttpClient.Redirect.NEVER), "/main/index.html?sid=" + sid("1001")).body().contains("欢迎"));
		assertTrue(get(browser(HttpClient.Redirect.NEVER), "/main/index.html?sid=" + sid("1002")).body().contains("没有权限"));
		String anonymous = get(browser(HttpClient.Redirect.NEVER), "/main/index.html").body();
		assertTrue(anonymous, anonymous.contains("没有登录") && anonymous.contains(SystemConfig.getConfigValue("login-url")));
		assertTrue(get(browser(HttpClient.Redirect.NEVER), "/main/index.html?sid=" + sid("9999")).body().contains("没有登录"));
	}

	@Test
	public void theOrgTreeLinksBackIntoTheWebAppAndItsChildrenFollow() throws Exception {
		// One browser is shared so the child request runs in the same session as the root request.
		HttpClient browser = browser(HttpClient.Redirect.NEVER);
		String roots = get(browser, "/jsp/inOrg/InOrgTVAction.do?command=GET_ROOT").body();
		assertTrue(roots, roots.contains("<a href=\"/jsp/inOrg/InOrgTVAction.do?command=get_child&id=100\">合肥分公司</a>"));
		assertTrue(roots, roots.contains("href=\"" + SystemConfig.getConfigValue("org-url") + "/css/tree.css\""));
		String children = get(browser, "/jsp/inOrg/InOrgTVAction.do?command=get_child&id=100").body();
		assertTrue(children, children.contains("市场部") && children.contains("网络部") && !children.contains("综合部"));
		// Encoding keeps "&" inside the name value instead of letting it split the query into two
		// parameters.
		String named = get(browser(HttpClient.Redirect.NEVER), "/jsp/inOrg/InOrgTVAction.do?command=GET_ROOT&name="
				+ URLEncoder.encode("研发&测试", StandardCharsets.UTF_8)).body();
		assertTrue(named, named.contains("合肥分公司"));
	}
}

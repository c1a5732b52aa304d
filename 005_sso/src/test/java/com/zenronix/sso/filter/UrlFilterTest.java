/*
 * Checks UrlFilter.pass against a single allowed resource, with a URL and request parameters.
 */
package com.zenronix.sso.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class UrlFilterTest {

	/**
	 * params are name, value pairs; each value becomes a one-element array, the shape of a servlet
	 * parameter map.
	 */
	private static boolean pass(String resource, String url, String... params) {
		Map<String, String[]> map = new HashMap<String, String[]>();
		for (int i = 0; i < params.length; i += 2) {
			map.put(params[i], new String[] { params[i + 1] });
		}
		return new UrlFilter().pass(Collections.singleton(resource), url, map);
	}

	@Test
	public void aStarResourceLetsInEveryUrlUnderItsPrefix() {
		assertTrue(pass("/report/*", "/report/list.html"));
		assertTrue(pass("/report/*", "/REPORT/"));
		assertFalse(pass("/report/*", "/main/index.html"));
	}

	@Test
	public void queryParametersOfAResourceMustMatchTheRequest() {
		assertTrue(pass("/main/index.html", "/main/index.html", "sid", "x"));
		assertFalse(pass("/main/other.html", "/main/index.html"));
		// A query parameter in the resource must match the request's value, ignoring case, but the
		// request still passes when it lacks that parameter.
		assertTrue(pass("/a.do?command=view", "/a.do", "command", "VIEW"));
		assertFalse(pass("/a.do?command=view", "/a.do", "command", "edit"));
		assertTrue(pass("/a.do?command=view", "/a.do"));
	}
}

/*
 * Checks isvalidate against function codes held in a faked session, and that getPrivilgeSet
 * gathers the codes into a set.
 */
package com.zenronix.sso.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenronix.sso.delegate.AuthContext;
import com.zenronix.sso.filter.UrlFilter;
import com.zenronix.sso.vo.FunctionVO;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class PrivilegeTest {

	/**
	 * Builds FunctionVO objects that carry only a code.
	 */
	private static List functions(String... codes) {
		FunctionVO[] functions = new FunctionVO[codes.length];
		for (int i = 0; i < codes.length; i++) {
			functions[i] = new FunctionVO();
			functions[i].setCode(codes[i]);
		}
		return Arrays.asList(functions);
	}

	/** a request whose session holds privilege, or that has no session when privilege is null */
	private static HttpServletRequest request(final List privilege) {
		ClassLoader loader = PrivilegeTest.class.getClassLoader();
		// The session proxy answers every method with the list, and the request proxy answers
		// every method with the session, so getSession gives it or null.
		final Object session = privilege == null ? null
				: Proxy.newProxyInstance(loader, new Class[] { HttpSession.class }, (proxy, method, args) -> privilege);
		return (HttpServletRequest) Proxy.newProxyInstance(loader, new Class[] { HttpServletRequest.class },
				(proxy, method, args) -> session);
	}

	@Test
	public void isvalidateLooksForTheCodeInTheSessionPrivileges() {
		SysPrivilegeManageTool tool = SysPrivilegeManageTool.getInstance();
		// contrel is static and shared: with 0 a request without a session passes, with 1 it
		// fails, so each value must be set before the checks that rely on it.
		UrlFilter.contrel = "0";
		assertTrue(tool.isvalidate(request(null), "F001"));
		UrlFilter.contrel = "1";
		assertFalse(tool.isvalidate(request(null), "F001"));
		// An empty code fails even when privileges are present, and an empty privilege list fails
		// for any code.
		assertFalse(tool.isvalidate(request(functions("F001")), ""));
		assertFalse(tool.isvalidate(request(functions()), "F001"));
		assertTrue(tool.isvalidate(request(functions("F002", "F001")), "F001"));
		assertFalse(tool.isvalidate(request(functions("F002")), "F001"));
	}

	@Test
	public void getPrivilgeSetHoldsTheCodes() {
		// Duplicate codes collapse into one set entry.
		assertEquals(new HashSet<String>(Arrays.asList("F001", "F002")), AuthContext.getPrivilgeSet(functions("F001", "F002", "F001")));
	}
}

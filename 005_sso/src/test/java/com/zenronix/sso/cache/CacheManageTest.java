/*
 * Checks that CacheManage keeps a privilege under its code, gives null for an unknown code, and
 * that list lookup keeps input order with null for each miss.
 */
package com.zenronix.sso.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zenronix.sso.vo.PrivilegeVO;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CacheManageTest {

	@Test
	public void privilegesAreKeptByCodeAndAMissGivesNull() {
		// Singleton, so entries put here stay for later tests in the same run.
		CacheManage cache = CacheManage.getInstance();
		PrivilegeVO privilege = new PrivilegeVO();
		privilege.setPrivilegeCode("F001");
		privilege.setUrl("/main/index.html");
		cache.putPrivilege(privilege);
		assertSame(privilege, cache.getPrivilege("F001"));
		assertNull(cache.getPrivilege("F999"));
		List list = cache.getPrivilegeList(Arrays.asList("F999", "F001"));
		assertEquals(Arrays.asList(null, privilege), list);
	}
}

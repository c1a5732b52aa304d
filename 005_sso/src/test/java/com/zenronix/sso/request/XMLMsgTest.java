/*
 * Checks xmlToList through RoleXml, a concrete XMLMsg, turning each function element under the
 * root into a FunctionVO.
 */
package com.zenronix.sso.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenronix.sso.vo.FunctionVO;

import java.util.List;

import org.junit.Test;

public class XMLMsgTest {

	@Test
	public void xmlToListMakesOneBeanPerNamedElement() throws Exception {
		// The menu element is skipped, and the other element has no matching property, so it is
		// ignored.
		String xml = "<functions><function><code>F1</code><url>/a</url><other>x</other></function>"
				+ "<menu><code>M1</code></menu><function><code>F2</code></function></functions>";
		List list = new RoleXml().xmlToList(xml, FunctionVO.class, "function");
		assertEquals(2, list.size());
		assertEquals("F1", ((FunctionVO) list.get(0)).getCode());
		assertEquals("/a", ((FunctionVO) list.get(0)).getUrl());
		assertEquals("F2", ((FunctionVO) list.get(1)).getCode());
		// The second function has no url child, so url stays null.
		assertNull(((FunctionVO) list.get(1)).getUrl());
	}
}

package com.zenronix.sso.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import net.sf.ezmorph.bean.MorphDynaBean;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandIn;

public class CommonServiceTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	private static MorphDynaBean first(MorphDynaBean response, String serviceCd) {
		return (MorphDynaBean) ((List) response.get("RESPONSES-" + serviceCd)).get(0);
	}

	@Test
	public void logonAnswersTheUserOfAKnownToken() throws Exception {
		MorphDynaBean response = CommonService.logon("token-1002");
		assertEquals("0", response.get("RETURN_CD"));
		assertEquals("1002", first(response, "SYS_LOGON_AUTH").get("USER_ID"));
	}

	@Test
	public void logonRefusesAnUnknownToken() throws Exception {
		MorphDynaBean response = CommonService.logon("token-9999");
		assertTrue(!"0".equals(response.get("RETURN_CD")));
		assertTrue(((List) response.get("RESPONSES-SYS_LOGON_AUTH")).isEmpty());
	}

	@Test
	public void getApplicationIsAskedOnceThenTakenFromTheCache() throws Exception {
		Map application = CommonService.getApplication("551", "/crm", "102");
		assertEquals("http://localhost:8080/crm", application.get("APP_URL"));
		assertSame(application, CommonService.getApplication("551", "/crm", "102"));
		assertNull(CommonService.getApplication("551", "/crm", "999"));
	}

	@Test
	public void getEmpeeOtherDataAnswersTheEmployee() throws Exception {
		MorphDynaBean employee = first(CommonService.getEmpeeOtherData("551", 1001L), "20017");
		assertEquals("市场部", employee.get("ORG_NAME"));
	}
}

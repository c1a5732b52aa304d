package stubs;

import static org.junit.Assert.assertEquals;

import com.zenronix.sso.request.MenuXml;
import com.zenronix.sso.request.SSORequest;
import com.zenronix.sso.system.SystemConfig;
import com.zenronix.sso.vo.FunctionVO;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SsoAuthTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void menuXmlThroughSSORequestReturnsTheUsersMenus() {
		MenuXml menu = new MenuXml();
		menu.setAppId(SystemConfig.getConfigValue("appid"));
		menu.setKey(SystemConfig.getConfigValue("key"));
		menu.setUserId("1001");
		List list = new SSORequest().getDataResult(menu, FunctionVO.class);
		assertEquals(2, list.size());
		assertEquals("M001", ((FunctionVO) list.get(0)).getCode());
		assertEquals("/jsp/inOrg/InOrgTVAction.do?command=GET_ROOT", ((FunctionVO) list.get(1)).getUrl());
	}
}

package com.zenronix.sso.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Test;

public class Spc2JsonTest {

	@Test
	public void aBuiltRequestParsesWithItsValues() {
		StringBuffer json = new StringBuffer();
		Spc2Json.buildStart(json, 7L, "20016", "SECURITY", "SSO", "1.0", "", "", "");
		Spc2Json.buildContentStart(json, Spc2Json.REQUEST, ",", "DEFAULT");
		Spc2Json.buildProperties(json, null, "APP_ID", "101");
		Spc2Json.buildProperties(json, ",", "EMPEE_ID", 1001L);
		Spc2Json.buildProperties(json, ",", "RESULT_DESC", "工号 \"1001\" 不存在\r\n见 C:\\sso");
		Spc2Json.buildContentEnd(json);
		Spc2Json.buildEnd(json);
		JSONObject parsed = JSONObject.fromObject(json.toString());
		assertEquals("7", parsed.getString("MSG_ID"));
		assertEquals("20016", parsed.getString("SERVICE_CD"));
		JSONObject request = parsed.getJSONArray("REQUESTS-DEFAULT").getJSONObject(0);
		assertEquals("101", request.getString("APP_ID"));
		assertEquals("1001", request.getString("EMPEE_ID"));
		assertEquals("工号 \"1001\" 不存在\r\n见 C:\\sso", request.getString("RESULT_DESC"));
	}

	@Test
	public void parseJSONObjectTurnsNestedArraysIntoListsOfMaps() {
		Map map = Spc2Json.parseJSONObject(JSONObject.fromObject("{\"A\":\"1\",\"L\":[{\"B\":\"2\",\"M\":[{\"C\":\"3\"}]}]}"));
		assertEquals("1", map.get("A"));
		Map inner = (Map) ((List) map.get("L")).get(0);
		assertEquals("2", inner.get("B"));
		assertEquals("3", ((Map) ((List) inner.get("M")).get(0)).get("C"));
	}

	@Test
	public void toJsonStringWritesNullAsEmptyAndDropsQuotes() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("N", null);
		assertEquals("{\"N\":\"\"}", Spc2Json.toJsonString(map));
		map.put("N", "say \"hi\"\r");
		assertEquals("{\"N\":\"say hi\"}", Spc2Json.toJsonString(map));
		map.put("N", "a\r");
		assertEquals("[{\"N\":\"a\\u000d\"},{\"N\":\"a\\u000d\"}]", Spc2Json.toJsonString(Arrays.<Map>asList(map, map)));
		map.put("N", "C:\\sso\t1\n2");
		assertEquals("C:\\sso\t1\n2", JSONObject.fromObject(Spc2Json.toJsonString(map)).getString("N"));
	}
}

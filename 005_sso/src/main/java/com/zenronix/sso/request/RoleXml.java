/*
 * Requests a user's role functions and decodes the reply. getRequestHeader puts the DES-encrypted
 * user id and type=role into the query string. decodeBody decrypts the envelope's BODY text with
 * the same key and maps each "function" element into the given class, while encodeBody returns
 * null.
 */
package com.zenronix.sso.request;

import com.zenronix.sso.security.DES;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class RoleXml extends XMLMsg {
	private String userId;
	private String key;
	private String appId;

	/**
	 * 解析xml
	 * 
	 * @param desSceret
	 * @param classz
	 */
	public List decodeBody(String desSceret, Class classz) {
		Document doc = null;
		// Starts as an empty list, so any failure before xmlToList assigns a result returns an
		// empty list, not null.
		List list = new ArrayList();
		try {
			// 解析时禁止外部实体
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = reader.read(new StringReader(desSceret));
			Element root = doc.getRootElement();
			Element body = root.element("BODY");
			String encodexml = body.getText();
			String xml = decrypt(key, encodexml);
			// The decrypted XML is printed to standard output on every call.
			System.out.println(xml);
			list = xmlToList(xml, classz, "function");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	public String encodeBody() {
		
		return null;
	}

	public String getRequestHeader() {
		DES des = DES.init(key);
		String encode = "";
		try {
			encode = DES.byteArr2HexStr(des
					.encryptStr(String.valueOf(userId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "?appid=" + appId + "&type=role&str=" + encode + "&time=" + System.currentTimeMillis();
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}

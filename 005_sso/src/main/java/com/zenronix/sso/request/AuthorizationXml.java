/*
 * Decodes authorization data from a DES-protected XML envelope and builds the query string used to
 * request it. decodeBody(String) parses the envelope and decrypts the BODY text with the key field
 * via XMLMsg's decrypt. It then maps the result to an Authorization through an XStream instance
 * limited to an allow-list of types. getRequestHeader encrypts the employee id with the same key,
 * so key must be set before either call.
 */
package com.zenronix.sso.request;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.zenronix.sso.security.DES;
import com.zenronix.sso.vo.Authorization;

import java.io.StringReader;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class AuthorizationXml extends XMLMsg {
	private String appid;
	private String key;
	private String empeeId;
	
	/**
	 * Always returns null. SSORequest.getDataResult calls this two-argument form, so passing it an
	 * AuthorizationXml yields null rather than a list.
	 */
	public List decodeBody(String desSceret,Class classz){
		return null;
	}
	public Authorization decodeBody(String desSceret){
		Document doc = null;
		Authorization auth=null;
		try {
			// 解析时禁止外部实体
			SAXReader reader = new SAXReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = reader.read(new StringReader(desSceret));
			Element root = doc.getRootElement();
			// The element is matched by its exact upper-case name. If it is missing, body is null,
			// the next line throws, and the method returns null after printing the trace.
			Element body = root.element("BODY");
			String encodexml = body.getText();
			String xml = decrypt(key,encodexml);
			XStream xstream = createAuthXStream();
			auth = (Authorization) xstream.fromXML(xml);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return auth;
	}
	private static XStream createAuthXStream() {
		XStream xstream = new XStream();
		// NONE first clears every permission, so only the types granted below can be instantiated
		// from the decrypted XML.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { String.class, Date.class, Authorization.class });
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		String name = Authorization.class.getName();
		// Allows every class directly in Authorization's own package. For
		// com.zenronix.sso.vo.Authorization the pattern is "com.zenronix.sso.vo.*".
		xstream.allowTypesByWildcard(new String[] { name.substring(0, name.lastIndexOf('.')) + ".*" });
		// The alias maps a root element named auth to Authorization.
		xstream.alias("auth", Authorization.class);
		return xstream;
	}
	public String encodeBody(){
		return null;
	}
	public String getRequestHeader(){
		DES des = DES.init(key);
		String encode = "";
		try {
			// String.valueOf turns a null id into the text "null", which is then encrypted. If
			// encryption throws, str is sent empty.
			encode = DES.byteArr2HexStr(des.encryptStr(String.valueOf(empeeId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Hex cipher text needs no URL encoding. The trailing millisecond time makes every request
		// URL distinct.
		return "?appid=" + appid + "&type=auth&str=" + encode + "&time=" + System.currentTimeMillis();
		
	}
	public String getAppid() {
		return appid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getEmpeeId() {
		return empeeId;
	}
	public void setEmpeeId(String empeeId) {
		this.empeeId = empeeId;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * Runs the decrypt-and-map steps of decodeBody on an embedded hex string and prints a
	 * separator once mapping succeeds.
	 */
	public static void main(String[] args) {
		Authorization auth = null;
		try {
			String xml = "11cc4f00e1f20e9a4d4ca0e52056114224b9545aef7da34cc47b8ba5cbb00490e60fbbe398e1de5f2f0abe3cb37f1899c13efc2eb600cd7391f708373ed363b79b923c580ea018ad653f0a43d59e9eef70903724f386e79e8acbd746ee98cbec399bc81a7c5f8661fdc5a6ba00c4780fce624c2fca643b29d5bbb08a3c9e33b76a30eedf72cc1fc6ba69769188b418f2de28646586ab980228f369c6bddfc3cdeeed11510c428e6d15e0ca4c69a3bfc75c8ba696eb299c0ba2e2b6ef4ccf6863cf9272a5adb12f6deca484d000b0ebd9ce3397cca13150c64138b0850f0ed3e8d17d048c89afdf91fafc344801377d5407e14ff01070776368aab5ed6c36b09f17faaa281f057a7f8d09ce7acd320b9ada37f5dd441c3029b805f1ccecd3b39176ef48d902d6fcc8e85629ccddfeb3095468b7c4176b6b8231ce8c31447c725cc2715443669de2f723bd78330069309149a1da679b43600f8b7863c54a3151af8fc39f5bc9b28861d718530a413eede611858753d43b3fe73332fc7ed5d281405fc7a7c904b61cd31004cd630617fbe4e254a050e264e042eafa7214be6080897d3c2afd09efbb6a6f14608cf8db6ccfc209c695d3f26a908a009f76e208e4432fe314c66739fafc1004cd630617fbe4380c04303bed18c29f7323f8b3c4889b7f51c08004bdefae164f7da240402e609140ca30a7a9de99a8f45541714707160713228e666a08aaed5e9bc0a2326efaf2036440aa675e119f852419b6231e81ded192d0ea2c28425bb066bb5e7b38f6c50482003b8a24bbe7cabeefffa674c858ba5fd0fcdfe8ab7ab17a14d3d09c7054c17629173fe92683f14cd6afbddd4c5d047662631f3795ed127e82e3860976bbbd6d162e3e19abea3b4a4e20b2f5d97c7e0036b25930dbf7322e06be3de4aa3bb9647f3053cb762db4e6b5fc8b65a2b5deaad4253cc632c72488004b8332d4b1df13ba52999beb87c81c7a22cf3322b4ef283c15393920d29643ff2314f74d1be4c89478a4ff9933d099aec77c47991bfa4d90ffbfd8f0cf955aad8f34cd644a80b7370556d30e";
		xml = decrypt("YOUR_DES_KEY", xml);
			XStream xstream = createAuthXStream();
			auth = (Authorization) xstream.fromXML(xml);
			System.out.println("---------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

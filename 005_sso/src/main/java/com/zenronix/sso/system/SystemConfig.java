/*
 * Parses sso-config.xml from the classpath on the first lookup and keeps the document in a static
 * field. Each getConfigValue then walks from the root, one child name at a time.
 */
package com.zenronix.sso.system;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 读取 classpath 上的 sso-config.xml（只读一次）
 */
public class SystemConfig {

	private static Document doc;

	/**
	 * 根元素下 path 处元素的文本，如 "s101/key" 是 &lt;s101&gt; 里的 &lt;key&gt;；没有时返回 null
	 */
	public static String getConfigValue(String path) {
		Element element = getDocument().getRootElement();
		String[] names = path.split("/");
		// element(name) takes the first child with that name; the loop stops at the first missing
		// step, which then gives null.
		for (int i = 0; i < names.length && element != null; i++) {
			element = element.element(names[i]);
		}
		return element == null ? null : element.getTextTrim();
	}

	private static synchronized Document getDocument() {
		if (doc == null) {
			try {
				// 解析时禁止外部实体
				SAXReader reader = new SAXReader();
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				InputStream in = SystemConfig.class.getClassLoader().getResourceAsStream("sso-config.xml");
				doc = reader.read(in);
				in.close();
			} catch (Exception e) {
				// Any exception here, a missing file included, comes out as IllegalStateException;
				// when the read fails, doc stays null and the next lookup tries again.
				throw new IllegalStateException("sso-config.xml 读取失败", e);
			}
		}
		return doc;
	}
}

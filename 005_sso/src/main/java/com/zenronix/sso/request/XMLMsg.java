/*
 * Base for SSO request messages. Subclasses build the request header and body and decode bodies
 * into bean lists. This class supplies DES encryption to and from hex strings, XML-to-bean mapping
 * and document-to-string output. For the same key, encrypt and decrypt undo each other.
 */
package com.zenronix.sso.request;

import com.zenronix.sso.security.DES;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * SSO 请求报文的基类：请求头、报文体的生成与解析，DES 加解密
 */
public abstract class XMLMsg {

	public abstract List decodeBody(String desSceret, Class classz);

	public abstract String encodeBody();

	public abstract String getRequestHeader();

	/**
	 * 解密：16进制密文按 key 解密成字符串
	 */
	public static String decrypt(String key, String hex) throws Exception {
		// The hex text is turned back into bytes before decryption; any exception from DES reaches
		// the caller.
		return DES.init(key).decryptStr(DES.hexStr2ByteArr(hex));
	}

	/**
	 * 加密：字符串按 key 加密成16进制密文
	 */
	public static String encrypt(String key, String text) throws Exception {
		return DES.byteArr2HexStr(DES.init(key).encryptStr(text));
	}

	/**
	 * 每个名为 name 的元素生成一个 classz 对象，其子元素按同名属性赋值
	 */
	public List xmlToList(String xml, Class classz, String name) throws Exception {
		// 解析时禁止外部实体
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = reader.read(new StringReader(xml));
		// Bean properties are read once per call, then scanned for every child element.
		PropertyDescriptor[] props = Introspector.getBeanInfo(classz).getPropertyDescriptors();
		List list = new ArrayList();
		// Only direct children of the root with this name become beans; other elements, such as a
		// sibling menu element, are skipped.
		for (Iterator it = doc.getRootElement().elementIterator(name); it.hasNext();) {
			Element element = (Element) it.next();
			// classz needs a public no-argument constructor; properties with no matching child
			// keep what it gives them, e.g. null.
			Object vo = classz.newInstance();
			for (Iterator children = element.elementIterator(); children.hasNext();) {
				Element child = (Element) children.next();
				for (int i = 0; i < props.length; i++) {
					// Names must match exactly, case included; a child without a writable property
					// of that name is ignored. Its untrimmed text is passed as a String, so a
					// setter taking another type makes invoke throw.
					if (props[i].getName().equals(child.getName()) && props[i].getWriteMethod() != null) {
						props[i].getWriteMethod().invoke(vo, new Object[] { child.getText() });
					}
				}
			}
			list.add(vo);
		}
		return list;
	}

	/**
	 * 按 encoding 输出 xml 字符串
	 */
	public String getXMLStr(Document doc, String encoding) {
		OutputFormat format = OutputFormat.createCompactFormat();
		format.setEncoding(encoding);
		StringWriter out = new StringWriter();
		try {
			XMLWriter writer = new XMLWriter(out, format);
			writer.write(doc);
			writer.close();
		} catch (IOException e) {
			// A write error is printed, and whatever had been written so far is returned.
			e.printStackTrace();
		}
		return out.toString();
	}
}

/*
 * Looks up one classpath resource across two class loaders and returns its stream, which the
 * caller must close.
 */
package com.zenronix.sso.utils;

import java.io.InputStream;

/**
 * classpath 资源读取
 */
public class ClassHelper {

	/**
	 * 先从线程上下文类加载器取资源，取不到再从本类的加载器取；都没有时返回 null
	 */
	public static InputStream getResourceAsStream(String name) {
		InputStream in = null;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null) {
			in = loader.getResourceAsStream(name);
		}
		// Also taken when a context loader exists but lacks the resource.
		if (in == null) {
			in = ClassHelper.class.getClassLoader().getResourceAsStream(name);
		}
		return in;
	}
}

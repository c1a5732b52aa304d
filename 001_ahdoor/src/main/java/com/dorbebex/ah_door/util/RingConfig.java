/*
 * Loads ring.properties from the classpath on the first lookup and answers every later key from
 * that same cached Properties object.
 */
package com.dorbebex.ah_door.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 classpath 上的 ring.properties，只读一次
 */
public class RingConfig {

	private static Properties properties;

	public static synchronized String getProperty(String key) {
		// Set only once: if the file is missing or fails to load, properties stays empty or
		// partial, and those keys give null.
		if (properties == null) {
			properties = new Properties();
			InputStream in = RingConfig.class.getClassLoader().getResourceAsStream("ring.properties");
			try {
				if (in != null) {
					properties.load(in);
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return properties.getProperty(key);
	}
}

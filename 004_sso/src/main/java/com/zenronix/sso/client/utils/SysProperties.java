/*
 * Holds configuration loaded from an XML properties file into one static Properties; the first
 * lookup on an empty set loads classpath:sso.client.config.xml.
 */
package com.zenronix.sso.client.utils;

import com.zenronix.sso.utils.ClassHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

public class SysProperties {
	private static Properties properties = new Properties();

	public static String getProperty(String key) {
		return getProperties().getProperty(key);
	}

	private static Properties getProperties() {
		if(properties.isEmpty()){
			init("classpath:sso.client.config.xml");
		}
		return properties;
	}
	
	public static void init(String file) {
		InputStream in=null;
		try {
			// Strips the 10-character "classpath:" or 5-character "file:" prefix; any other prefix
			// throws a RuntimeException that the catches below do not handle.
			if(file.startsWith("classpath:")){
				in=ClassHelper.getResourceAsStream(file.substring(10));
			}else if(file.startsWith("file:")){
				in=new FileInputStream(file.substring(5));
			}else{
				throw new RuntimeException("资源路径格式不正确:"+file);
			}
			// Load failures are only printed, leaving the set empty so the next getProperty tries
			// the classpath file again.
			properties.loadFromXML(in);
		} catch (InvalidPropertiesFormatException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if(in!=null) in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void destroy(){
		properties.clear();
	}

}

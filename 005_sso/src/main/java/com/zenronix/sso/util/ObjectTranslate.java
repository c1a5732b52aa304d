/*
 * Turns each row of a JDBC ResultSet into a new instance of a given bean class. For every column,
 * transRs2Iterator looks for a bean property whose name equals the column name ignoring case. It
 * asks getValue to read the column as that property's type, then calls the setter unless the value
 * is null or an empty string. Columns with no matching writable property are skipped, and
 * unmatched properties keep their defaults.
 */
package com.zenronix.sso.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

public class ObjectTranslate {
	
	/**
	 *  功 能：通过resultset获得对应的VO列表
	 */
	public static List transRs2Iterator(ResultSet rs,Class cls){
		// The class needs a public no-argument constructor; an exception at any point stops
		// reading, and the rows converted so far are returned.
		List voList=new ArrayList();
		try {
			PropertyDescriptor[] props = Introspector.getBeanInfo(cls).getPropertyDescriptors();
			Method   setMethod = null;
			ResultSetMetaData rsmd = rs.getMetaData();
			String currentKey = null;
			// Reused as the one-element argument array for every setter call.
			Object[] currentValue = new Object[1];
			String currentAttribute = null;
			Class currentAttributeType = null;
			Object currentVO= null;
			while (rs.next()) {
				currentVO=cls.newInstance();
				int count = rsmd.getColumnCount();
			    for (int i = 1; i <= count; i++) {
			    	// 获取当前DB列名
			    	currentKey = rsmd.getColumnName(i);
			    	//获取当前列数据类型
			        int currentType=rsmd.getColumnType(i);
			        for(int j=0,length=props.length;j<length;j++) {
			        	//如果VO中的字段和DB字段相同,就取出VO属性名称和类型
			        	 currentAttribute = props[j].getName();
			             currentAttributeType = props[j].getPropertyType();
			             
			             // Names must match apart from case, so column USER_NAME fills a property
			             // named user_name but not userName.
			             if(!currentKey.equalsIgnoreCase(currentAttribute)) {
			            	 continue;
			             }
			             setMethod = props[j].getWriteMethod();
			             //get current field value
			             if (setMethod != null) {
			            	 currentValue[0] = getValue(currentAttributeType,rs,currentKey,currentType);
            		
			            	 if(currentValue[0] != null && !"".equals(currentValue[0])) {
			            		 setMethod.invoke(currentVO,currentValue);
			            	 }
			             }
			             // Stops at the first matching property, so each column sets at most one
			             // property.
			             break;
			        }
		         }
		         voList.add(currentVO);
		     }
		     return voList;
    	} catch (Exception e) {
    			e.printStackTrace();
    	}
    	return voList;
    }

	/**
	 * Numeric types are parsed from getString, so a NULL or non-numeric value throws inside the
	 * try and null is returned, leaving the property unset; e.g. "12.5" for an int property gives
	 * null.
	 */
	private static Object getValue(Class type, ResultSet rs, String key, int currentType) {
		Object value=null;
		try{
			if(String.class.equals(type)){
				value=rs.getString(key);
			}else if(int.class.equals(type)){
				value=new Integer(rs.getString(key));
			}else if(Integer.class.equals(type)){
		    	if(rs.getString(key) == null){
					value = null;
				}else{
					value=new Integer(rs.getString(key));
				}
			}else if(long.class.equals(type)){
				value=new Long(rs.getString(key));
			}else if(Long.class.equals(type)){
		    	if(rs.getString(key) == null){
					value = null;
				}else{
					value=new Long(rs.getString(key));
				}

			}else if(float.class.equals(type)){
				value=new Float(rs.getString(key));
			}else if(Float.class.equals(type)){
				value=new Float(rs.getString(key));
			}else if(double.class.equals(type)){
				value=new Double(rs.getString(key));
			}else if(Double.class.equals(type)){
				value=new Double(rs.getString(key));
			}else if(Short.class.equals(type)){
				value=new Short(rs.getString(key));
			}else if(short.class.equals(type)){
				value=new Short(rs.getString(key));
			}else if(Byte.class.equals(type)){
				value=new Byte(rs.getString(key));
			}else if(byte.class.equals(type)){
				value=new Byte(rs.getString(key));
			}else if(Date.class.equals(type)){
				value=rs.getDate(key);
			}else if(java.util.Date.class.equals(type)){
				// java.util.Date properties receive a Timestamp, which is a subclass and so fits
				// the setter.
				value=rs.getTimestamp(key);
			}else if(Time.class.equals(type)){
				value=rs.getTime(key);
			}else if(BigDecimal.class.equals(type)){
				value=rs.getBigDecimal(key);
			}else if(boolean.class.equals(type)){
				value=new Boolean(rs.getBoolean(key));
			}else if(Blob.class.equals(type)){
				// Blob, Clob and Object properties are filled only when the column's SQL type
				// matches; otherwise null leaves them unset.
				if(java.sql.Types.BLOB == currentType){
					value = rs.getBlob(key);
				}else{
					value = null;
				}
			}else if(Clob.class.equals(type)){
				if(java.sql.Types.CLOB == currentType){
					value = rs.getClob(key);
				}else{
					value = null;
				}
			}else if(Object.class.equals(type)){
				if(java.sql.Types.JAVA_OBJECT == currentType){
					value = rs.getObject(key);
				}else{
					value = null;
				}
			}else{
				// Any other property type receives the column as a String.
				value=rs.getString(key);
			}
		}catch (Exception se) {
			se.printStackTrace();
		}
		return value;
	}

}

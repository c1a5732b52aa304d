package com.zenronix.sso.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * [json数据转换工具方法]
 */
public class Spc2Json {

	public static final String REQUEST  ="REQUESTS-";
	public static final String RESPONSES  ="RESPONSES-";


	/**
	 *
	 * @param strJSON json
	 * @param MSG_ID 消息编号
	 * @param SERVICE_CD 接口编码
	 * @param FROM 来源系统
	 * @param TO 去往系统
	 * @param VERSION 版号
	 * @param RECORD_TOTAL 总记录数
	 * @param CURRENT_PAGE 当前页号
	 * @param PAGE_SIZE 分页大小
	 * @return buffer流
	 */
	public static StringBuffer buildStart(StringBuffer strJSON,Long MSG_ID,String SERVICE_CD,String FROM,String TO,
										  String VERSION,String RECORD_TOTAL,String CURRENT_PAGE,String PAGE_SIZE){
		// The brace is left open; the caller appends more and closes it with buildEnd.
		strJSON.append("{");
		// The first property gets no prefix so the object does not start with a comma.
		buildProperties(strJSON,null,"MSG_ID",MSG_ID);
		buildProperties(strJSON,",","SERVICE_CD",SERVICE_CD);
		buildProperties(strJSON,",","FROM",FROM);
		buildProperties(strJSON,",","TO",TO);
		buildProperties(strJSON,",","TIME",System.currentTimeMillis());
		buildProperties(strJSON,",","VERSION",VERSION);
		buildProperties(strJSON,",","RECORD_TOTAL",RECORD_TOTAL);
		buildProperties(strJSON,",","CURRENT_PAGE",CURRENT_PAGE);
		buildProperties(strJSON,",","PAGE_SIZE",PAGE_SIZE);
		return strJSON;
	}

	/**
	 *
	 * @param strJSON json
	 * @param MSG_ID 消息号
	 * @param SERVICE_CD 接口编码
	 * @param FROM 来源系统
	 * @param TO 去往系统
	 * @param VERSION 版号
	 * @param RETURN_CD 返回编码
	 * @param RESULT_DESC 返回码描述
	 * @return buffer流
	 */
	public static StringBuffer buildResponsesStart(StringBuffer strJSON,Long MSG_ID,String SERVICE_CD,String FROM,String TO,
												   String VERSION,String RETURN_CD,String RESULT_DESC){
		strJSON.append("{");
		buildProperties(strJSON,null,"MSG_ID",MSG_ID);
		buildProperties(strJSON,",","SERVICE_CD",SERVICE_CD);
		buildProperties(strJSON,",","FROM",FROM);
		buildProperties(strJSON,",","TO",TO);
		buildProperties(strJSON,",","TIME",System.currentTimeMillis());
		buildProperties(strJSON,",","VERSION",VERSION);
		buildProperties(strJSON,",","RETURN_CD",RETURN_CD);
		buildProperties(strJSON,",","RESULT_DESC",RESULT_DESC);
		return strJSON;
	}

	/**
	 *
	 * @param strJSON json
	 * @param prix 前缀
	 * @param key key
	 * @param value value
	 * @return buffer流
	 */
	public static StringBuffer buildProperties(StringBuffer strJSON,String prix,String key,Object value){
		if(prix!=null){
			strJSON.append(prix);
		}
		// Every value is quoted, so numbers come out as strings, and a null value appends the text
		// null.
		strJSON.append("\"").append(key).append("\":\"").append(escape(String.valueOf(value))).append("\"");
		return strJSON;
	}

	/**
	 * 封装结束标记
	 * @param strJSON json
	 * @return buffer流
	 */
	public static StringBuffer buildEnd(StringBuffer strJSON){
		strJSON.append("}");
		return strJSON;
	}


	/**
	 * 构建开始标签
	 * @param strJSON  Json
	 * @param content 名称前缀
	 * @param prix 前缀
	 * @param name 拼接名称
	 * @return buffer流
	 */
	public static StringBuffer buildContentStart(StringBuffer strJSON,String content,String prix,String name){
		if(prix!=null){
			strJSON.append(prix);
		}
		// For example, content "REQUESTS-", prefix "," and name "X" append ,"REQUESTS-X":[{, which
		// buildContentEnd must close.
		strJSON.append("\"").append(content).append(name).append("\"").append(":[{");
		return strJSON;
	}

	/**
	 * 构建json尾部标签
	 * @param strJSON  Json
	 * @return buffer流
	 */
	public static StringBuffer buildContentEnd(StringBuffer strJSON){
		strJSON.append("}]");
		return strJSON;
	}

	/**
	 * 解析jsonArray对象
	 * @param json jsonArray对象，Map/List集合转化为json后的对象
	 * @return list集合
	 */
	public static List parseJSONObject(JSONArray json) {
		Iterator it = json.iterator();
		List list=new ArrayList();
		while(it.hasNext()){
			// Every element must be a JSON object; any other element fails the cast. An empty
			// array gives an empty list.
			JSONObject jo=(JSONObject)it.next();
			Map m=parseJSONObject(jo);
			list.add(m);
		}
		return list;
	}

	/**
	 * 解析jsonObject对象
	 * @param json jsonObject对象，Map/List集合转化为json后的对象
	 * @return map集合
	 */
	public static Map parseJSONObject(JSONObject json) {
		Iterator keyIter = json.keys();
		String key;
		Object value;
		Map valueMap = new HashMap();
		while (keyIter.hasNext()) {
			key = (String) keyIter.next();
			value = json.get(key);
			// Only nested arrays are converted; a nested object is stored as the library object
			// itself.
			if (value instanceof JSONArray) {
				valueMap.put(key, parseJSONObject((JSONArray) value));
			} else {
				valueMap.put(key, value);
			}
		}
		return valueMap;
	}

	/**
	 * json转换成字符串(List)
	 * @param list list
	 * @return json字符串
	 */
	public static String toJsonString(List<Map> list){
		StringBuffer strJSON = new StringBuffer();
		strJSON.append("[");
		int i=0;
		for(Map map : list){
			// A comma goes before every element but the first.
			if(i>0) strJSON.append(",");
			strJSON.append(toJsonString(map));
			i++;
		}
		strJSON.append("]");
		return strJSON.toString();
	}

	/**
	 * json转换成字符串(map)
	 * @param map Map
	 * @return json字符串
	 */
	public static String toJsonString(Map<String,Object> map){
		StringBuffer strJSON = new StringBuffer();
		strJSON.append("{");
		int i=0;
		for(String key : map.keySet()){
			if(i>0) strJSON.append(",");
			// A null value is written as an empty string, so a missing value and an empty one look
			// the same in the output.
			String value = ObjectUtils.defaultIfNull(map.get(key),"").toString();
			// Quotes are removed, not escaped, and carriage returns are stripped only when the
			// value also contains a quote; a value with a carriage return but no quote keeps it,
			// escaped like the other control characters and the backslash.
			if(StringUtils.indexOf(value, "\"")>=0){
				value = StringUtils.replace(value, "\"", "");
				value =StringUtils.replace(value,"\r", "");
			}		
			strJSON.append("\"").append(key).append("\":\"").append(escape(value)).append("\"");
			i++;
		}
		strJSON.append("}");
		return strJSON.toString();
	}

	/**
	 * 按json字符串的写法转义引号、反斜杠和控制字符
	 * @param value 值
	 * @return 转义后的值
	 */
	private static String escape(String value){
		StringBuffer sb = new StringBuffer();
		for(char c : value.toCharArray()){
			if(c=='"' || c=='\\'){
				sb.append('\\').append(c);
			}else if(c<' '){
				sb.append(String.format("\\u%04x", (int) c));
			}else{
				sb.append(c);
			}
		}
		return sb.toString();
	}
}

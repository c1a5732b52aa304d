/*
 * Builds JSON request text with the Spc2Json builder, posts it to the SSO server URL from
 * SysProperties through PostHttpClient, and turns each reply into Java objects with json-lib.
 * Every request follows one call order: buildStart, buildContentStart, buildProperties for each
 * field, then buildContentEnd and buildEnd. Each public method passes an anonymous Processor that
 * parses the response body, and the result is cast to MorphDynaBean. getApplication keeps the
 * first reply as a Map in a static concurrent cache shared by all callers.
 */
package com.zenronix.sso.client.service;

import com.zenronix.sso.client.utils.PostHttpClient;
import com.zenronix.sso.client.utils.Processor;
import com.zenronix.sso.client.utils.SysProperties;
import com.zenronix.sso.utils.Spc2Json;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.ezmorph.bean.MorphDynaBean;
import net.sf.json.JSON;
import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;
import net.sf.json.groovy.JsonSlurper;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

public class CommonService {
	static Logger logger=Logger.getLogger(CommonService.class);

	/**
	 * Used as the property name under which logon sends the token.
	 */
	public static final String SSO_AUTH_TOKEN_KEY="COM.ZENRONIX.SSO_AUTH_TOKEN";
	//登录并获得响应的用户信息
	public static MorphDynaBean logon(String token)
	throws HttpException, IOException {
		StringBuffer strJSON = new StringBuffer();
		// Names SYS_LOGON_AUTH as the service and takes the system name from configuration;
		// getApplication and getEmpeeOtherData use the same layout with other service codes.
		Spc2Json.buildStart(strJSON,1L, "SYS_LOGON_AUTH", SysProperties.getProperty("com.zenronix.sso.client.sysName"),"SSO","1.0","","","");
		Spc2Json.buildContentStart(strJSON, Spc2Json.REQUEST, ",", "DEFAULT");
		// The first property gets a null separator and later ones pass "," so the fields are
		// joined by commas.
		Spc2Json.buildProperties(strJSON,null, "APP_ID", SysProperties.getProperty("com.zenronix.sso.client.appId"));
		Spc2Json.buildProperties(strJSON,",", SSO_AUTH_TOKEN_KEY, token);
		Spc2Json.buildContentEnd(strJSON);
		Spc2Json.buildEnd(strJSON);

		if(logger.isDebugEnabled()){
			logger.debug(strJSON);
			logger.debug("SSO Server-url："+SysProperties.getProperty("com.zenronix.sso.client.server-url"));
		}

		// The cast holds only when the reply body is a JSON object, since json-lib converts
		// objects to MorphDynaBean.
		return (MorphDynaBean)PostHttpClient.send(strJSON.toString(), SysProperties.getProperty("com.zenronix.sso.client.server-url"),new Processor(){

			public Object excute(PostMethod post) throws HttpException, IOException {
				if( logger.isDebugEnabled() ){
					logger.debug(post.getResponseBodyAsString());
				}
				JsonSlurper js=new JsonSlurper();
				JSON j=js.parse(post.getResponseBodyAsStream());
				return JSONSerializer.toJava(j);
			}});
	}
	
	/**
	 * Keyed by urlMapping:appid, and nothing in this class removes entries, so a cached reply is
	 * reused for the life of the class; two threads missing the same key both query the server and
	 * the later put wins.
	 */
	static Map<String,Map> CACHE=new ConcurrentHashMap<String,Map>();
	/**
	 * 获得应用的相关信息，结果按 urlMapping:appid 缓存
	 * @param latnCd
	 * @param urlMapping
	 * @param appid 当前系统的应用编码
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 */
	public static Map getApplication(String latnCd,final String urlMapping,String appid)
	throws HttpException, IOException {
		// For urlMapping "crm" and appid "A1" the key is "crm:A1"; latnCd is not part of it, so a
		// call with a different latnCd and the same pair reuses the cached map.
		String cacheKey=urlMapping+":"+appid;
		Map reValue=CACHE.get(cacheKey);
		MorphDynaBean mdb;
		if(reValue==null){
			StringBuffer strJSON = new StringBuffer();
			Spc2Json.buildStart(strJSON,1L, "20016", SysProperties.getProperty("com.zenronix.sso.client.sysName"),"SSO","1.0","","","");
			Spc2Json.buildContentStart(strJSON, Spc2Json.REQUEST, ",", "DEFAULT");
			Spc2Json.buildProperties(strJSON,null, "APP_ID", appid);
			Spc2Json.buildProperties(strJSON,",", "FW__LATN_CD", latnCd);
			Spc2Json.buildProperties(strJSON,",", "URL_MAPPING", urlMapping);
			Spc2Json.buildContentEnd(strJSON);
			Spc2Json.buildEnd(strJSON);
			
			if(logger.isDebugEnabled()){
				logger.debug(strJSON);
				logger.debug("SSO Server-url："+SysProperties.getProperty("com.zenronix.sso.client.server-url"));
			}
			
			mdb=(MorphDynaBean)PostHttpClient.send(strJSON.toString(), SysProperties.getProperty("com.zenronix.sso.client.server-url"),new Processor(){
	
				public Object excute(PostMethod post) throws HttpException, IOException {
					if( logger.isDebugEnabled() ){
						logger.debug(post.getResponseBodyAsString());
					}
					JsonSlurper js=new JsonSlurper();
					JSON j=js.parse(post.getResponseBodyAsStream());
					return JSONSerializer.toJava(j);
				}});
			// Replies are read under Spc2Json.RESPONSES joined with the same service code the
			// request used.
			List<MorphDynaBean>mdbs=(List<MorphDynaBean>)mdb.get(Spc2Json.RESPONSES+"20016");
			// 只取第一条应答并缓存
			for(MorphDynaBean bean:mdbs){
				reValue=toMap(bean);
				CACHE.put(cacheKey, reValue);
				break;
			}
		}
		return reValue;
	}
	/**
	 * 以 latnCd 作为 urlMapping 获得应用的相关信息
	 * @param latnCd
	 * @param appid
	 * @return 应用的相关信息
	 * @throws HttpException
	 * @throws IOException
	 */
	@Deprecated
	public static Map getApplication(String latnCd,String appid)
	throws HttpException, IOException {
		// Passes latnCd as both latnCd and urlMapping, so the cache key becomes latnCd:appid.
		return getApplication(latnCd,latnCd,appid);
	}

	/**
	 * 返回工号的其他信息
	 * @param latnCd 地区编码
	 * @param empeeId 工号ID
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 */
	public static MorphDynaBean getEmpeeOtherData(String latnCd,Long empeeId) throws HttpException, IOException {
		StringBuffer strJSON = new StringBuffer();
		Spc2Json.buildStart(strJSON,1L, "20017", SysProperties.getProperty("com.zenronix.sso.client.sysName"),"SSO","1.0","","","");
		Spc2Json.buildContentStart(strJSON, Spc2Json.REQUEST, ",", "DEFAULT");
		Spc2Json.buildProperties(strJSON,null, "EMPEE_ID", empeeId);
		Spc2Json.buildProperties(strJSON,",", "FW__LATN_CD", latnCd);
		Spc2Json.buildContentEnd(strJSON);
		Spc2Json.buildEnd(strJSON);
		
		if(logger.isDebugEnabled()){
			logger.debug(strJSON);
			logger.debug("SSO Server-url："+SysProperties.getProperty("com.zenronix.sso.client.server-url"));
		}
		
		return (MorphDynaBean)PostHttpClient.send(strJSON.toString(), SysProperties.getProperty("com.zenronix.sso.client.server-url"),new Processor(){

			public Object excute(PostMethod post) throws HttpException, IOException {
				if( logger.isDebugEnabled() ){
					logger.debug(post.getResponseBodyAsString());
				}
				JsonSlurper js=new JsonSlurper();
				JSON j=js.parse(post.getResponseBodyAsStream());
				return JSONSerializer.toJava(j);
			}});
	}
	
	
	
	
	/**
	 * Goes through JSONObject so Spc2Json.parseJSONObject can build the Map from the bean's
	 * properties.
	 */
	private static Map toMap(MorphDynaBean bean){
		JSONObject jsonObject = JSONObject.fromObject(bean);
		return Spc2Json.parseJSONObject(jsonObject);
	}
	
}

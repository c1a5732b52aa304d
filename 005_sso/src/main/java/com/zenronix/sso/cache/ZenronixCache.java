/*
 * An OSCache administrator that puts keyPrefix plus "_" in front of every key, so a key "P01"
 * under prefix "privilege" is stored as "privilege_P01". Each instance owns its own cache. The
 * removeAll methods flush the whole cache with no prefix filter.
 */
package com.zenronix.sso.cache;

import com.opensymphony.oscache.base.NeedsRefreshException;
import com.opensymphony.oscache.general.GeneralCacheAdministrator;
import com.zenronix.sso.vo.PrivilegeVO;

import java.util.Date;

public class ZenronixCache extends GeneralCacheAdministrator {

	private String keyPrefix;

	public ZenronixCache(String keyPrefix) {		
		this.keyPrefix = keyPrefix;
	}

	/**
	 * 进行缓存存贮（服务于后台缓存机制）
	 * 
	 * @param String key  
	 * 			键  
	 * @param V value  
	 * 			值    
	 */
	public void put(String key, Object value) {
		putInCache(keyPrefix + "_" + key, value);
	}

	/**
	 * 根据键删除缓存对象（服务于后台缓存机制）
	 *
	 * @param String key  
	 * 			键  
	 */
	public void remove(String key) {
		flushEntry(keyPrefix + "_" + key);
	}

	/**
	 * 删除本类型缓存所有存贮对象（服务于后台缓存机制）
	 * 
	 * @param Date d  
	 * 			时间点
	 */
	public void removeAll(Date date){
		flushAll(date) ;
	}

	/**
	 * 删除本类型缓存所有存贮对象（服务于后台缓存机制）
	 */
	public void removeAll() {
		flushAll() ;
	}

	/**
	 * 根据键获取缓存对象（服务于后台缓存机制）
	 *
	 * @param String key  
	 * 			键   
	 * @return <V>
	 *            Object  
	 * 			返回与键s绑定的对象    
	 */
	public Object get(String key) throws Exception {
		Object result = null;
		try {
			result = getFromCache(keyPrefix + "_" + key);
		} catch (NeedsRefreshException nre) {
			cancelUpdate(keyPrefix + "_" + key);
			throw nre;
		}
		return result;
	}

	private static final long serialVersionUID = -4397192926052141162L;

	/**
	 * Timing run: adds 4,000,000 entries with keys "0" to "3999999", then fetches "2454654", which
	 * is among them, and prints both elapsed times in ms.
	 */
	public static void main(String[] strs){
		String str = "规则结果数据查询";
		long start = System.currentTimeMillis();
		ZenronixCache testCache = new ZenronixCache("test");

		for (int i = 0 ; i<4000000;i++){
			PrivilegeVO vo = new PrivilegeVO();
			vo.setUrl(str);
			vo.setPrivilegeCode(String.valueOf(i));
			testCache.put(String.valueOf(i),vo);
		}
		long middle = System.currentTimeMillis();
		System.out.println("add finish!time:" + (System.currentTimeMillis()-start));
		try{
			testCache.get("2454654");
		}catch (Exception e){
			e.printStackTrace();
		}
		System.out.println("end time:" + (System.currentTimeMillis()-middle));
	}
}

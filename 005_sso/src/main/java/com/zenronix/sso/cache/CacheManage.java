/*
 * Keeps privilege records in one shared cache keyed by privilege code, and looks them up one at a
 * time or for a list of codes. Lookup failures are printed and become null, so the list lookup
 * returns one entry per code, in order, with null for each miss.
 */
package com.zenronix.sso.cache;

import com.zenronix.sso.vo.PrivilegeVO;

import java.util.ArrayList;
import java.util.List;

public class CacheManage {
	/**
	 * Keys are stored as "privilege_" plus the code.
	 */
	private ZenronixCache privilegeCache = new ZenronixCache("privilege");

    private static CacheManage instance;
    
    private static Object lock = new Object();
    
    private CacheManage() {
    }
    
    public static CacheManage getInstance() {
        if (instance == null) {
        	synchronized(lock) {
        		if (instance == null) {
        			instance = new CacheManage();
        		}
        	}
        }
        return instance;
    }
    
    public void putPrivilege(PrivilegeVO privilege) {
    	// Putting a second record with the same code replaces the first.
    	privilegeCache.put(privilege.getPrivilegeCode(), privilege);
    }
    
    public PrivilegeVO getPrivilege(String key) {
    	PrivilegeVO privilege =  null;
    	try {
    		privilege = (PrivilegeVO)privilegeCache.get(key);
    	} catch (Exception e) {
    		// A missing key reaches here too, because ZenronixCache.get throws on a miss.
    		System.out.println("getPrivilege>>privilege[" + key + "]>>" + e.getMessage());
    	}
    	return privilege;
    }
    
    /**
     * Each list item must be a String; a non-String item throws ClassCastException.
     */
    public List getPrivilegeList(List list) {
    	List relist = new ArrayList();
    	for (int i = 0; i < list.size(); i++) {
    		String key = (String)list.get(i);
    		relist.add(getPrivilege(key));
    	}
    	return relist;
    }
}

/*
 * Asks the remote passive service for role data with a fixed timestamp and access key. It prints
 * the list, its size and, for each entry, role id, name, state, description and location id,
 * followed by a marker line. The endpoint is the first argument or a built-in default.
 */
package com.zenronix;

import com.zenronix.sso.remote.RemoteServiceFactory;
import com.zenronix.sso.service.DbpRemotePassiveService;
import com.zenronix.sso.service.base.AllInfo;

import java.util.List;

public class Main {

	public static void main(String[] args) {
		String url = args.length > 0 ? args[0] : "http://203.0.113.11:7001/sso/service/dbpRemotePassiveService";
        RemoteServiceFactory factory = new RemoteServiceFactory(url);
        DbpRemotePassiveService service = factory.DbpRemotePassiveInstance();
        try {
        	List<AllInfo> list = service.getDbpRole("2011-11-8 9:57:32", "112"); 
        	AllInfo allinfo;
        	System.out.println(list+"+++++++++++++++");
        	System.out.println(list.size()+"____________");
        	// Entries print in list order, so an empty list prints only the two header lines.
        	for(int i=0; i<list.size(); i++){
        		allinfo = list.get(i);
        		System.out.println(allinfo.getRoleId());
        		System.out.println(allinfo.getRoleName());
        		System.out.println(allinfo.getState());
        		System.out.println(allinfo.getDescription());
        		System.out.println(allinfo.getLatnId());
        		System.out.println("++++++++++++++++++++++++++++++++");
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

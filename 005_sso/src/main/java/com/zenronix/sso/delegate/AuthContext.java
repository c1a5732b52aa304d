/*
 * Collects the codes of a list of FunctionVO items into a set, so duplicate codes become one
 * entry.
 */
package com.zenronix.sso.delegate;

import com.zenronix.sso.vo.FunctionVO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AuthContext {

	public static Set getPrivilgeSet(List priv){
		Set set = new HashSet();
		for (int i = 0; i < priv.size(); i++) {
			set.add(((FunctionVO) priv.get(i)).getCode());
		}
		return set;
		
	}
	
}

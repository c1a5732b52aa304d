package com.zenronix.sso.delegate;

import java.util.List;
import java.util.Set;

public class AuthContext {

	public static Set getPrivilgeSet(List priv){
		return null;
		
	}
	
}

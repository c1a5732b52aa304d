/*
 * Plain holder for an organisation id and two lists of Long ids. Both lists start empty, the
 * setters replace them outright, and the getters return the lists themselves, so callers can
 * change them in place.
 */
package com.zenronix.sso.cache;

import java.util.ArrayList;
import java.util.List;

public class CacheNode {
	private Long orgId;
	private List<Long> empeeList = new ArrayList<Long>();
	private List<Long> childrenList = new ArrayList<Long>(); 
	public List<Long> getChildrenList() {
		return childrenList;
	}
	public void setChildrenList(List<Long> childrenList) {
		this.childrenList = childrenList;
	}
	public List<Long> getEmpeeList() {
		return empeeList;
	}
	public void setEmpeeList(List<Long> empeeList) {
		this.empeeList = empeeList;
	}
	public Long getOrgId() {
		return orgId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}	
}

/*
 * Serializable bean for the AllInfo staff, role and organisation record. Every field has a getter
 * that returns it as stored, but only 13 fields have setters. An object built with new and those
 * setters leaves the rest at null, 0 or 0L, so a reader of an unset long id such as deptId cannot
 * tell it from a real 0.
 */
package com.zenronix.sso.service.base.impl;

import com.zenronix.sso.service.base.AllInfo;

import java.util.Date;

/**
 * AllInfo 的实现：Hessian 应答在客户端还原成这个类。
 * 只有替身服务填写的字段有 setter。
 */
public class AllInfoImpl implements AllInfo {

	/**
	 * Java serialization compares this value when reading an object back and rejects one written
	 * with a different value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each field has a getter of the same name below; the primitive ones (ids, levels, order
	 * numbers, types) hold 0 rather than null when never filled.
	 */
	private String latnId;
	private String state;
	private long staffId;
	private String staffName;
	private String staffAcct;
	private String staffAddr;
	private String email;
	private String mobile;
	private String teleNo;
	private String staffType;
	private String cerNumb;
	private String staffCode;
	/**
	 * The Date is held and returned by reference, so changing the object obtained from getCrtDate
	 * changes this bean too.
	 */
	private Date crtDate;
	private String ipAddr;
	private String macAddr;
	private int staffLevel;
	private long orderNumb;
	private int depType;
	private String areaId;
	private String areaLevel;
	private String crmAcct;
	private String isCustomer;
	private String isManager;
	private String isApplysys;
	private String isEnterclient;
	private long roleId;
	private String roleName;
	/**
	 * Organisation fields run from orgId to orgContainChilds; of these only orgId, orgName and
	 * orgParentId can be filled through setters.
	 */
	private long orgId;
	private String orgName;
	private String orgCode;
	private String orgDesc;
	private String orgLatnId;
	private int orgType;
	private String orgShortName;
	private int orgOrderNumb;
	private String orgStrutId;
	private long orgParentId;
	private String orgIndex;
	private int orgContainChilds;
	private int levelNum;
	/**
	 * These four longs, like the ints above, read as 0 when never filled, since none has a setter.
	 */
	private long mainPost;
	private long deptId;
	private long postId;
	private long mainFlag;
	private String proCode;
	private int segmentType;
	private String description;

	/**
	 * Getters do no conversion or defaulting: a String field that was never filled returns null.
	 */
	public String getLatnId() {
		return latnId;
	}

	public String getState() {
		return state;
	}

	public long getStaffId() {
		return staffId;
	}

	public String getStaffName() {
		return staffName;
	}

	public String getStaffAcct() {
		return staffAcct;
	}

	public String getStaffAddr() {
		return staffAddr;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public String getTeleNo() {
		return teleNo;
	}

	public String getStaffType() {
		return staffType;
	}

	public String getCerNumb() {
		return cerNumb;
	}

	public String getStaffCode() {
		return staffCode;
	}

	public Date getCrtDate() {
		return crtDate;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public String getMacAddr() {
		return macAddr;
	}

	public int getStaffLevel() {
		return staffLevel;
	}

	public long getOrderNumb() {
		return orderNumb;
	}

	public int getDepType() {
		return depType;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public String getCrmAcct() {
		return crmAcct;
	}

	public String getIsCustomer() {
		return isCustomer;
	}

	public String getIsManager() {
		return isManager;
	}

	public String getIsApplysys() {
		return isApplysys;
	}

	public String getIsEnterclient() {
		return isEnterclient;
	}

	public long getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public long getOrgId() {
		return orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getOrgDesc() {
		return orgDesc;
	}

	public String getOrgLatnId() {
		return orgLatnId;
	}

	public int getOrgType() {
		return orgType;
	}

	public String getOrgShortName() {
		return orgShortName;
	}

	public int getOrgOrderNumb() {
		return orgOrderNumb;
	}

	public String getOrgStrutId() {
		return orgStrutId;
	}

	public long getOrgParentId() {
		return orgParentId;
	}

	public String getOrgIndex() {
		return orgIndex;
	}

	public int getOrgContainChilds() {
		return orgContainChilds;
	}

	public int getLevelNum() {
		return levelNum;
	}

	public long getMainPost() {
		return mainPost;
	}

	public long getDeptId() {
		return deptId;
	}

	public long getPostId() {
		return postId;
	}

	public long getMainFlag() {
		return mainFlag;
	}

	public String getProCode() {
		return proCode;
	}

	public int getSegmentType() {
		return segmentType;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Setters exist only for latnId, state, staffId, staffName, staffAcct, crtDate, areaId,
	 * roleId, roleName, orgId, orgName, orgParentId and description; a further field that code
	 * must fill needs its own setter here.
	 */
	public void setLatnId(String latnId) {
		this.latnId = latnId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStaffId(long staffId) {
		this.staffId = staffId;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public void setStaffAcct(String staffAcct) {
		this.staffAcct = staffAcct;
	}

	/**
	 * Stores the caller's Date object itself, not a copy.
	 */
	public void setCrtDate(Date crtDate) {
		this.crtDate = crtDate;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setOrgId(long orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOrgParentId(long orgParentId) {
		this.orgParentId = orgParentId;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

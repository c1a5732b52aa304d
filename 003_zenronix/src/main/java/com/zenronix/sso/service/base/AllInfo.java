package com.zenronix.sso.service.base;

import java.io.Serializable;
import java.util.Date;

/**
 * This one type is returned by every lookup, so it carries staff, role, organization and post
 * fields side by side. It extends Serializable, so implementations and their field types must stay
 * serializable. Adding a method here breaks every implementing class.
 */
public interface AllInfo extends Serializable{
	
	/** return the location id */
	public String getLatnId();
	/** return the state */
	public String getState();
	/** return the staff id */
	public long getStaffId();
	/** return the staff name */
	public String getStaffName();	
	/** return the staff account */
	public String getStaffAcct();	
	/** return the staff address */
	public String getStaffAddr();
	/** return the staff email */
	public String getEmail();	
	/** return the staff mobile */
	public String getMobile();
	/** return the telephone number */
	public String getTeleNo();	
	/** return the staff type */
	public String getStaffType();	
	/** return the certificate number */
	public String getCerNumb();
	public String getStaffCode();
	/** return the created date */
	public Date getCrtDate();
	public String getIpAddr();
	public String getMacAddr();
	/**
	 * Primitive return types such as int and long cannot be null, so callers cannot tell an absent
	 * value from 0.
	 */
	public int getStaffLevel();
	public long getOrderNumb();
	public int getDepType();
	public String getAreaId();
	public String getAreaLevel();
	public String getCrmAcct();	
	/** return the 是否是客户代表 */
	public String getIsCustomer();
	/** return the 是否是管理人员 */
	public String getIsManager();	
	/** return the 是否是应用系统账户 */
	public String getIsApplysys();	
	/** return the 是否是企业客户侧的人员 */
	public String getIsEnterclient();	
	/** return the role id */
	public long getRoleId();
	/** return the role name */
	public String getRoleName();
	/** return the organization id */
	public long getOrgId();
	/** return the organization name */
	public String getOrgName();
	/** return the organization code */
	public String getOrgCode();	
	/** return the organization description */
	public String getOrgDesc();	
	/** return the organization latn_id */
	public String getOrgLatnId();	
	/** return the organization type */
	public int getOrgType();
	/** return the organization shortName */
	public String getOrgShortName();
	/** return the organization orderNumb */
	public int getOrgOrderNumb();
	/** return the organization STRUT_ID */
	public String getOrgStrutId();
	/** return the organization PARENT_ID */
	public long getOrgParentId();
	/** return the organization ORG_INDEX */
	public String getOrgIndex();
	/** return the organization CONTAIN_CHILDS */
	public int getOrgContainChilds();
	/** return the organization LEVEL_NUM */
	public int getLevelNum();
	
	/** return the mainpost */
	public long getMainPost();
	/** return the dept_id */
	public long getDeptId();
	/** return the post_id */
	public long getPostId();
	/**
	 * Returns long, like the other id-style getters above it. Changing a return type breaks all
	 * implementations and callers.
	 */
	public long getMainFlag();
	
	/** return the proCode */
	public String getProCode();	
	/** return the segmentType */
	public int getSegmentType();	
	/** return the description */
	public String getDescription();
	
}

/*
 * Holds one operator's login and authorization data as a plain mutable bean: identity, city code,
 * channel and region lists, roles, outside-system grants, client machine details and offer lists.
 * Every field has a getter and setter that pass the stored reference straight through, so a caller
 * that adds to a returned list changes this object's own state. The only derived value is the city
 * code mapping in getJFLatn, and no setter checks its argument.
 */
package com.zenronix.sso.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Authorization {

	private Long userID;//操作员id
	private Integer userLevel;//级别
	private String userName;//操作员名称
	private String userCode;//系统登录用的用户名
	private Long latn;//地市编码
	/**
	 * Each list field starts as an empty ArrayList, so a fresh object's list getters return
	 * non-null lists until a setter is given null.
	 */
	private List channel = new ArrayList();//渠道集合
	private List loc = new ArrayList();//渠道区域集合
	private List outSystemAuth = new ArrayList();//外系统授权集合
	private List roles=new ArrayList();//角色
	private String partyRole;//党员角色
	private String ipAddress;
	/**
	 * Kept apart from userLevel as a Long with its own accessors; setting either level leaves the
	 * other unchanged.
	 */
	private Long empeelevel;
	private String empeeAcct;
	private String empeePwd;
	private Date oldDate;
	private List inOrg = new ArrayList();
	private List saledOffers = new ArrayList();
	private List notSaledOffers = new ArrayList();
	private Integer loginNum;//连续错误登陆次数
	private Integer wrongType;
	private String staffType;
	private String mac;//MAC地址
	private String clientName;//客户机名称
	private String style;//自定义主题
	private String cottaNbr;//pad识别码

	public String getCottaNbr() {
		return cottaNbr;
	}
	public void setCottaNbr(String cottaNbr) {
		this.cottaNbr = cottaNbr;
	}
	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStaffType() {
		return staffType;
	}
	public void setStaffType(String staffType) {
		this.staffType = staffType;
	}
	/**
	 * Returns the stored list itself, not a copy; the same holds for every list and map getter in
	 * this class.
	 */
	public List getInOrg() {
		return inOrg;
	}
	public Integer getWrongType() {
		return wrongType;
	}
	public void setWrongType(Integer wrongType) {
		this.wrongType = wrongType;
	}
	public void setInOrg(List inOrg) {
		this.inOrg = inOrg;
	}
	public Date getOldDate() {
		return oldDate;
	}
	public void setOldDate(Date oldDate) {
		this.oldDate = oldDate;
	}

	public String getPartyRole() {
		return partyRole;
	}

	public void setPartyRole(String partyRole) {
		this.partyRole = partyRole;
	}

	public List getRoles() {
		return roles;
	}

	public void setRoles(List roles) {
		this.roles = roles;
	}

	/* 操作员id */
	public Long getUserID() {
		return userID;
	}

	public void setUserID(Long userID) {
		this.userID = userID;
	}

	/* 操作员名称 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/* 系统登录用的用户名 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/* 地市编码 */
	public Long getLatn() {
		return latn;
	}
	/* 地市编码为560时按558返回，其余返回本地市编码 */
	public Long getJFLatn() {
		// Starts from the stored code so that every value other than 560 comes back unchanged,
		// null included.
		Long ret=latn;
		// Calling equals on the constant keeps a null latn from throwing, since equals(null) is
		// false. For example, latn 560 returns 558, latn 558 returns 558 and latn 571 returns 571.
		if(new Long(560).equals(latn)){
			ret= new Long(558);
		}
		return ret;
	}
	public void setLatn(Long latn) {
		this.latn = latn;
	}

	/* 渠道集合 */
	public List getChannel() {
		return channel;
	}

	public void setChannel(List channel) {
		this.channel = channel;
	}

	/* 级别 */
	public Long getEmpeelevel() {
		return empeelevel;
	}

	public void setEmpeelevel(Long empeelevel) {
		this.empeelevel = empeelevel;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getEmpeeAcct() {
		return empeeAcct;
	}

	public void setEmpeeAcct(String empeeAcct) {
		this.empeeAcct = empeeAcct;
	}

	public String getEmpeePwd() {
		return empeePwd;
	}

	public void setEmpeePwd(String empeePwd) {
		this.empeePwd = empeePwd;
	}

	public Integer getLoginNum() {
		return loginNum;
	}

	public void setLoginNum(Integer loginNum) {
		this.loginNum = loginNum;
	}

	/* 渠道选择区域集合 */
	public List getLoc() {
		return loc;
	}

	public void setLoc(List loc) {
		this.loc = loc;
	}

	/* 外系统授权集合 */
	public List getOutSystemAuth() {
		return outSystemAuth;
	}

	public void setOutSystemAuth(List outSystemAuth) {
		this.outSystemAuth = outSystemAuth;
	}

	public Integer getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}
//营销活动中保存客户手机号码已营销的，和能营销的灵活性
	public List getNotSaledOffers() {
		return notSaledOffers;
	}
	public void setNotSaledOffers(List notSaledOffers) {
		this.notSaledOffers = notSaledOffers;
	}
	public List getSaledOffers() {
		return saledOffers;
	}
	public void setSaledOffers(List saledOffers) {
		this.saledOffers = saledOffers;
	}
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	
	/**
	 * These three fields are declared after the accessors but are set up like the ones above: an
	 * empty list, a null code and an empty HashMap.
	 */
	private List _Attribute = new ArrayList();
	/**
	 * A String code stored separately from the Long latn; changing either one does not update the
	 * other.
	 */
	private String _latnCode=null;
	/**
	 * A raw Map with no type parameters, so any key and value types can be put in and readers must
	 * cast what they get back.
	 */
	private Map sqlMap=new HashMap();
	

	
	
	

	public List get_Attribute() {
		return _Attribute;
	}

	public void set_Attribute(List attribute) {
		// Keeps the given list reference as it is, replacing the initial empty list; passing null
		// makes get_Attribute return null.
		_Attribute = attribute;
	}
	/**
	 * @return the _latnCode
	 */
	public String get_latnCode() {
		return _latnCode;
	}

	/**
	 * @param code the _latnCode to set
	 */
	public void set_latnCode(String code) {
		_latnCode = code;
	}

	/**
	 * @return the sqlMap
	 */
	public Map getSqlMap() {
		return sqlMap;
	}

	/**
	 * @param sqlMap the sqlMap to set
	 */
	public void setSqlMap(Map sqlMap) {
		this.sqlMap = sqlMap;
	}


}

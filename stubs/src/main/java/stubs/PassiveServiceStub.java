package stubs;

import com.zenronix.sso.service.DbpRemoteException;
import com.zenronix.sso.service.DbpRemotePassiveService;
import com.zenronix.sso.service.base.AllInfo;
import com.zenronix.sso.service.base.DbpReport;
import com.zenronix.sso.service.base.impl.AllInfoImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 替身：SSO 服务器的被动服务 DbpRemotePassiveService（/sso/service/dbpRemotePassiveService），Hessian。
 * 自带几条员工、角色、组织、员工角色、员工组织和员工数据权限记录，各有创建时间；
 * 查询核对 accessKey，返回该时间戳（含）以后创建的记录。上报的需求存下来，返回本次存了几条。
 */
public class PassiveServiceStub implements DbpRemotePassiveService {

	private static final String ACCESS_KEY = "112";

	private final List<AllInfo> staff = new ArrayList<AllInfo>();
	private final List<AllInfo> roles = new ArrayList<AllInfo>();
	private final List<AllInfo> orgs = new ArrayList<AllInfo>();
	private final List<AllInfo> staffRoles = new ArrayList<AllInfo>();
	private final List<AllInfo> staffOrgs = new ArrayList<AllInfo>();
	private final List<AllInfo> staffData = new ArrayList<AllInfo>();
	private final List<DbpReport> reports = new ArrayList<DbpReport>();
	private final List<DbpReport> staticData = new ArrayList<DbpReport>();

	public PassiveServiceStub() {
		try {
			staff.add(staff(1001, "张三", "zhangsan", "2011-10-12 09:00:00"));
			staff.add(staff(1002, "李四", "lisi", "2011-11-09 14:20:00"));
			roles.add(role(1, "系统管理员", "管理全部系统功能", "2011-10-20 10:00:00"));
			roles.add(role(2, "需求受理员", "受理上报的需求", "2011-11-08 10:30:00"));
			roles.add(role(3, "需求审批员", "审批需求流程", "2011-11-20 16:45:00"));
			orgs.add(org(100, "合肥分公司", 0, "2011-09-01 08:00:00"));
			orgs.add(org(100023, "市场部", 100, "2011-11-10 11:00:00"));
			AllInfoImpl link = record("2011-11-09 15:00:00");
			link.setStaffId(1002);
			link.setRoleId(2);
			staffRoles.add(link);
			link = record("2011-11-10 11:30:00");
			link.setStaffId(1002);
			link.setOrgId(100023);
			staffOrgs.add(link);
			link = record("2011-11-10 12:00:00");
			link.setStaffId(1002);
			link.setAreaId("551");
			staffData.add(link);
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	private static AllInfoImpl record(String crtDate) throws ParseException {
		AllInfoImpl info = new AllInfoImpl();
		info.setCrtDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(crtDate));
		info.setLatnId("551");
		info.setState("1");
		return info;
	}

	private static AllInfoImpl staff(long id, String name, String acct, String crtDate) throws ParseException {
		AllInfoImpl info = record(crtDate);
		info.setStaffId(id);
		info.setStaffName(name);
		info.setStaffAcct(acct);
		return info;
	}

	private static AllInfoImpl role(long id, String name, String description, String crtDate) throws ParseException {
		AllInfoImpl info = record(crtDate);
		info.setRoleId(id);
		info.setRoleName(name);
		info.setDescription(description);
		return info;
	}

	private static AllInfoImpl org(long id, String name, long parentId, String crtDate) throws ParseException {
		AllInfoImpl info = record(crtDate);
		info.setOrgId(id);
		info.setOrgName(name);
		info.setOrgParentId(parentId);
		return info;
	}

	/** accessKey 对时，records 中 timestamp（含）以后创建的那些 */
	private List<AllInfo> since(List<AllInfo> records, String timestamp, String accessKey) throws DbpRemoteException {
		if (!ACCESS_KEY.equals(accessKey)) {
			throw new DbpRemoteException("accessKey 不正确: " + accessKey);
		}
		Date from;
		try {
			from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp);
		} catch (ParseException e) {
			throw new DbpRemoteException("时间戳格式不正确: " + timestamp, e);
		}
		List<AllInfo> list = new ArrayList<AllInfo>();
		for (AllInfo info : records) {
			if (!info.getCrtDate().before(from)) {
				list.add(info);
			}
		}
		return list;
	}

	public List<AllInfo> getDbpStaffRole(String timestamp, String accessKey) throws DbpRemoteException {
		return since(staffRoles, timestamp, accessKey);
	}

	public List<AllInfo> getDbpStaffOrg(String timestamp, String accessKey) throws DbpRemoteException {
		return since(staffOrgs, timestamp, accessKey);
	}

	public List<AllInfo> getDbpStaffData(String timestamp, String accessKey) throws DbpRemoteException {
		return since(staffData, timestamp, accessKey);
	}

	public List<AllInfo> getDbpStaff(String timestamp, String accessKey) throws DbpRemoteException {
		return since(staff, timestamp, accessKey);
	}

	public List<AllInfo> getDbpRole(String timestamp, String accessKey) throws DbpRemoteException {
		return since(roles, timestamp, accessKey);
	}

	public List<AllInfo> getDbpInterOrg(String timestamp, String accessKey) throws DbpRemoteException {
		return since(orgs, timestamp, accessKey);
	}

	public synchronized int instReports(List<DbpReport> reports) throws DbpRemoteException {
		this.reports.addAll(reports);
		return reports.size();
	}

	public synchronized int instReportStaticData(List<DbpReport> reports) throws DbpRemoteException {
		staticData.addAll(reports);
		return reports.size();
	}
}

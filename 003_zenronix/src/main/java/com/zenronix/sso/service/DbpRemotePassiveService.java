/*
 * Declares the remote operations reached through the proxy from RemoteServiceFactory. Six queries
 * each take a timestamp string and an access key and return AllInfo rows. Two uploads take a
 * DbpReport list and return an int. Every method declares DbpRemoteException, so callers must
 * catch it or rethrow it.
 */
package com.zenronix.sso.service;

import com.zenronix.sso.service.base.AllInfo;
import com.zenronix.sso.service.base.DbpReport;

import java.util.List;

public interface DbpRemotePassiveService extends DbpRemoteService {

    /**
     * 获取员工角色
     */
    public List<AllInfo> getDbpStaffRole(String timestamp, String accessKey) throws DbpRemoteException;

    /**
     * 获取员工组织机构
     */
    public List<AllInfo> getDbpStaffOrg(String timestamp, String accessKey) throws DbpRemoteException;

    /**
     * 获取员工的数据权限
     */
    public List<AllInfo> getDbpStaffData(String timestamp, String accessKey) throws DbpRemoteException;

    /**
     * 获取员工
     */
    public List<AllInfo> getDbpStaff(String timestamp, String accessKey) throws DbpRemoteException;

    /**
     * 角色
     */
    public List<AllInfo> getDbpRole(String timestamp, String accessKey) throws DbpRemoteException;

    /**
     * 获取组织机构数据
     */
    public List<AllInfo> getDbpInterOrg(String timestamp, String accessKey) throws DbpRemoteException;

    /**
     * 上报需求数据
     */
    public int instReports(List<DbpReport> reports) throws DbpRemoteException;

    /**
     * 上报需求静态数据
     */
    public int instReportStaticData(List<DbpReport> reports) throws DbpRemoteException;

}

/*
 * Builds one requirement report carrying two flow records and submits it through the remote
 * passive service, then prints the integer the service returns. RemoteServiceFactory turns the
 * endpoint into a service proxy. The endpoint is the first command-line argument, or a built-in
 * default when there is none. The report list is filled completely before the single instReports
 * call.
 */
package com.zenronix;

import com.zenronix.sso.remote.RemoteServiceFactory;
import com.zenronix.sso.service.DbpRemotePassiveService;
import com.zenronix.sso.service.base.DbpReport;
import com.zenronix.sso.service.base.DbpReportFlow;
import com.zenronix.sso.service.base.impl.DbpReportFlowImpl;
import com.zenronix.sso.service.base.impl.DbpReportImpl;

import java.util.ArrayList;
import java.util.List;

public class InterfaceSample {
    public static void main(String[] args) {
        String url = args.length > 0 ? args[0] : "http://203.0.113.10:8000/sso/service/dbpRemotePassiveService";
        RemoteServiceFactory factory = new RemoteServiceFactory(url);
        DbpRemotePassiveService service = factory.DbpRemotePassiveInstance();
        try {
            int returns = 0;
            List<DbpReport> reportList = new ArrayList<DbpReport>();
            // The bound of 1 runs the loop once (i = 0), so the list holds exactly one report with
            // id "XQ_0004" + "0". Raising the bound adds reports whose ids end in 1, 2 and so on.
            for (int i = 0;i < 1;i++){
                DbpReportImpl report = new DbpReportImpl();
                report.setReq_accept("张三");
                report.setReq_asker("08008");
                report.setReq_asker_name("");
                report.setReq_asker_phone("13800000000");
                report.setReq_asktime("2011-03-23 12:11:11");
                report.setReq_cycle_type("1;2;");
                report.setReq_dep("100023");
                report.setReq_desc("测试需求接口是否正确？是否传递数据过来");
                report.setReq_id("XQ_0004"+i);
                report.setReq_name("测试需求");
                report.setReq_ordertime("2011-04-23 12:12:12");
                report.setReq_property(1);
                report.setReq_source(1);
                report.setReq_type(1);
                report.setReq_usetype(3);

                List<DbpReportFlow> flowList = new ArrayList<DbpReportFlow>();
                // Each report gets two flows with identical field values.
                for (int j = 0;j < 2;j++){
                    DbpReportFlowImpl flow = new DbpReportFlowImpl();
                    flow.setReq_duration("23.12");
                    flow.setReq_execute("李四");
                    flow.setReq_finishtime("2011-03-24 12:12:12");
                    // Each flow repeats its report's req_id, which ties the flow to its parent
                    // report, so keep both in step if the id scheme changes.
                    flow.setReq_id("XQ_0004"+i);
                    flow.setReq_memo("流程接口");
                    flow.setReq_receive("张三");
                    flow.setReq_state("审批");
                    flowList.add(flow);
                }
                report.setReportflowlist(flowList);
                reportList.add(report);
            }
            // The whole batch goes in one remote call. Any exception skips the print below and
            // leaves only a stack trace.
            returns = service.instReports(reportList);
            System.out.println(returns);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package stubs;

import com.ralreno.biportal.hissian.interf.UserRoleMgrSynchronismInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身：biportal 系统的 Hessian 服务 UserRoleMgrSynchronismInterface（/biportal/userRoleMgr）。
 * 记下收到的每一对 (input, operation)，并据此应答。
 */
public class BiportalStub implements UserRoleMgrSynchronismInterface {

	private final List<String[]> received = new ArrayList<String[]>();

	public synchronized String userroleHandle(String input, String operation) {
		received.add(new String[] { input, operation });
		return operation + " " + input + ": ok, " + received.size() + " pairs kept";
	}
}

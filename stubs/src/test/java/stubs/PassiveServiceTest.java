package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenronix.InterfaceSample;
import com.zenronix.Main;
import com.zenronix.sso.remote.RemoteServiceFactory;
import com.zenronix.sso.service.DbpRemoteException;
import com.zenronix.sso.service.DbpRemotePassiveService;

import org.junit.BeforeClass;
import org.junit.Test;

public class PassiveServiceTest {

	private static final String URL = "http://localhost:8090/sso/service/dbpRemotePassiveService";

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void mainPrintsTheRolesCreatedSinceItsTimestamp() throws Exception {
		String out = StandIn.printed(() -> Main.main(new String[] { URL }));
		assertTrue(out, out.contains("2____________"));
		assertTrue(out, out.contains("2\n需求受理员\n1\n受理上报的需求\n551\n"));
		assertTrue(out, out.contains("3\n需求审批员\n1\n审批需求流程\n551\n"));
	}

	@Test
	public void interfaceSamplePrintsOneStoredReport() throws Exception {
		assertEquals("1", StandIn.printed(() -> InterfaceSample.main(new String[] { URL })).trim());
	}

	@Test
	public void aWrongAccessKeyReachesTheCallerAsDbpRemoteException() {
		DbpRemotePassiveService service = new RemoteServiceFactory(URL).DbpRemotePassiveInstance();
		try {
			service.getDbpStaff("2011-11-8 9:57:32", "113");
			fail();
		} catch (DbpRemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("113"));
		}
	}
}

package stubs;

import static org.junit.Assert.assertTrue;

import com.dorbebex.ah_door.test.testMy;

import org.junit.BeforeClass;
import org.junit.Test;

public class DospTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void testMyPrintsTheReceiptForItsMessage() throws Exception {
		String out = StandIn.printed(() -> testMy.main(new String[0]));
		assertTrue(out, out.contains("time=2011-9-20 19:03:59, dataFlag=1, dospId=DOSP531, appId=null"));
	}
}

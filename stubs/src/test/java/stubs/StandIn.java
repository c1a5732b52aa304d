package stubs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The stand-in server on 8090, started once for all the tests of this JVM; and what a main prints. */
public class StandIn {

	private static boolean started;

	public static synchronized void start() throws Exception {
		if (!started) {
			StubServer.start(8090);
			started = true;
		}
	}

	public interface Main {
		void run() throws Exception;
	}

	public static String printed(Main main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString("UTF-8");
	}
}

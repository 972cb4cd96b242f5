/*
 * Checks two expected behaviours of the handler: handleError passes code 1000 but throws for 1001,
 * and handleReplicationError throws only for exit code 16 during takeover on Windows when the
 * directory is not excluded in server.dir/conf/ha.conf.
 */
package com.zoho.servicedesk.handler;

import static org.junit.Assert.assertThrows;

import com.zoho.mickey.ha.HAException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class HASDPErrorHandlerTest {
	private final HASDPErrorHandler handler = new HASDPErrorHandler();

	@Test
	public void handleErrorAbortsAbove1000() {
		handler.handleError(new HAException(1000, "x"));
		assertThrows(RuntimeException.class, () -> handler.handleError(new HAException(1001, "x")));
	}

	@Test
	public void handleReplicationErrorHaltsTakeoverUnlessExcluded() throws Exception {
		String os = System.getProperty("os.name");
		Path dir = Files.createTempDirectory("ha");
		System.setProperty("server.dir", dir.toString());
		Files.write(Files.createDirectory(dir.resolve("conf")).resolve("ha.conf"), "repl.copy.error.exclude=x, data".getBytes());
		// HAUtil.isWindows tests only the "Windows" prefix of os.name.
		System.setProperty("os.name", "Windows");
		handler.handleReplicationError(16, "data", "m", true);
		handler.handleReplicationError(16, "logs", "m", false);
		handler.handleReplicationError(15, "logs", "m", true);
		assertThrows(RuntimeException.class, () -> handler.handleReplicationError(16, "dat", "m", true));
		// Otherwise identical to the failing Windows case, this checks that other platforms do not
		// halt.
		System.setProperty("os.name", "Linux");
		handler.handleReplicationError(16, "logs", "m", true);
		System.setProperty("os.name", os);
	}
}

/*
 * Logs high-availability errors and decides which ones halt processing by rethrowing them as
 * unchecked exceptions. General errors escalate when their code exceeds 1000. Replication errors
 * escalate only on Windows, with exit code 16, during takeover, and only when the directory is not
 * listed in the exclusion property of conf/ha.conf.
 */
package com.zoho.servicedesk.handler;

import com.zoho.mickey.ha.HAErrorHandler;
import com.zoho.mickey.ha.HAException;
import com.zoho.mickey.ha.HAUtil;

import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HASDPErrorHandler implements HAErrorHandler {
	private static final Logger OUT = Logger.getLogger(HASDPErrorHandler.class.getName());
	
	@Override
	public void handleError(HAException exp) {
		OUT.log(Level.SEVERE, "ERROR CODE: [ {0} ] DESC [ {1} ]", new Object[]{exp.getErrCode(), exp.getErrDesc()});
		OUT.log(Level.SEVERE, "Exception occurred", exp);
		// Codes up to 1000 are only logged, while 1001 and above propagate to the caller.
		if (exp.getErrCode() > 1000) {
			throw new RuntimeException(exp);
		}
	}

	@Override
	public void handleReplicationError(int exitCode, String dirName, String message, boolean onTakeOver) {
		OUT.log(Level.SEVERE, "Replication Exit code:[ {0} ] dir name:[ {1} ] message:[ {2} ]", new Object[]{exitCode, dirName, message});
		if (HAUtil.isWindows() && (exitCode == 16) && (onTakeOver)) {
			String haFile = System.getProperty("server.dir")+File.separator+"conf"+File.separator+"ha.conf";
			// Stays empty if ha.conf cannot be read, so no directory matches and the error is
			// rethrown.
			String errorExcludeList = "";
			try (FileReader reader = new FileReader(haFile)) {
				Properties p = new Properties();
				p.load(reader);
				// A value such as "a , b" is split on commas and their surrounding spaces into a
				// and b.
				errorExcludeList = p.getProperty("repl.copy.error.exclude", "");
			}
			catch(Exception ex) {
				OUT.log(Level.INFO, "Exception occurred", ex);
			}
			// Only a listed directory name is excused.
			if(!dirName.isEmpty() && Arrays.asList(errorExcludeList.trim().split("\\s*,\\s*")).contains(dirName)) {
				// omit the error , continue regular failover
			}
			else {
				throw new RuntimeException("Error in replication directory"+dirName);
			}
		}
	}

}

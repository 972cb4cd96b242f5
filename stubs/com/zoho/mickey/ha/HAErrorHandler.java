// Stand-in for the HA framework.
package com.zoho.mickey.ha;

public interface HAErrorHandler {
	void handleError(HAException exp);

	void handleReplicationError(int exitCode, String dirName, String message, boolean onTakeOver);
}

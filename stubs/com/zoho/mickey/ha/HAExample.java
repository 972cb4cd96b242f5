// Example that plays the HA framework from the command line.
package com.zoho.mickey.ha;

import com.zoho.servicedesk.handler.HASDPErrorHandler;

public class HAExample {
	public static void main(String[] args) {
		HAErrorHandler handler = new HASDPErrorHandler();
		int code = Integer.parseInt(args[0]);
		if (args.length == 2) {
			handler.handleError(new HAException(code, args[1]));
		}
		else {
			handler.handleReplicationError(code, args[1], args[2], Boolean.parseBoolean(args[3]));
		}
	}
}

// Stand-in for the HA framework.
package com.zoho.mickey.ha;

public class HAUtil {
	public static boolean isWindows() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}
}

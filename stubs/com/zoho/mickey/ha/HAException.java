// Stand-in for the HA framework.
package com.zoho.mickey.ha;

public class HAException extends Exception {
	private final int errCode;

	public HAException(int errCode, String errDesc) {
		super(errDesc);
		this.errCode = errCode;
	}

	public int getErrCode() {
		return errCode;
	}

	public String getErrDesc() {
		return getMessage();
	}
}

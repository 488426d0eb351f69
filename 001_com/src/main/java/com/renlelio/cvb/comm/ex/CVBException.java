/*
 * Checked exception that carries only a message; it has no constructor that takes a cause.
 */
package com.renlelio.cvb.comm.ex;

/**
 * 平台业务异常
 */
public class CVBException extends Exception {

	public CVBException(String message) {
		super(message);
	}
}

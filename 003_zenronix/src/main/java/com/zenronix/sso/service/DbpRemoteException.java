/*
 * Checked exception with a message and an optional cause, so callers must catch or declare it.
 */
package com.zenronix.sso.service;

/**
 * 远程服务调用失败
 */
public class DbpRemoteException extends Exception {

	private static final long serialVersionUID = 1L;

	public DbpRemoteException(String message) {
		super(message);
	}

	public DbpRemoteException(String message, Throwable cause) {
		super(message, cause);
	}
}

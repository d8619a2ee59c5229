/*
 * Unchecked exception with fixed message "Illegal thread"; only package code or subclasses can
 * construct it.
 */
package com.lanretro.maf.ce;

public class IllegalThreadFault extends RuntimeException {

	protected IllegalThreadFault() {
		super("Illegal thread");
	}
}

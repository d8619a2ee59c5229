/*
 * Unchecked exception with fixed message "Illegal argument"; only package code or subclasses can
 * construct it.
 */
package com.lanretro.maf.ce;

public class IllegalArgumentFault extends RuntimeException {

	protected IllegalArgumentFault() {
		super("Illegal argument");
	}
}

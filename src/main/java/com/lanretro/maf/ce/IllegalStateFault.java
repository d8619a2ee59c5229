/*
 * Unchecked exception with fixed message "Illegal state"; only package code or subclasses can
 * construct it.
 */
package com.lanretro.maf.ce;

public class IllegalStateFault extends RuntimeException {

	protected IllegalStateFault() {
		super("Illegal state");
	}
}

/*
 * Unchecked exception with the fixed message "Illegal argument" and no cause.
 */
package com.lanretro.android.lifecycle.exception;

public class IllegalArgumentError extends RuntimeException {
  public IllegalArgumentError() {
    super("Illegal argument");
  }
}

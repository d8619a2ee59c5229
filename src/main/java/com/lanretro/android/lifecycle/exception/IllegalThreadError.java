/*
 * Unchecked exception with the fixed message "Illegal thread" and no cause.
 */
package com.lanretro.android.lifecycle.exception;

public class IllegalThreadError extends RuntimeException {
  public IllegalThreadError() {
    super("Illegal thread");
  }
}

/*
 * Checked exception with the four standard constructors, each passing message and cause straight
 * to Exception.
 */
package com.lanretro.starmobile.common.record;

public class ContentException extends Exception {
  public ContentException() {
    super();
  }

  public ContentException(String message) {
    super(message);
  }

  public ContentException(String message, Throwable cause) {
    super(message, cause);
  }

  public ContentException(Throwable cause) {
    super(cause);
  }
}

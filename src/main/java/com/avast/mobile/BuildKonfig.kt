/*
 * Exposes the library's version string as a constant.
 */
package com.avast.mobile

public object BuildKonfig {
  public val version: String = "4.2.0"
}

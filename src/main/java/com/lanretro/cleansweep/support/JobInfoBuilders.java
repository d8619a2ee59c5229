/*
 * Exposes one static noOp method whose empty body does nothing.
 */
package com.lanretro.cleansweep.support;

public abstract class JobInfoBuilders {
  public static void noOp() {}
}

/*
 * Its only member, the static noOp, returns at once without effect.
 */
package com.lanretro.cleansweep.support;

public abstract class AdFiltersBuilders {
  public static void noOp() {}
}

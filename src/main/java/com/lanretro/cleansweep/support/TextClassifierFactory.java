/*
 * Its only member, the static noOp, returns at once without effect.
 */
package com.lanretro.cleansweep.support;

public abstract class TextClassifierFactory {
  public static void noOp() {}
}

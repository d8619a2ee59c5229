/*
 * Holds one static helper whose only effect is to throw IllegalArgumentException.
 */
package com.lanretro.cleansweep.support;

/**
 * Helper class responsible for throwing {@link IllegalArgumentException IllegalArgumentExceptions}.
 */
public abstract class ArgumentThrower {
  /**
   * Throws an {@link IllegalArgumentException}.
   */
  public static void throwIllegalArgument(Object unused) {
  // Ignores its argument and always throws, so this method never returns normally.
  throw new IllegalArgumentException();
}

}

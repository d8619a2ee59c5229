/*
 * An abstract class with no members, so it holds no state.
 */
package com.lanretro.cleansweep.support;

public abstract class LocaleListCompatHelper {}

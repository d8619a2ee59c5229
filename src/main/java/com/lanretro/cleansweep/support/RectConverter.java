/*
 * Declares no fields or methods; being abstract, it cannot be instantiated.
 */
package com.lanretro.cleansweep.support;

public abstract class RectConverter {}

/*
 * Abstract type with an empty body, so nothing in it runs.
 */
package com.lanretro.cleansweep.support;

public abstract class ProfileCastHelper {}

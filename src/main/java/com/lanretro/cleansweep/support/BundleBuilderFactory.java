/*
 * Empty abstract class: it carries no state and defines no behavior.
 */
package com.lanretro.cleansweep.support;

public abstract class BundleBuilderFactory {}

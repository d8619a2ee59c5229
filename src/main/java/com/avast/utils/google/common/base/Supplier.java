/*
 * Supplies a value through a no-argument get that returns Object.
 */
package com.avast.utils.google.common.base;

public interface Supplier<T> {
   Object get();
}

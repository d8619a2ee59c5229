/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.avast.android.burger.internal.filter;

public interface EventFilterRulesUpdateListener {
}

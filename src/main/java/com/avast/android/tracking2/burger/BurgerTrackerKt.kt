/*
 * Shared name string for the Burger converter and tracker.
 */
package com.avast.android.tracking2.burger

internal const val BURGER = "burger"

/*
 * Two stack constants; value is a constructor parameter, not a stored property.
 */
package com.avast.android.burger.model

enum class PlatformStackV3(value: Int) {
    STACK_AVAST(0),
    STACK_GEN(1),
}

/*
 * Enumerates the shown theme states: dark, light, or not supported.
 */
package com.avast.android.purchaseflow.tracking.data

enum class ShownThemeConfiguration {

    DARK,
    LIGHT,
    NOT_SUPPORTED
}

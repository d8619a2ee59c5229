/*
 * Plain list of the requested theme choices, with no extra data for each entry.
 */
package com.avast.android.purchaseflow.tracking.data

enum class RequestedThemeConfiguration {
    CURRENT,
    LIGHT,
    DARK,
    INVERT,
}

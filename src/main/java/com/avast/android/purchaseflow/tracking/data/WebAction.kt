/*
 * Enumerates the web action kinds; declaration order fixes each constant's ordinal.
 */
package com.avast.android.purchaseflow.tracking.data

enum class WebAction {

    UNKNOWN,
    CLOSE,
    PURCHASE,
    NOTIFICATION,
    EVENT
}

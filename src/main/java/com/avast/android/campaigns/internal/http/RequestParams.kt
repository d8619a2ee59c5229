/*
 * Shared parameters every request carries: analytics and element id.
 */
package com.avast.android.campaigns.internal.http

import com.avast.android.campaigns.tracking.Analytics

internal sealed interface RequestParams {
    val analytics: Analytics
    val elementId: Int
}

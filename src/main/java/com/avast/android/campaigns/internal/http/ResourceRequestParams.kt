/*
 * Carries the resource URL to download, plus analytics and element id.
 */
package com.avast.android.campaigns.internal.http

import com.avast.android.campaigns.tracking.Analytics

internal data class ResourceRequestParams(
        override val analytics: Analytics,
        val resourceUrl: String,
        override val elementId: Int
) : RequestParams

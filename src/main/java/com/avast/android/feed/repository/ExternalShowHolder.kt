/*
 * Represents an externally rendered item that binds to a view and reports whether it was shown.
 */
package com.avast.android.feed.repository

import android.view.View

interface ExternalShowHolder {

    fun getShowName(): String

    fun bindView(view: View)

    fun isShown(): Boolean

    /** Id of the shown card reported with its Shown event, if the source has one. */
    val cardId: String?

    /** Whether the held content can still be shown (for example, a loaded ad that has not expired). */
    val isValid: Boolean
}

/*
 * Represents an externally rendered item that binds to a view and reports whether it was shown.
 */
package com.avast.android.feed.repository

import android.view.View

interface ExternalShowHolder {

    fun getShowName(): String

    fun bindView(view: View)

    fun isShown(): Boolean
}

/*
 * A link placed into agreement and privacy texts: the URL the text opens, and an action run when
 * the link is clicked besides opening it.
 */
package com.avast.android.cleaner.model

data class Link(
    val url: String,
    val onClick: () -> Unit = {},
)

/*
 * A link in an agreement or annotated text: the URL it opens and the action run when it is
 * clicked (nothing more by default).
 */
package com.avast.android.cleaner.model

data class Link(
    val url: String,
    val onClick: () -> Unit = {},
)

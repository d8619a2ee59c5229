/*
 * Bundles a color, a style attribute resource, label text and a callback taking any argument.
 */
package com.avast.android.feed.presentation.model

data class SingleActionData(val color: ColorTyped,
                            val styleAttrRes: Int,
                            val text: String,
                            val action: (Any) -> Unit)

/*
 * One detail row holds header and content text, plus an optional icon and click action.
 */
package com.avast.android.cleaner.itemDetail.screen

import android.graphics.drawable.Drawable
import android.view.View

class ItemDetailRow(
    val header: String,
    val content: String,
    val icon: Drawable? = null,
    val action: ((View) -> Unit)? = null,
)

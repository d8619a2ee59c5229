/*
 * Draws ui_img_list_item_sample through painterResource, so the drawable is resolved from the
 * current resources each time it composes.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.avast.android.ui.R

internal val renderThumbnailImage: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ui_img_list_item_sample), contentDescription = "")
}

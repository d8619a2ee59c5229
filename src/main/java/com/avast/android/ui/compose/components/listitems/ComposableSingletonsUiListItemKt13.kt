/*
 * Draws ui_img_list_item_sample as an Image with no receiver scope, so it fits wherever a plain
 * composable lambda is expected.
 */
package com.avast.android.ui.compose.components.listitems

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.avast.android.ui.R

internal val renderImageIcon: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ui_img_list_item_sample), contentDescription = "")
}

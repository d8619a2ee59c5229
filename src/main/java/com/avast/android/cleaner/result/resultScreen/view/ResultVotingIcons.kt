/*
 * The two 20 dp icons of the voting card's buttons: a thumb up for "like" and the same thumb
 * turned over for "dislike", tinted with the theme's icon colour.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme

@Composable
fun bugLike20Icon() {
    Icon(
        imageVector = Icons.Default.ThumbUp,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = UiTheme.colors.iconPrimary,
    )
}

@Composable
fun bugDislike20Icon() {
    Icon(
        imageVector = Icons.Default.ThumbUp,
        contentDescription = null,
        modifier = Modifier.size(20.dp).rotate(180f),
        tint = UiTheme.colors.iconPrimary,
    )
}

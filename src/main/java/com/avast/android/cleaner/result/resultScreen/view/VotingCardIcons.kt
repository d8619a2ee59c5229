/*
 * The thumbs-up and thumbs-down icons of the result screen's voting card, 20 dp each, tinted with
 * the surrounding content colour. The thumbs-down is the thumbs-up turned upside down.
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

@Composable
internal fun bugLike20Icon() {
    Icon(imageVector = Icons.Filled.ThumbUp, contentDescription = null, modifier = Modifier.size(20.dp))
}

@Composable
internal fun bugDislike20Icon() {
    Icon(imageVector = Icons.Filled.ThumbUp, contentDescription = null, modifier = Modifier.size(20.dp).rotate(180f))
}

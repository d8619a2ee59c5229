/*
 * Draws the header icon vector resource as a 100 dp square Icon. It can be called only inside a
 * ColumnScope, such as the icon slot that showLongTitleHeader fills.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R

@Composable
internal fun ColumnScope.drawLargeIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        modifier = Modifier
            .size(100.dp),
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_content_header_icon),
        contentDescription = null
    )
}

/*
 * Draws the header icon vector resource as a 50 dp square Icon within a ColumnScope.
 * showTitleHeader uses it as its icon content.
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
internal fun ColumnScope.drawMediumIcon() {
    // Uses the same resource as drawSmallIcon and drawLargeIcon, so only the size differs. The
    // null contentDescription keeps it out of accessibility announcements.
    Icon(
        modifier = Modifier
            .size(50.dp),
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_content_header_icon),
        contentDescription = null
    )
}

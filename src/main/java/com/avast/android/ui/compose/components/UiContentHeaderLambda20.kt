/*
 * Draws the header icon vector resource as a 30 dp square Icon within a ColumnScope.
 * showTitleAndSubtitle passes it as its icon content.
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
internal fun ColumnScope.drawSmallIcon() {
    // Passing null as contentDescription leaves the icon without a spoken label, so accessibility
    // services treat it as decorative.
    Icon(
        modifier = Modifier
            .size(30.dp),
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_content_header_icon),
        contentDescription = null
    )
}

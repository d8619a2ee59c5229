/*
 * Preview annotation that renders a composable twice, in the light and in the dark colour mode.
 */
package com.avast.android.ui.compose.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewAllColorModes

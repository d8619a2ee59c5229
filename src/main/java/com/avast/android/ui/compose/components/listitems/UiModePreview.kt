/*
 * Preview annotation that renders a list item preview in the light and in the dark UI mode.
 */
package com.avast.android.ui.compose.components.listitems

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class UiModePreview

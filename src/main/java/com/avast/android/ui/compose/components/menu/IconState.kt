/*
 * Internal two-value enum: state color applied to a badge or background.
 */
package com.avast.android.ui.compose.components.menu

enum class IconState {
    WITH_BADGE_STATE_COLOR,
    WITH_BACKGROUND_STATE_COLOR,
}

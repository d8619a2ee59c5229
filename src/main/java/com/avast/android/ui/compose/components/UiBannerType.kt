/*
 * Selects which theme background color UiBanner applies.
 */
package com.avast.android.ui.compose.components

enum class UiBannerType {
    DEFAULT,
    ATTENTION
}

/*
 * Holds the welcome screen's page list and an optional title string resource.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

data class WelcomeToProUiState(
    val pages: List<WelcomeToProPage>,
    val generalTitleRes: Int?,
)

/*
 * Holds the click handler the troubleshoot card calls with its NavController.
 */
package com.avast.android.cleaner.resultScreen.config.card

import androidx.navigation.NavController

data class AccessibilityTroubleshootCardPayload(
    val onClick: (NavController) -> Unit
)

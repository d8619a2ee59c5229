/*
 * Holds the Compose layout for the onboarding completion screen, which takes its insets from the
 * caller.
 */
package com.avast.android.cleaner.firstrun

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.avast.android.ui.compose.UiTheme

/**
 * Content composable for [OnboardingCompletionFragment]
 *
 * Shows a centered progress indicator.
 */
@Composable
internal fun OnboardingCompletionContent(innerPadding: PaddingValues) {
    // Padding is applied before fillMaxSize, so the spinner is centered inside the insets rather
    // than across the whole screen.
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator stays indeterminate.
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            color = UiTheme.colors.primary,
            strokeWidth = 2.dp
        )
    }
}

/*
 * Draws a horizontal stepper: one marker per entry in a list of step states, laid over a thin
 * progress line. UiHorizontalStepper stacks the line and a Row of markers in the same centered
 * Box, so the markers draw on top of the line. The line's fill comes from the position of the
 * in-progress step. Each state goes to StepIndicator, which picks the painter, the color and
 * whether a number is shown. StepView then layers that number over the image. Markers and line
 * insets share one stepSize, so the line ends meet the outer markers.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.UiTheme

@Composable
fun UiHorizontalStepper(
    stateOfSteps: List<UiStepState>,
    modifier: Modifier = Modifier,
    stepSize: Dp = 40.dp,
    lineHeight: Dp = 1.dp,
    progressColor: Color = UiTheme.colors.primary,
    progressTrackColor: Color = UiTheme.colors.neutral,
    completePainter: Painter = painterResource(R.drawable.ic_stepper_complete),
    inProgressPainter: Painter = painterResource(R.drawable.ic_stepper_in_progress),
    skippedPainter: Painter = painterResource(R.drawable.ic_stepper_skipped),
    pendingPainter: Painter = painterResource(R.drawable.ic_stepper_pending),
    activeColor: Color = UiTheme.colors.primary,
    skippedColor: Color = UiTheme.colors.secondary,
    pendingColor: Color = UiTheme.colors.neutral
) {
    val stepCount = stateOfSteps.size
    // indexOf returns the first match or -1, so only the first IN_PROGRESS step drives the line,
    // and -1 selects the full-line case below.
    val activeStep = stateOfSteps.indexOf(UiStepState.IN_PROGRESS)

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Line reaches the step in progress; full when no step is in progress
        val progress = if (activeStep >= 0 && stepCount > 1) (1f / (stepCount - 1)) * activeStep else 1f
        // Worked example: with 5 steps and index 2 in progress, the fraction is (1/4) * 2 = 0.5,
        // which fills half of the inset track.
        UiLinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = stepSize,
                    end = stepSize
                )
                .height(lineHeight),
            color = progressColor,
            trackColor = progressTrackColor
        )

        // SpaceBetween puts the first marker flush left and the last flush right, each stepSize
        // wide, so the line's stepSize padding makes it run from the first marker's right edge to
        // the last marker's left edge.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Step numbers are 1-based: index + 1.
            stateOfSteps.forEachIndexed { index, state ->
                StepIndicator(
                    stepNumber = index + 1,
                    state = state,
                    size = stepSize,
                    completePainter = completePainter,
                    inProgressPainter = inProgressPainter,
                    skippedPainter = skippedPainter,
                    pendingPainter = pendingPainter,
                    activeColor = activeColor,
                    skippedColor = skippedColor,
                    pendingColor = pendingColor
                )
            }
        }
    }
}

@Composable
private fun StepIndicator(
    stepNumber: Int,
    state: UiStepState,
    size: Dp,
    completePainter: Painter,
    inProgressPainter: Painter,
    skippedPainter: Painter,
    pendingPainter: Painter,
    activeColor: Color,
    skippedColor: Color,
    pendingColor: Color
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(size)
    ) {
        when (state) {
            // Complete steps pass null, so they show only their icon, while every other state
            // shows its number. Complete and in-progress share activeColor, so only the painter
            // tells them apart.
            UiStepState.COMPLETE -> StepView(null, size, completePainter, activeColor)
            UiStepState.IN_PROGRESS -> StepView(stepNumber, size, inProgressPainter, activeColor)
            UiStepState.SKIPPED -> StepView(stepNumber, size, skippedPainter, skippedColor)
            UiStepState.PENDING -> StepView(stepNumber, size, pendingPainter, pendingColor)
        }
    }
}

@Composable
private fun StepView(number: Int?, size: Dp, painter: Painter, color: Color) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(size)
    ) {
        // The content description is the number text, so a completed step's image gets a null
        // description.
        Image(
            painter = painter,
            contentDescription = number?.toString(),
            modifier = Modifier.size(size)
        )

        // The text is emitted after the image, so it is drawn on top of it, centered by the
        // enclosing Box.
        number?.let {
            Text(
                text = it.toString(),
                color = color,
                textAlign = TextAlign.Center,
                style = LocalUiTypography.current.stepNumber,
            )
        }
    }
}

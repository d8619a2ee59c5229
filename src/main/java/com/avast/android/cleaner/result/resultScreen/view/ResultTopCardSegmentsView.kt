/*
 * Builds the result screen's top card from a looping Lottie illustration and two byte-count
 * sections, one for cleaned space and one for free space. Both sections go through
 * ResultTopCardNumbers, which wraps a classic DataSectionView in Compose. A shared
 * NumbersAnimationController decides on each update whether a section counts up or shows its value
 * at once. The first section starts after animationDelay and the second starts 600 ms later. The
 * second then turns off animationsAllowedState, so every later update shows static values.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.avast.android.cleaner.compose.WithLtrLayoutDirection
import com.avast.android.cleaner.ktextensions.fadeIn
import com.avast.android.cleaner.result.R
import com.avast.android.cleaner.ui.AnimationParams
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.DataSectionView
import com.avast.android.ui.compose.UiTheme

/**
 * Plays the animation resolved from the theme's resultTopCardAnimation attribute, limited to the
 * part between the start and end markers named in animationParams.
 */
@Composable
fun ResultTopCardAnimatedIllustrationView(animationParams: AnimationParams, modifier: Modifier) {
    WithLtrLayoutDirection {
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(AttrUtil.resolveAttrResourceId(LocalContext.current, R.attr.resultTopCardAnimation))
        )
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            clipSpec = LottieClipSpec.Markers(
                animationParams.startFrame,
                animationParams.endFrame,
                true
            ),
            speed = animationParams.speed,
            iterations = animationParams.repeatCount
        )
    }
}

/**
 * Passes the cleaned byte count to the shared renderer with its own label, color and test tag.
 */
@Composable
fun ResultTopCardCleanedSpaceView(
    cleanedSpace: Long,
    animationController: NumbersAnimationController,
    isFirst: Boolean
) {
    ResultTopCardNumbers(
        testTag = "ResultScreen.CleanedSpace",
        name = stringResource(id = com.avast.android.cleaner.translations.R.string.result_cleaned_space),
        value = cleanedSpace,
        color = UiTheme.colors.cleanedSpaceColor,
        animationController = animationController,
        isFirst = isFirst
    )
}

/**
 * Same as the cleaned-space section, but with the free-space label, color and test tag.
 */
@Composable
fun ResultTopCardFreeSpaceView(
    freeSpace: Long,
    animationController: NumbersAnimationController,
    isFirst: Boolean
) {
    ResultTopCardNumbers(
        testTag = "ResultScreen.FreeSpace",
        name = stringResource(id = com.avast.android.cleaner.translations.R.string.result_free_space),
        value = freeSpace,
        color = UiTheme.colors.freeSpaceColor,
        animationController = animationController,
        isFirst = isFirst
    )
}

@Composable
private fun ResultTopCardNumbers(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    name: String,
    value: Long,
    color: Color,
    animationController: NumbersAnimationController,
    isFirst: Boolean
) {
    // The factory builds the DataSectionView once, while update runs again on every recomposition.
    // It reads the controller states, so a change to those states restarts this logic.
    AndroidView(
        modifier = modifier
            .widthIn(min = 140.dp)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        factory = { context ->
            DataSectionView(context).apply {
                setTag(testTag)
            }
        },
        onReset = { },
        update = { view ->
            view.apply {
                setName(name)
                setColor(color.toArgb())

                // The content description always gets the fully formatted size, even while the
                // visible number is still counting up.
                setValueContentDescription(ConvertUtils.formatBytes(value))
                // Animates only while animations are allowed and the flag for this section (first
                // or second) is set.
                if (animationController.animationsAllowedState.value && ((isFirst && animationController.firstNumbersState.value) || (!isFirst && animationController.secondNumbersState.value))) {
                    fadeIn(duration = animationController.animationDelay)
                    setUnit(ConvertUtils.getUnitSymbol(value))

                    // With animationDelay 300, the first count starts at 300 ms and the second at
                    // 900 ms.
                    val delay = if (!isFirst) 600 else 0 // delay the second animation
                    view.postDelayed({
                        animateRightValue(value)
                        if (!isFirst) {
                            // After this, both sections take the static branch on later updates.
                            animationController.animationsAllowedState.value = false
                        }
                    }, animationController.animationDelay.toLong() + delay)
                } else {
                    // Shows the formatted value and its unit symbol separately, with no animation.
                    setValue(ConvertUtils.formatBytes(value))
                    setUnit(ConvertUtils.getUnitSymbol(value))
                }
            }

        }
    )
}

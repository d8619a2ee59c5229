
package com.pritario.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.avast.android.ui.compose.UiThemeInterop
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiElevatedCard
import com.avast.android.ui.compose.components.UiSurface

class GuideActivity : AppCompatActivity() {

    private val descriptionText: String
        get() =
            intent.getStringExtra(EXTRA_DESCRIPTION_TEXT)
                ?: run {
                    getString(R.string.guide_default_description, getString(R.string.guide_default_description_arg))
                }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            UiThemeInterop {
                AnimatedPermissionGuideOverlayScreen(
                    guideText = AnnotatedString.fromHtml(descriptionText),
                    onDismiss = ::finish
                )
            }
        }
    }

    companion object {

        private const val EXTRA_DESCRIPTION_TEXT = "description_text"
        fun start(context: Context, descriptionText: String) {
            val intent = Intent(context, GuideActivity::class.java).apply {
                putExtra(EXTRA_DESCRIPTION_TEXT, descriptionText)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Shows a permission guide overlay that slides up from the bottom and can be dismissed with a tap
 * or the back button. AnimatedPermissionGuideOverlayScreen owns a MutableTransitionState that
 * starts invisible and targets visible, so the enter animation plays on first composition. Every
 * dismiss path goes through requestDismissAnimation, which only sets the target to false. A
 * LaunchedEffect then calls the caller's onDismiss once the exit animation has settled at
 * invisible. PermissionGuideOverlayScreen draws the gradient scrim and a card at the bottom with
 * an illustration, an icon and the guide text.
 */
@Composable
private fun AnimatedPermissionGuideOverlayScreen(
    guideText: AnnotatedString,
    onDismiss: () -> Unit,
) {
    // Starting at false with target true makes AnimatedVisibility animate in instead of appearing
    // at once, and remember keeps the same state object across recompositions.
    val overlayState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }

    // requestDismissAnimation() sends [overlayState] to a false state; onDismiss() is only
    // called once the exit animation has finished.
    LaunchedEffect(overlayState.currentState, overlayState.isIdle) {
        // At start currentState is false but targetState is true, so isIdle is false and onDismiss
        // is not called; only after an exit finishes are both conditions true.
        if (overlayState.isIdle && !overlayState.currentState) {
            onDismiss()
        }
    }

    // While the overlay is composed, back presses are always consumed and start the exit
    // animation; pressing again just sets the target to false once more.
    BackHandler(
        enabled = true,
        onBack = { requestDismissAnimation(overlayState) },
    )

    // The enter transition fades and slides for 400 ms and the exit for 250 ms, with the slide
    // offset equal to the content's full height.
    AnimatedVisibility(
        visibleState = overlayState,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 400,
            ),
        ).plus(
            slideInVertically(
                animationSpec = tween(
                    durationMillis = 400,
                ),
                initialOffsetY = ::identityEnterOffset,
            ),
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 250,
            ),
        ).plus(
            slideOutVertically(
                animationSpec = tween(
                    durationMillis = 250,
                ),
                targetOffsetY = ::identityExitOffset,
            ),
        ),
    ) {
        // The content's own dismiss is routed through the exit animation, so onDismiss still fires
        // only after the animation ends.
        PermissionGuideOverlayScreen(
            guideText = guideText,
            onDismiss = { requestDismissAnimation(overlayState) },
        )
    }
}

/**
 * Starts the exit animation of the overlay.
 */
private fun requestDismissAnimation(overlayState: MutableTransitionState<Boolean>) {
    // Setting the target to false again is harmless, and the LaunchedEffect in the caller performs
    // the actual onDismiss call.
    overlayState.targetState = false
}

@Composable
private fun PermissionGuideOverlayScreen(
    guideText: AnnotatedString,
    onDismiss: () -> Unit,
) {

    // Gradient stop where the transparent part ends and the surface-colored part begins
    val verticalGradientWhite1Height = 0.46f

    // The full-screen box calls onDismiss on any tap without a ripple, since indication is null.
    // The scrim is fully transparent from the top to 46% of the height, then jumps to the surface
    // color at alpha 0 and fades to alpha 0.5 at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onDismiss,
            ),
    ) {
        // Full-screen scrim
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0.0f to Color(0x00FFFFFF),
                        verticalGradientWhite1Height to Color(0x00FFFFFF),
                        verticalGradientWhite1Height to UiTheme.colors.surface.copy(alpha = 0f),
                        1.0f to UiTheme.colors.surface.copy(alpha = 0.5f),
                    ),
                ),
        )

        // Theme padding plus the bottom safe-drawing inset keeps the bottom-aligned card clear of
        // the navigation bar.
        UiElevatedCard(
            modifier = Modifier
                .padding(
                    horizontal = UiTheme.dimens.windowIndent.startIndent,
                    vertical = UiTheme.dimens.windowIndent.topLargeIndent,
                )
                .windowInsetsPadding(
                    insets = WindowInsets.safeDrawing
                        .only(sides = (WindowInsetsSides.Bottom)),
                )
                .align(Alignment.BottomCenter),
        ) {
            Column {
                // The illustration sits on the surface color with 12 dp padding, and its null
                // content description keeps it out of accessibility output.
                UiSurface(
                    color = UiTheme.colors.surface,
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_permission_guide),
                        contentDescription = null,
                        modifier = Modifier.padding(all = 12.dp),
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement
                        .spacedBy(space = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With a 32 dp size and 4 dp of vertical padding, the icon is drawn in 24 dp
                    // of height. It uses the same drawable as the illustration.
                    Image(
                        modifier = Modifier
                            .size(size = 32.dp)
                            .padding(vertical = 4.dp),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_permission_guide),
                        contentDescription = null,
                    )
                    // Weight 1f gives the text the row width left after the icon and the 8 dp
                    // spacing, so long text wraps.
                    Text(
                        text = guideText,
                        modifier = Modifier.weight(weight = 1f),
                        style = UiTheme.typography.baseBRegular,
                        color = UiTheme.colors.onSurface,
                    )
                }
            }
        }
    }
}


/**
 * Initial Y offset of the enter transition: the full height of the content.
 */
private fun identityEnterOffset(value: Int) = value

/**
 * Target Y offset of the exit transition: the full height of the content.
 */
private fun identityExitOffset(value: Int) = value

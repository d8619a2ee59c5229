/*
 * Shows a full-screen Compose notice built from the prohibited-country message and button strings.
 * The app logo is at the top, the message and button are centered, and some flavors add a brand
 * and partner logo at the bottom. The button leads through onContinueClicked to openNextScreen, so
 * the destination is left to the navigation helpers. The screen reports itself to tracking as
 * PROHIBITED_COUNTRY_SCREEN.
 */
package com.avast.android.cleaner.firstrun

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.compose.AppLogoWithText
import com.avast.android.cleaner.flavors.FlavorCommon
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.openNextScreen
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.view.brandlogo.BrandAndPartnerLogoProvider
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonType
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import com.avast.android.cleaner.translations.R as TranslationsR

/**
 * ProhibitedCountryFragment_YHdJ_opI_RouteConfig below maps ProhibitedCountryRoute to this
 * fragment as a navigation destination.
 */
@Injected
@FragmentDestination
class ProhibitedCountryFragment : BaseComposeFragment(), TrackedFragment {

    /**
     * Read only inside the bottom-logo branch, so it is touched only when
     * FlavorCommon.shouldLocalizeUrls() is true. Reading it before injection sets it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var brandAndPartnerLogoProvider: BrandAndPartnerLogoProvider

    override val trackedScreen: TrackedScreenList = TrackedScreenList.PROHIBITED_COUNTRY_SCREEN

    /**
     * This asks for a full-screen window, and the
     * Scaffold below supplies the status bar inset as its content padding.
     */
    override val isFullscreen: Boolean = true

    val edgeToEdge: Boolean = true

    @Composable
    override fun FragmentContent() {
        // innerPadding carries only the status bar inset chosen through contentWindowInsets. The
        // Box places each of its children by its own alignment, and the logo, having none, sits at
        // the default top-start position.
        Scaffold(
            contentWindowInsets = WindowInsets.statusBars,
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxWidth()
                ) {
                    AppLogoWithText(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.dimen17),
                            ),
                    )

                    // Centered in the Box independently of both logos, so on a short screen it can
                    // overlap them.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .align(Alignment.Center)
                    ) {
                        // The fixed 64dp side padding narrows the centered message, and the 24dp
                        // bottom gap separates it from the button.
                        Text(
                            text = stringResource(
                                id = TranslationsR.string.prohibited_country_message
                            ),
                            color = UiTheme.colors.onSurfacePrimary,
                            textAlign = TextAlign.Center,
                            style = UiTheme.typography.bodyMedium,
                            modifier = Modifier
                                .padding(
                                    start = 64.dp,
                                    end = 64.dp,
                                    top = 51.dp,
                                    bottom = 24.dp
                                ),
                        )

                        // The click lambda only forwards to onContinueClicked, keeping the
                        // navigation step outside the composable.
                        UiButton(
                            type = UiButtonType.SECONDARY,
                            text = stringResource(
                                id = TranslationsR.string.prohibited_country_button
                            ),
                            onClick = {
                                onContinueClicked()
                            }
                        )
                    }

                    // When this is false, no bottom logo is drawn and brandAndPartnerLogoProvider
                    // is never read.
                    if (FlavorCommon.shouldLocalizeUrls()) {
                        brandAndPartnerLogoProvider.BrandAndPartnerLogoView(
                            modifier = Modifier
                                .padding(
                                    bottom = 38.dp
                                )
                                .align(Alignment.BottomCenter)
                        )
                    }
                }
            })

    }

    /**
     * The next screen is chosen by openNextScreen, not by this fragment.
     */
    private fun onContinueClicked() {
        openNextScreen()
    }
}

/*
 * Shows a full-screen ad consent screen in Compose, with an image, a title, a description, a
 * privacy disclaimer with a link, and accept and upgrade buttons. Accepting goes through
 * requestConsentForm, which always ends by marking consent accepted in the view model and
 * navigating to the next destination. Upgrading runs the view model's upgrade flow in the
 * lifecycle scope and reports it done afterwards. Any one-time event from the view model also
 * navigates onward, so both the view model and the fragment can advance the flow. Back presses are
 * intercepted, and the toastShown flag decides between warning the user and finishing the task.
 */
package com.avast.android.cleaner.gdpr

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.compose.TextWithHyperlinks
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.flavors.util.getLicenseAgreementText
import com.avast.android.cleaner.flavors.util.getPrivacyPolicyUrl
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.viewmodel.AdConsentViewModel
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.navigateToNext
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.collectOneTimeEvent
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.utils.android.IntentUtils
import com.google.android.ump.UserMessagingPlatform
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@Injected
@FragmentDestination
class AdConsentFragment : BaseComposeFragment() {

    /**
     * Supplied by injection rather than constructed here, and shared by the event collection, the
     * buttons, the link handler and the consent request.
     */
    private val viewModel: AdConsentViewModel by injectedViewModel()

    override val isBackEnabled: Boolean = true
    override val isFullscreen: Boolean = true
    /**
     * A plain field, so it starts at false again for every new fragment instance and is never
     * reset after the warning toast.
     */
    private var toastShown = false

    @Composable
    override fun FragmentContent() {
        // The event payload is ignored: any event emitted by the view model leads straight to the
        // next destination.
        viewModel.events().collectOneTimeEvent {
            navigateToNext()
        }

        // The callbacks are thin wrappers, so the composable never touches the activity or the
        // view model itself.
        AdConsentContent(
            onBackPressed = { showExitToastOrFinish() },
            onAcceptButtonClick = { onAcceptClick() },
            onUpgradeButtonClick = { onUpgradeClick() }
        )
    }

    // The first back press only warns, the second one closes the app.
    private fun showExitToastOrFinish() {
        if (!toastShown) {
            Toast.makeText(requireContext(), R.string.ad_consent_exit_toast, Toast.LENGTH_SHORT).show()
            toastShown = true
        } else {
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity.
            requireActivity().finishAffinity()
        }
    }

    private fun onAcceptClick() {
        requestConsentForm()
    }

    private fun onUpgradeClick() {
        // showUpgrade and onUpgradeDone run one after the other in the same coroutine.
        // onUpgradeDone is reached only if showUpgrade returns normally, and the coroutine is
        // cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            viewModel.showUpgrade(requireActivity())
            viewModel.onUpgradeDone()
        }
    }

    @Composable
    private fun AdConsentContent(
        onBackPressed: () -> Unit,
        onAcceptButtonClick: () -> Unit = {},
        onUpgradeButtonClick: () -> Unit = {},
    ) {
        // Takes over system back while this content is composed, so the fragment's back navigation
        // does not pop the screen.
        BackHandler { onBackPressed() }
        // Only the status bar inset is passed on as innerPadding, so the content starts below the
        // status bar.
        Scaffold(
            contentWindowInsets = WindowInsets.statusBars
        ) { innerPadding ->
            Column(
                modifier =
                    Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(56.dp))
                    // The drawable is looked up through a theme attribute, so the image follows
                    // the active theme.
                    Image(
                        painter =
                            painterResource(
                                AttrUtil.resolveAttrResourceId(
                                    LocalContext.current,
                                    com.avast.android.cleaner.R.attr.adConsentImage
                                )
                            ),
                        contentDescription = ""
                    )
                    Column(
                        modifier =
                            Modifier.padding(
                                top = 48.dp,
                                bottom = 16.dp
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.ad_consent_title),
                            style = UiTheme.typography.headline.copy(hyphens = Hyphens.Auto),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        Text(
                            text = stringResource(R.string.ad_consent_description),
                            color = UiTheme.colors.textSecondary,
                            style = UiTheme.typography.body,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.size(20.dp))
                        PrivacyPolicyDisclaimer()
                    }
                }
                // Takes the leftover height so the buttons sit at the bottom when the content is
                // shorter than the screen.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.padding(bottom = 16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    UiButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.ad_consent_accept_button),
                        onClick = onAcceptButtonClick
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    UiButton(
                        modifier = Modifier.fillMaxWidth(),
                        type = UiButtonType.SECONDARY,
                        text = stringResource(R.string.ad_consent_upgrade_button),
                        onClick = onUpgradeButtonClick
                    )
                }
            }
        }
    }

    @Composable
    private fun PrivacyPolicyDisclaimer() {
        val context = LocalContext.current
        // The link part of the text is marked with <a></a>.
        val fullText = stringResource(R.string.ad_consent_privacy_policy_disclaimer)
        // The text is split into three parts around the tags, and only the middle part carries the
        // "URL" annotation. For example, "Read our <a>policy</a> here" yields "Read our ", then
        // "policy" annotated, then " here".
        val annotatedString =
            buildAnnotatedString {
                append(fullText.substringBefore("<a>"))
                pushStringAnnotation(
                    tag = "URL",
                    annotation =
                        if (Flavor.isInternal) {
                            getLicenseAgreementText(context)
                        } else {
                            getPrivacyPolicyUrl(context)
                        }
                )
                append(fullText.substringAfter("<a>").substringBefore("</a>"))
                // pop closes the annotation, so the trailing text added next is not part of the
                // link.
                pop()
                append(fullText.substringAfter("</a>"))
            }
        // Tapping the link opens the annotation value as a URL through IntentUtils. The view model
        // is then marked done, which happens after opening the link, not after the user returns.
        TextWithHyperlinks(
            annotatedText = annotatedString,
            modifier = Modifier.fillMaxWidth(),
            style =
                UiTheme.typography.body.copy(
                    color = UiTheme.colors.textSecondary,
                    textAlign = TextAlign.Center
                ),
            spanStyle =
                SpanStyle(
                    color = UiTheme.colors.textSecondary,
                    textDecoration = TextDecoration.Underline
                ),
            onLinkClick = { url ->
                IntentUtils.openUrl(context, url)
                viewModel.markDone()
            }
        )
    }

    private fun requestConsentForm() {
        // Chooses between a consent step before accepting and accepting right away. Both branches
        // finish the same way.
        if (viewModel.isConsentFormAvailable()) {
            // The callback receives a formError that may be null. It marks acceptance and
            // navigates whether or not an error came back.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(requireActivity()) { formError ->
                if (formError != null) {
                    // An error is only logged. The user is still marked as accepted and moved on,
                    // so a failing step never blocks the flow.
                    DebugLog.w("AdConsentManager.acceptConsent() - there was an error whilst showing consent form: $formError")
                }
                viewModel.markAccepted()
                navigateToNext()
            }
        } else {
            // With no form available, acceptance is recorded at once, with no extra step.
            viewModel.markAccepted()
            navigateToNext()
        }
    }
}

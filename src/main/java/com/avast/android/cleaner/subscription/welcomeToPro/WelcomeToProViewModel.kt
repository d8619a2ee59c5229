/*
 * Builds the welcome-to-Pro screen state once, at construction, and marks the Pro welcome screen
 * as shown when a trial is active. Pages come from the page provider and the title resource from
 * the trial check, and the flow is exposed only as read-only.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class WelcomeToProViewModel(
    private val settings: AppSettingsService,
    private val premiumService: PremiumService,
    pageProvider: WelcomeToProPageProvider,
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<WelcomeToProUiState> = MutableStateFlow(
        WelcomeToProUiState(
            pages = pageProvider.createPages(),
            generalTitleRes = if (premiumService.isTrialActive()) {
                R.string.subscription_welcome_title_trial
            } else {
                R.string.subscription_welcome_title
            },
        ),
    )
    val uiState: StateFlow<WelcomeToProUiState> = mutableUiState.asStateFlow()

    init {
        setWelcomeScreenShown()
    }

    private fun setWelcomeScreenShown() {
        // Launched in viewModelScope, so clearing the ViewModel early cancels it, and when no
        // trial is active the setting is left unchanged.
        viewModelScope.launch {
            if (premiumService.isTrialActive()) {
                settings.markShowWelcomeScreenPro()
            }
        }
    }
}

/*
 * Drives the progress screen's icon. The icon is shown only while no trial is active, is enabled
 * only when an interstitial ad for the RESULT origin is available, and navigating through it shows
 * that ad. All three use the same origin, so availability and display agree.
 */
package com.avast.android.cleaner.progress

import androidx.navigation.NavController
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdOrigin
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdService
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.progress.config.BaseIconProgressConfig
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(scope = AppScope::class)
@ModuleConfig
public class AclBaseIconProgressConfig(
    private val adService: InterstitialAdService,
    private val premiumService: PremiumService
) : BaseIconProgressConfig {
    override suspend fun onNavigate(controller: NavController) {
        adService.showAd(
            navController = controller,
            origin = InterstitialAdOrigin.RESULT
        )
    }

    override suspend fun isIconEnabled(): Boolean = adService.isAvailable(origin = InterstitialAdOrigin.RESULT)

    override fun shouldShowIcon(): Boolean = !premiumService.isTrialActive()
}

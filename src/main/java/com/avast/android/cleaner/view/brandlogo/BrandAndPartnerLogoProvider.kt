/*
 * Chooses, inside a composable, between a placeholder partner logo and the logo content supplied
 * by the billing layer. The choice is recomputed on every composition from the flavor's branding
 * and the current premium state, and the provider itself is one app-scoped instance created
 * through Metro injection.
 */
package com.avast.android.cleaner.view.brandlogo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.flavors.FlavorCommon
import com.avast.android.cleaner.subscription.premiumService.PremiumServiceSwitcher
import com.avast.android.ui.compose.UiTheme
import com.avast.cleaner.billing.api.AclBilling
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * Provides the brand and partner logo: the logo content from [AclBilling], or a mock partner logo
 * when the default branding is used and [PremiumServiceSwitcher] reports premium.
 */
@SingleIn(AppScope::class)
@Inject class BrandAndPartnerLogoProvider (private val aclBilling: AclBilling, private val premiumServiceSwitcher: PremiumServiceSwitcher) {
    @Composable
    fun BrandAndPartnerLogoView(modifier: Modifier = Modifier) {
        val isMockedNortonPartnerLogo = FlavorCommon.isDefaultBranding() && premiumServiceSwitcher.isPremium()
        if (isMockedNortonPartnerLogo) {
            MockNortonLogo()
        } else {
            // getPurchaseContent returns a composable lambda, and the trailing parentheses invoke
            // it in place; the caller's modifier reaches only this branch, never the placeholder.
            aclBilling.getContent(modifier = modifier)()
        }
    }
}

/**
 * The fixed 104 by 24 dp box gives the placeholder a constant size regardless of the surrounding
 * layout.
 */
@Composable
private fun MockNortonLogo() {
    Box(
        modifier = Modifier.size(width = 104.dp, height = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text is pinned to the start edge with 4 dp side padding, overriding the box's centre
        // alignment.
        Text(
            text = "Partner Mock",
            style = UiTheme.typography.bodySmall,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 4.dp),
        )
    }
}

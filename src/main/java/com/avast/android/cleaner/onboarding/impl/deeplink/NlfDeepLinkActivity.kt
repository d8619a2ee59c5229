/*
 * Entry screen for licensing deep links. It accepts only an intent whose data URI has the scheme
 * internal and the host licensing, and finishes at once for anything else. A valid URI is put into
 * a bundle under the key the onboarding controller reads, and that bundle is passed to
 * commonOnboardingConfig.initialize.
 */
package com.avast.android.cleaner.onboarding.impl.deeplink

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.cleaner.activity.BaseActivity
import com.avast.android.cleaner.onboarding.config.CommonOnboardingConfig
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class NlfDeepLinkActivity : BaseActivity() {

    @Inject
    lateinit var commonOnboardingConfig: CommonOnboardingConfig

    override val isBottomNavVisible: Boolean = false
    override val isToolbarVisible: Boolean = false

    private val isValidDeepLink: Boolean
        get() = intent.data != null && intent.data?.scheme == "internal" && intent.data?.host == "licensing"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isValidDeepLink) {
            DebugLog.debug("NlfDeepLinkActivity.onCreate() - invalid deep link: ${intent?.data}, finishing activity")
            finish()
            return
        }
        // The !! holds because isValidDeepLink has already required the data to be non-null.
        commonOnboardingConfig.initialize(this, bundleOf("extra_deep_link_url" to intent.data!!))
    }
}

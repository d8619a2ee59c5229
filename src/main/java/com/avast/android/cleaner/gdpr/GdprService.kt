/*
 * Keeps the My Avast library in step with the user's GDPR consents and product license, as one
 * instance for the whole app. Every path first resolves a license from premium state and settings,
 * and without one nothing is set up or pushed. initLibraryOnce builds the GdprConfigProvider and
 * MyAvastLib only once. Later updates reach the library by feeding fresh GdprOptions into that
 * provider. onLicenseStateChanged fills in default consents and triggers a push, and every push is
 * recorded in settings.
 */
package com.avast.android.cleaner.gdpr

import android.content.Context
import com.avast.android.cleaner.R
import com.avast.android.cleaner.account.MyApiConfigProvider
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.my.AlphaProductLicense
import com.avast.android.my.GoogleProductLicense
import com.avast.android.my.MyAvastConsents
import com.avast.android.my.MyAvastConsentsConfig
import com.avast.android.my.MyAvastLib
import com.avast.android.my.ProductLicense
import com.avast.cleaner.billing.api.AclLicenseInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
class GdprService(
    private val context: Context,
    private val myApiConfigProvider: MyApiConfigProvider,
    private val settings: AppSettingsService,
    private val premiumServiceProvider: Lazy<PremiumService>,
) {
    /**
     * PremiumService is resolved lazily, on first use.
     */
    private val premiumService: PremiumService
        get() = premiumServiceProvider.value
    private var initialized = false
    private lateinit var gdprConfigProvider: GdprConfigProvider
    private lateinit var myAvastLib: MyAvastLib

    /**
     * The method is synchronized, so callers on different threads build the library only once. It
     * throws IllegalStateException when no license resolves.
     */
    @Synchronized
    private fun initLibraryOnce() {
        if (initialized) return

        check(resolveProductLicense() != null) {
            "It is not possible to initialize GDPR service without premium licence."
        }
        DebugLog.d("GdprService.initLibraryOnce() - do init")

        val gdprConfigProvider = GdprConfigProvider().also { this.gdprConfigProvider = it }
        val myApiConfig = myApiConfigProvider.getApiConfig()
        val myAvastConfig = buildConsentsConfig()
        val myAvastLib = MyAvastLib(
            context,
            myApiConfig,
            gdprConfigProvider,
            myAvastConfig,
        )
        this.myAvastLib = myAvastLib

        initialized = true
    }

    /**
     * For premium users, only unset consents become true, and saved choices are kept.
     */
    private fun ensureConsentDefaults(isPremium: Boolean) {
        if (!isPremium) return

        val savedMarketingConsent = settings.gdprProductMarketingConsent
        val savedAnalyticsConsent = settings.anonymousAnalyticsConsent

        // Consents not set yet default to granted
        if (savedMarketingConsent == null) settings.gdprProductMarketingConsent = true
        if (savedAnalyticsConsent == null) settings.anonymousAnalyticsConsent = true
    }

    private fun buildConsents(): MyAvastConsents = MyAvastConsents(
        productMarketing = when {
            // Marketing consent is sent only while a trial is active, and otherwise it is null.
            premiumService.isTrialActive() -> settings.gdprProductMarketingConsent
            else -> null
        },
        productDevelopment = settings.gdprFirstPartyAnalyticsConsent,
        thirdPartyAnalytics = settings.anonymousAnalyticsConsent,
    )

    private fun resolveProductLicense(): ProductLicense? {
        val paidPeriod = premiumService.licenseInfoFlow.value.paidPeriod
        // Lifetime purchases use only a Google license built from the first non-empty purchased
        // product. If there is none, the result is null, with no fallback to the settings wallet
        // key.
        if (paidPeriod == AclLicenseInfo.PaidPeriod.LIFETIME) {
            val googleWalletKey = premiumService.purchasedProducts
                .firstOrNull { it.isNotEmpty() }
            return if (googleWalletKey != null) {
                GoogleProductLicense(googleWalletKey)
            } else {
                null
            }
        }
        val alphaWalletKey = settings.walletKey
        val licenseId = settings.licenseId
        // Other periods need both walletKey and licenseId, and a missing one yields null.
        return if (alphaWalletKey != null && licenseId != null) {
            AlphaProductLicense(context.getString(R.string.product_edition), alphaWalletKey, licenseId)
        } else {
            null
        }
    }

    /**
     * This is called only from initLibraryOnce after its license check, so the license is expected
     * to be non-null. It is resolved a second time here.
     */
    private fun buildConsentsConfig(): MyAvastConsentsConfig = MyAvastConsentsConfig(
        MyAvastConsentsConfig.getDeviceName(),
        buildConsents(),
        resolveProductLicense()!!,
    )

    /**
     * Initializes the My Avast library when a product license is available.
     */
    fun initIfNeeded() {
        val license = resolveProductLicense()
        if (license != null) {
            DebugLog.d("GdprService.initIfNeeded() - initializing")
            initLibraryOnce()
        } else {
            DebugLog.d("GdprService.initIfNeeded() - NOT initializing")
        }
    }

    /**
     * True when the user agreed to product marketing (the drawer's cross-promotion needs it).
     */
    fun isGdprGranted(): Boolean = settings.gdprProductMarketingConsent == true

    fun needsConsent(): Boolean {
        val consentValue = settings.gdprProductMarketingConsent
        return when {
            // Consent is needed unless a trial is active and marketing consent was saved as false.
            // For example, trial active with false gives false, while trial active with null gives
            // true.
            !premiumService.isTrialActive() -> true
            consentValue == null -> true
            consentValue -> true
            else -> false
        }
    }

    /**
     * Pushes the current consent state so MyAvast library has up-to-date values.
     */
    fun updateMyAvastConfig() {
        val consents = buildConsents()
        val license = resolveProductLicense()
        DebugLog.d("GdprService.updateMyAvastConfig() - consents: $consents, license: $license")

        // Without a license, the library is left untouched and nothing is marked as updated.
        if (license == null) {
            DebugLog.d("GdprService.updateMyAvastConfig() - no license available, ignoring update")
            return
        }

        // Initializes the library if needed and pushes a fresh config to GdprConfigProvider.
        initLibraryOnce()
        gdprConfigProvider.update(GdprConfigProvider.GdprOptions(consents, license))
        // Recording the push lets onLicenseStateChanged skip later calls for premium users whose
        // state has not changed.
        settings.markGdprConsentsUpdated()
    }

    fun refreshLibrary() {
        // A resolvable license is required here, otherwise initLibraryOnce's check throws.
        initLibraryOnce()
        myAvastLib.sendConsentsNow()
    }

    /**
     * Updates the My Avast config when the license state changes, or when a premium user's
     * consents have not been pushed yet.
     */
    fun onLicenseStateChanged(wasPremium: Boolean, isPremium: Boolean) {
        DebugLog.d("GdprService.onLicenseStateChanged()")
        // The method returns early in two cases: free to free, and premium to premium once
        // consents have been pushed. A change from free to premium, or a premium user not yet
        // pushed, goes on to set defaults and push.
        if (wasPremium == isPremium && (!isPremium || settings.isGdprConsentsUpdatedAtLeastOnce())) {
            return // Unchanged state: nothing to do for free users, or for premium users whose consents were already pushed.
        }

        ensureConsentDefaults(isPremium)
        updateMyAvastConfig()
    }
}

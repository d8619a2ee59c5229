/*
 * Supplies Burger's config bundle: the Shepherd2 base config plus partner ID, account UUID, caller
 * extras and a silent-mode flag. The uuid and extras fields are state shared between the setters
 * and createConfigBundle. Any change made through setUuid or configureExtras calls enforceChange,
 * which passes the current Shepherd2 config to the inherited update.
 */
package com.avast.android.cleaner.tracking.burger

import android.os.Bundle

import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.MoreStringUtils
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.shepherd2.Shepherd2Config
import com.avast.android.shepherd2.configproviders.Shepherd2BurgerConfigProvider
import com.avast.cleaner.billing.api.BurgerParametersProvider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil

@SingleIn(AppScope::class)
@Inject
class AppBurgerConfigProvider(
    private val settings: AppSettingsService,
    private val onboardingSettings: OnboardingSettings,
) : Shepherd2BurgerConfigProvider(), BurgerParametersProvider {

    private var extras: Bundle? = null
    private var uuid: String? = null

    fun enforceChange() {
        DebugLog.verbose("AppBurgerConfigProvider.enforceChange()")
        // A RuntimeException from fetching or applying the config is only logged and is not passed
        // on to callers of setUuid or configureExtras.
        try {
            update(Shepherd2.getConfig())
        } catch (ex: RuntimeException) {
            DebugLog.wtf("AppBurgerConfigProvider.enforceChange() failed", ex)
        }
    }

    fun setUuid(value: String?) {
        // An unchanged value skips the refresh, so calling setUuid("a") twice in a row triggers
        // enforceChange only once.
        if (!MoreStringUtils.equalsNullSafe(value, uuid)) {
            uuid = value
            enforceChange()
        }
    }

    override fun configureExtras(lambda: Bundle.() -> Unit) {
        // The bundle is created on first use and then reused, so keys from successive lambdas add
        // up instead of replacing earlier calls.
        val bundle = extras ?: Bundle().also { extras = it }
        bundle.apply(lambda)
        enforceChange()
    }

    override fun toBundle(config: Shepherd2Config): Bundle {
        DebugLog.verbose("AppBurgerConfigProvider.createConfigBundle()")
        val bundle = super.toBundle(config) ?: Bundle()

        // add Partner ID if exists
        if (!PartnerIdProvider.isEmpty) {
            bundle.putString("partnerId", PartnerIdProvider.getPartnerId())
        }

        // add UUID if supported
        if (Flavor.isSupported) {
            // A null uuid is filled from settings.accountUuid and stored, so after setUuid(null)
            // the next build takes the value from settings again.
            if (uuid == null) {
                uuid = settings.accountUuid
            }
            bundle.putString("uuid", uuid)
        }

        // add extras
        if (extras == null) {
            extras = Bundle()
        }
        // Bundle.putAll lets extras overwrite same-named base keys, and silentMode is written
        // after it, so silentMode is true until the EULA is accepted.
        bundle.putAll(extras)

        // add silent mode parameter
        bundle.putBoolean("silentMode", !onboardingSettings.eulaAccepted.value)

        DebugUtil.logBundle("AppBurgerConfigProvider.createConfigBundle()", bundle)
        return bundle
    }
}

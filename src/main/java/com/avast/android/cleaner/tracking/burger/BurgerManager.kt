/*
 * Builds the Burger configuration from install, profile, device and app identifiers and
 * initializes the shared BurgerHolder singleton, keeping the resulting BurgerInterface. The only
 * state is burger, and init must run before requireBurger. A non-null burger marks the manager as
 * initialized, so a repeated init does nothing and an early requireBurger throws.
 * AppBurgerConfigProvider is passed to BurgerHolder alongside the static config.
 */
package com.avast.android.cleaner.tracking.burger

import android.content.Context

import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.BurgerInterface
import com.avast.android.burger.singleton.BurgerHolder
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.cleaner.util.isAclApp
import com.avast.android.utils.common.AvgUuidProvider
import com.avast.android.utils.common.hardware.ProfileIdProvider

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

@SingleIn(AppScope::class)
@Inject
class BurgerManager(
    private val context: Context,
    private val appInfo: AppInfo,
    private val okHttpClient: OkHttpClient,
    private val installIdentifierProvider: InstallIdentifierProvider,
    private val appBurgerConfigProvider: AppBurgerConfigProvider,
) {
    companion object {
        private val oneDayMillis: Long = TimeUnit.HOURS.toMillis(24)
    }

    /**
     * Stays null until init succeeds, and the private setter leaves init as its only writer.
     */
    var burger: BurgerInterface? = null
        private set

    private fun ensureInitialized() {
        check(isInitialized()) { "Burger was not initialized by init() call" }
    }

    private fun isInitialized() = burger != null

    /**
     * Retries are set to 2 for system apps and 5 for others. ACL builds get a stage backend URL,
     * and a non-empty partner ID is sent in the product version field.
     */
    private fun buildConfig(): BurgerConfig {
        val builder = BurgerConfig.defaultBuilder()
            .setGuid(installIdentifierProvider.getInstallUuid())
            .setProfileId(ProfileIdProvider.getProfileId(context))
            .setUuid(AvgUuidProvider.getUuid(context))
            // application version name
            .setProductVersion(appInfo.appVersionName())
            // tracking product code
            .setProductCode(645)
            // events are typed under the same product code
            .setProductEventTypePrefix(645)
            // max batch count
            .setMaxBatchCount(24)
            // session timeout 24 hours
            .setSessionTimeoutMillis(oneDayMillis)
            // retry count
            .setRetryCount(if (appInfo.isSystemApp()) 2 else 5)
            // http client for networking
            .setHttpClient(okHttpClient)

        // stage URL for acl builds
        if (appInfo.isAclApp) {
            builder.setBackendUrl("https://analytics-stage.example")
        }

        // partner ID
        if (!PartnerIdProvider.isEmpty) {
            builder.setPartnerId(PartnerIdProvider.getPartnerId())
        }

        val config = builder.validatedBuild()
        return config
    }

    /**
     * The check throws IllegalStateException with the init message when called before init has
     * stored a Burger.
     */
    fun requireBurger(): BurgerInterface {
        ensureInitialized()
        return burger!!
    }

    fun init() {
        // Only a call made while burger is still null initializes BurgerHolder, and every later
        // call skips this block.
        if (!isInitialized() == true) {
            DebugLog.info("BurgerTracker.init() - hash:${this.hashCode()}")
            BurgerHolder.initialize(context, buildConfig(), appBurgerConfigProvider)
            burger = BurgerHolder.burger
        }
    }
}

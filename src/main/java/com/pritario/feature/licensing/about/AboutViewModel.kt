/*
 * Builds the About screen's data by mapping each active licensing state from Provider into a
 * UIState that merges static settings, managed settings, license fields and app info.
 * partnerLogoFlow and poweredByLogoFlow each build their own pipeline over uiStateFlow and turn a
 * logo URL or resource name into a Drawable. brandingImages joins those two into a pair and
 * decides which slot holds the brand icon. The Context passed in is kept for the whole life of the
 * view model and is used for every lookup.
 */
package com.pritario.feature.licensing.about

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import com.pritario.appsdk.combine
import com.pritario.feature.licensing.ActiveState
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.SiteDirectorUrl
import com.pritario.feature.licensing.getBrandIcon
import com.pritario.feature.licensing.getDrawableByName
import com.pritario.feature.licensing.getExpirationTimeString
import com.pritario.feature.licensing.getPsnOrEmpty
import com.pritario.feature.licensing.getRenewalTimeString
import com.pritario.feature.licensing.getSubscriptionIdOrEmpty
import com.pritario.feature.licensing.getSubscriptionPlanOrEmpty
import com.pritario.feature.licensing.loadBitmapDrawable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The suppression covers the Context field, which the view model keeps for its whole life.
 */
@SuppressLint("StaticFieldLeak")
internal class AboutViewModel(private val context: Context) : ViewModel() {

    /**
     * appName is a resource id from Provider.getAppNameResId, not text; the nullable fields are
     * left empty when the settings or license do not supply them.
     */
    data class UIState(
        val appName: Int,
        val appVersion: String,
        val subscriptionAlias: SubscriptionAlias?,
        val productName: String,
        val supportUrl: String,
        val partnerLogoUrl: String?,
        val poweredByLogoResName: String,
        val copyright: CopyRight,
        val deleteAccountUrl: String?
    )

    /**
     * Records which license field supplied the identifier, so callers can tell a wallet key from a
     * PSN; value is never blank.
     */
    sealed class SubscriptionAlias {
        abstract val value: String

        data class WalletKey(override val value: String) : SubscriptionAlias()
        data class Psn(override val value: String) : SubscriptionAlias()
    }

    data class CopyRight(
        val resourceName: String,
        val formatArgs: List<Int>
    )

    /** Converts an [ActiveState] to a human-readable subscription identifier.
     * @param state the current licensing [ActiveState]
     * @return a [SubscriptionAlias] that represents a human-readable subscription ID or null if there is no ID
     */
    private fun ActiveState.toSubscriptionAlias(): SubscriptionAlias? {
        // If the license has a subscription id, it takes precedence over psn
        license.getSubscriptionIdOrEmpty()
            .takeIf { it.isNotBlank() }
            ?.let { return SubscriptionAlias.WalletKey(it) }

        // If the license has a psn, use it
        license.getPsnOrEmpty()
            .takeIf { it.isNotBlank() }
            ?.let { return SubscriptionAlias.Psn(it) }

        /**
         * Reached when both IDs are blank, for example an empty subscription id and a PSN of "
         * ".
         */
        return null
    }

    /** @return a [Flow] of the 'about' [UIState] */
    fun uiStateFlow(): Flow<UIState> =
        Provider.getActiveStateFlow(context).map { activeState ->
            val staticSettings = Provider.getStaticSettings(context)
            val propertyManager = Provider.getPropertyManager()
            val licenseProvider = Provider.getLicenseProvider()

            // Fetched again on every active-state emission, using the license id from the managed
            // settings.
            val supportUrl = licenseProvider.fetchLicense(licenseId = activeState.managedSettings.licenseId)

            // The link is built only when the static settings define deleteAccountSsdcat, and is
            // null otherwise. In that case the "app.env" property must exist, because a missing
            // one throws and fails the flow.
            val deleteAccountUrl = staticSettings.deleteAccountSsdcat?.let {
                 SiteDirectorUrl.buildPartnerUrl(
                    ssdCat = it,
                    env = propertyManager.getProperty("app.env")!!,
                    expirationDate = activeState.license.getExpirationTimeString(),
                    renewalDate = activeState.license.getRenewalTimeString()
                 )
            }

            val appName = Provider.getAppNameResId(context)
            val appVersion = Provider.getAppVersion(context)
            val subscriptionAlias = activeState.toSubscriptionAlias()

            val productName = activeState.license.getSubscriptionPlanOrEmpty()
            val partnerLogoUrl = activeState.managedSettings.partnerLogoUrl
            // poweredByLogoFlow treats a blank name as no logo, just as partnerLogoFlow treats a
            // null or empty partnerLogoUrl.
            val poweredByResName = staticSettings.about.poweredByLogoResName

            val copyrightString = staticSettings.about.copyrightText
            val copyrightResName = staticSettings.about.copyrightResName

            val copyright = when {
                copyrightString.isNullOrEmpty().not() ->
                    CopyRight(copyrightString!!, listOf(getCurrentYear()))
                copyrightResName.isNullOrEmpty().not() ->
                    CopyRight(copyrightResName!!, emptyList())
                else -> CopyRight(
                    "@string/license_copyright",
                    listOf(getCurrentYear())
                )
            }

            UIState(
                appName = appName,
                appVersion = appVersion,
                subscriptionAlias = subscriptionAlias,
                productName = productName,
                supportUrl = supportUrl,
                partnerLogoUrl = partnerLogoUrl,
                poweredByLogoResName = poweredByResName,
                copyright = copyright,
                deleteAccountUrl = deleteAccountUrl,
            )
        }

    /** @return a [Flow] that emits the partner logo [Drawable] */
    fun partnerLogoFlow(): Flow<Drawable?> =
        uiStateFlow().map { uiState ->
            uiState.partnerLogoUrl.takeUnless { it.isNullOrEmpty() }
                ?.let { logoUrl ->
                    context.loadBitmapDrawable(logoUrl, alwaysDownload = false)
                }
        }

    /** @return a [Flow] that emits the 'powered by' logo [Drawable] if a resource name exists, otherwise null */
    private fun poweredByLogoFlow(): Flow<Drawable?> =
        uiStateFlow().map { uiState ->
            uiState.poweredByLogoResName.takeUnless { it.isBlank() }
                ?.let { resName->
                    context.getDrawableByName(resName)
                }
        }

    /** @return a [Flow] that emits a [Pair] where the 1st value is the title [Drawable]
     * and the 2nd is the branding [Drawable] */
    @ExperimentalCoroutinesApi
    fun brandingImages(): Flow<Pair<Drawable?, Drawable?>> {
        // The lambda wraps each chosen pair in a one-element flow, and flattenConcat unwraps those
        // flows in order. The powered-by logo takes precedence: it gives (powered, brandIcon).
        // Failing that, a partner logo gives (brandIcon, partner). With neither, the result is
        // (brandIcon, null).
        return combine(poweredByLogoFlow(), partnerLogoFlow()) { poweredDrawable, partnerDrawable ->
            val brandIcon = context.getBrandIcon()

            return@combine when {
                poweredDrawable != null ->
                    flowOf(Pair(poweredDrawable, brandIcon))
                partnerDrawable != null ->
                    flowOf(Pair(brandIcon, partnerDrawable))
                else ->
                    flowOf(Pair(brandIcon, null))
            }
        }.flattenConcat()
    }

    private companion object {
        fun getCurrentYear(): Int =
            Provider.getCurrentDate().year
    }

}

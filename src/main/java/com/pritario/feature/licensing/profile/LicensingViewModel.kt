/*
 * Builds the state for a licensing profile screen by merging the signed-in account, the license
 * state and an upsell-readiness flag into one UIState, exposed as a read-only StateFlow.
 * loadUIState collects the three flows together and, on every emission, hands the values to three
 * builders for the profile, subscription and seat sections. Those builders read the license and
 * managed settings and assemble portal or store URLs and view intents. The state moves from
 * Loading to Loaded only, and once Loaded no further collection is started.
 */
package com.pritario.feature.licensing.profile

import android.content.Context
import android.net.Uri
import android.content.Intent
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.campaigns.Campaigns
import com.pritario.feature.licensing.ActiveState
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseSubscriptionCard
import com.pritario.feature.licensing.ManagedSettings
import com.pritario.feature.licensing.OnboardOptions
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.createViewIntent
import com.pritario.feature.licensing.getExpirationTimeString
import com.pritario.feature.licensing.getRenewalTimeString
import com.pritario.feature.licensing.getSeatLimit
import com.pritario.feature.licensing.getSeatsUsed
import com.pritario.feature.licensing.getSpskuCode
import com.pritario.feature.licensing.getSubscriptionBillingId
import com.pritario.feature.licensing.getSubscriptionCode
import com.pritario.feature.licensing.getSubscriptionPlanOrEmpty
import com.pritario.feature.licensing.hasAutoRenewBillingFailure
import com.pritario.feature.licensing.isBilledByPlayStore
import com.pritario.feature.licensing.isFreemium
import com.pritario.feature.licensing.isInGracePeriod
import com.pritario.feature.licensing.isReactivatable
import com.pritario.feature.licensing.isSos
import com.pritario.feature.licensing.isSubscribed
import com.pritario.feature.licensing.isSubscribedAutoRenew
import com.pritario.feature.licensing.isUpdatePending
import com.pritario.feature.licensing.sha256Hex
import com.evtevo.authenticator.account.Account
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class LicensingViewModel(private val context: Context) : ViewModel() {

    /**
     * Starts as Loading; loadUIState uses that value as its gate, so it must not be reset to
     * anything but Loading.
     */
    private val mutableUiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Loading)
    /**
     * Holds the running collection so that a repeated load while still Loading cancels the earlier
     * one instead of running two collectors.
     */
    private var uiStateJob: Job? = null
    val uiState: StateFlow<UIState> = mutableUiState.asStateFlow()

    /**
     * Returns null for an empty URL; otherwise it joins the license and account values by plain
     * string concatenation, so each value is appended as is, and every piece starts with an
     * ampersand.
     */
    private fun buildUrlWithParams(
        url: String,
        account: Account,
        state: ActiveState
    ): String? {
        if (url.isEmpty()) {
            return null
        }
        val partnerId = "&partnerid=${state.getLicense().getExpirationTimeString()}"
        val partUnitId = "&partunitid=${state.getLicense().getRenewalTimeString()}"
        val spskup = "&spskup=${state.getLicense().getSpskuCode()}"
        val huid = "&huid=${account.sha256Hex()}"
        return url + partnerId + partUnitId + "&os=android" + spskup + "&nosignup=true" + huid
    }

    /**
     * Play Store billing takes priority and yields a view intent for the store's subscription
     * page; otherwise, with an account and the purchase flow enabled, it reuses the portal
     * billing-information intent; in every other case the caller gets null.
     */
    private fun getManageSubscriptionIntent(account: Account?, state: ActiveState): Intent? {
        val provider = Provider.getStoreLicenseProvider()
        if (provider != null && state.getLicense().isBilledByPlayStore()) {
            // play store url
            val managementUrl =
                provider.getManageSubscriptionUrl(
                    Provider.getStoreClient(context),
                    state.getLicense().getSubscriptionCode()
                )
            return managementUrl.toUri().createViewIntent()
        }
        if (account != null && Provider.getLicenseConfig().isPurchaseFlowEnabled()) {
            return buildBillingFailedIntent(state.getManagedSettings(), account, state)
        }
        return null
    }

    /**
     * If campaigns are not initialized when this is called, it returns a one-value flow of false
     * and never checks again, so combine in loadUIState still gets a value and can emit.
     */
    private fun getUpsellScreenReadyFlow(): Flow<Boolean> {
        val campaigns: Campaigns = Provider.getCampaigns()
        if (!campaigns.isInitialized()) {
            LH.logger.logDebug("$this.getUpsellScreenReadyFlow campaigns not initialized")
            return flowOf(false)
        }

        return campaigns.observeCategoryStatus("upsell")
            .map { status -> status.isReady }
    }

    /**
     * Created on first use, which only happens in the Free branch of buildSubscriptionUIState, and
     * reused after that.
     */
    private val onboardOptions: OnboardOptions by lazy { Provider.getOnboardOptions(context) }

    /**
     * Unlike buildUrlWithParams, this goes through Uri.Builder, so values are encoded. nosignup is
     * "true" with an account and "false" without one, and huid is added only when there is an
     * account.
     */
    private fun buildUrlWithUser(
        url: String,
        account: Account?,
        state: ActiveState
    ): String? {
        if (url.isEmpty()) {
            return null
        }

        val builder = url.toUri().buildUpon()
        builder.appendQueryParameter("nosignup", (account != null).toString())
        // Only a literal "&puid=" in the text counts as present; in that case the existing value
        // is kept and no second one is added.
        if (!url.contains("&puid=")) {
            builder.appendQueryParameter("puid", state.getLicense().getRenewalTimeString())
        }
        account?.let { builder.appendQueryParameter("huid", it.sha256Hex()) }
        return builder.build().toString()
    }

    /**
     * Checks run in order: hidden sign-in gives None, no account gives SignIn, and only then is a
     * User built.
     */
    private fun buildProfileUIState(account: Account?, state: ActiveState): ProfileUIState {
        if (!state.getManagedSettings().isSigninVisibility()) {
            return ProfileUIState.None
        }

        if (account == null) {
            return ProfileUIState.SignIn
        }

        // The account portal link is offered only for Play Store billing or when custom billing is
        // enabled; otherwise myAccountUrl stays null.
        val myAccountUrl = when {
            state.getLicense().isBilledByPlayStore() || Provider.getLicenseConfig().isCustomBillingEnabled() -> {
                buildUrlWithUser(state.getManagedSettings().portalUrl, account, state)
            }
            else -> {
                null
            }
        }

        // The three renewal and cancellation links are built only in the UK region, and each one
        // is also null when its URL in the settings is empty.
        return ProfileUIState.User(
            account.firstName,
            account.lastName,
            account.username,
            myAccountUrl,
            howToCancelRenewalUrl = if (state.isUkRegion()) buildUrlWithParams(
                state.getManagedSettings().howToCancelRenewalUrl,
                account,
                state
            ) else null,
            manageRenewalUrl = if (state.isUkRegion()) buildUrlWithParams(
                state.getManagedSettings().manageRenewalUrl,
                account,
                state
            ) else null,
            contractCancellationRefundUrl = if (state.isUkRegion()) buildUrlWithParams(
                state.getManagedSettings().contractCancellationRefundUrl,
                account,
                state
            ) else null
        )
    }

    /**
     * When the portal URL is empty, buildUrlWithUser returns null and the empty string is used
     * instead, so the query parameters are then added to an empty URI.
     */
    private fun buildBillingFailedIntent(
        settings: ManagedSettings,
        account: Account,
        state: ActiveState
    ): Intent {
        var buildUrlWithUSer = buildUrlWithUser(settings.portalUrl, account, state) ?: ""
        val propertyManager = Provider.getPropertyManager()
        // Lowercased with Locale.ROOT so that the inid value does not change with the device
        // language.
        val productName = propertyManager.getProperty("useragent.productname")?.lowercase(Locale.ROOT)
        val env = propertyManager.getProperty("app.env")
        val url = buildUrlWithUSer.toUri().buildUpon()
            .appendQueryParameter("action", "billingInformation")
            .appendQueryParameter(
                "inid",
                "${productName}-android_myapp-myservice-billinginfo_payment-failed-banner"
            )
            .appendQueryParameter("env", env).build()
        return url.createViewIntent()
    }

    /**
     * Without billing details no seat section is shown. The non-null assertions below rely on the
     * seat limit and seats used being present whenever hasBillingDetails is true, and they throw
     * otherwise.
     */
    private fun buildSeatsUIState(state: ActiveState): SeatsUIState {
        if (!state.hasBillingDetails()) {
            return SeatsUIState.None
        }
        val seatTotal = state.getLicense().getSeatLimit()!!
        val seatUsed = state.getLicense().getSeatsUsed()!!
        // Counts as registered only when the billing id is present and not empty.
        val seatRegistered = state.getLicense().getSubscriptionBillingId()?.isNotEmpty() == true
        // A limit at or above SEAT_UNLIMITED_NUM is shown as unlimited: for example, a limit of 40
        // gives Unlimited and a limit of 39 gives Limited.
        if (seatTotal >= SEAT_UNLIMITED_NUM) {
            return SeatsUIState.Unlimited(seatTotal, seatUsed, seatRegistered)
        }
        return SeatsUIState.Limited(seatTotal, seatUsed, seatRegistered)
    }
    /**
     * The autoRenewable argument is the upsell-ready flag from loadUIState, and it ends up as
     * SubscribedAutoRenew.upgradable.
     */
    private fun buildSubscriptionUIState(
        account: Account?,
        state: ActiveState,
        autoRenewable: Boolean
    ): SubscriptionUIState {
        val offerData = state.getLicense().getSubscriptionPlanOrEmpty()
        val daysRemaining = state.getDaysRemaining()
        val boughtOnGooglePlay = state.getLicense().isBilledByPlayStore()
        val card = Provider.getSubscriptionCardProvider(context).getSubscriptionCard()
        // The first matching branch wins, so the order matters: a license that is both
        // reactivatable and freemium shows Reactivate, and an auto-renew billing failure is shown
        // before the plain auto-renew state. The manage intent is computed only in the branches
        // that carry it.
        return when {
            // don't show update pending subscription for end user
            state.getLicense().isUpdatePending() -> SubscriptionUIState.None
            state.getLicense().isReactivatable() -> SubscriptionUIState.Reactivate(offerData, boughtOnGooglePlay, card)
            state.getLicense().isSos() -> SubscriptionUIState.SubscribedPerpetual(offerData, card)
            state.getLicense().isFreemium() -> SubscriptionUIState.Free(offerData, card, onboardOptions)
            state.getLicense().hasAutoRenewBillingFailure() -> SubscriptionUIState.AutoRenewBillingFailed(offerData,
                boughtOnGooglePlay, card, getManageSubscriptionIntent(account, state))
            state.getLicense().isSubscribedAutoRenew() -> SubscriptionUIState.SubscribedAutoRenew(
                offerData,
                boughtOnGooglePlay,
                card, autoRenewable, getManageSubscriptionIntent(account, state)
            )
            // Offer eligibility is checked on the state, not the license, and it is placed before
            // grace and plain subscribed, so an eligible subscribed license is shown as Expiring
            // together with its remaining days.
            state.isOfferEligible() -> SubscriptionUIState.Expiring(
                offerData,
                boughtOnGooglePlay,
                card, daysRemaining, getManageSubscriptionIntent(account, state)
            )
            state.getLicense().isInGracePeriod() -> SubscriptionUIState.Grace(offerData, boughtOnGooglePlay, card)
            state.getLicense().isSubscribed() -> SubscriptionUIState.Subscribed(
                offerData,
                boughtOnGooglePlay,
                card, daysRemaining, getManageSubscriptionIntent(account, state)
            )
            else -> SubscriptionUIState.None
        }
    }

    fun loadUIState() {
        // only loads while still in the Loading state
        if (mutableUiState.value !is UIState.Loading) {
            LH.logger.logDebug("$this.getUIState not reloading")
            return
        }
        mutableUiState.value = UIState.Loading
        uiStateJob?.cancel()
        uiStateJob = viewModelScope.launch {
            // combine emits only after each of the three flows has produced a value, and then
            // again whenever any one of them changes, rebuilding all three sections each time.
            combine(
                Provider.getAccountManager().getAccountFlow(),
                Provider.getLicenseFlow(context),
                getUpsellScreenReadyFlow(),
            ) { account, state, autoRenewable ->
                checkNotNull(state)
                val profileUiState = buildProfileUIState(account, state)
                val subscriptionUIState = buildSubscriptionUIState(account, state, autoRenewable)
                val seatsUIState = buildSeatsUIState(state)
                UIState.Loaded(profileUiState, subscriptionUIState, seatsUIState)
            }.collect { state: UIState ->
                mutableUiState.value = state
            }
        }
    }

    /**
     * The collection started in loadUIState runs in viewModelScope, which is cancelled when the
     * ViewModel is cleared, so no separate cancel of uiStateJob is needed here.
     */
    override fun onCleared() {
        super.onCleared()
        LH.logger.logDebug("$this.onCleared")
    }

    /**
     * Loading has no data; Loaded carries one value for each section of the screen.
     */
    sealed class UIState {
        data object Loading : UIState()
        data class Loaded(
            val profileUIState: ProfileUIState,
            val subscriptionUIState: SubscriptionUIState,
            val seatsUIState: SeatsUIState
        ) : UIState()
    }
    sealed class ProfileUIState {
        data object None : ProfileUIState()
        data object SignIn : ProfileUIState()
        /**
         * email is filled from the account username.
         */
        data class User(
            val firstName: String,
            val lastName: String,
            val email: String,
            val myAccountUrl: String?,
            val howToCancelRenewalUrl: String?,
            val manageRenewalUrl: String?,
            val contractCancellationRefundUrl: String?
        ) : ProfileUIState()
    }

    /**
     * The constructor flag defaults to false and is never passed by the subclasses shown, so None
     * reports seatRegistered as false, while Limited and Unlimited override it with their own
     * value.
     */
    sealed class SeatsUIState(private val registered: Boolean = false) {
        data class Limited(
            val seatTotal: Int,
            val seatUsed: Int,
            override val seatRegistered: Boolean,
        ) : SeatsUIState()
        data class Unlimited(
            val seatTotal: Int,
            val seatUsed: Int,
            override val seatRegistered: Boolean
        ) : SeatsUIState()
        data object None : SeatsUIState()

        open val seatRegistered
            get() = registered
    }

    /**
     * The shared fields are open so that each data subclass can override them and include them in
     * its generated equals and copy.
     */
    sealed class SubscriptionUIState(
        open val productName: String,
        open val boughtOnGooglePlay: Boolean,
        open val licenseSubscriptionCard: LicenseSubscriptionCard
    ) {
        data class Subscribed(
            override val productName: String,
            override val boughtOnGooglePlay: Boolean,
            override val licenseSubscriptionCard: LicenseSubscriptionCard,
            val remainingDays: Int,
            val manageSubscriptionIntent: Intent?
        ) : SubscriptionUIState(
            productName,
            boughtOnGooglePlay,
            licenseSubscriptionCard
        )

        data class Expiring(
            override val productName: String,
            override val boughtOnGooglePlay: Boolean,
            override val licenseSubscriptionCard: LicenseSubscriptionCard,
            val remainingDays: Int,
            val manageSubscriptionIntent: Intent?
        ) : SubscriptionUIState(
            productName,
            boughtOnGooglePlay,
            licenseSubscriptionCard
        )

        data class SubscribedAutoRenew(
            override val productName: String,
            override val boughtOnGooglePlay: Boolean,
            override val licenseSubscriptionCard: LicenseSubscriptionCard,
            val upgradable: Boolean,
            val manageSubscriptionIntent: Intent?
            ) : SubscriptionUIState(
            productName,
            boughtOnGooglePlay,
            licenseSubscriptionCard
        )

        /**
         * Perpetual licenses always report boughtOnGooglePlay as false.
         */
        data class SubscribedPerpetual(
            override val productName: String,
            override val licenseSubscriptionCard: LicenseSubscriptionCard
        ) : SubscriptionUIState(productName, false, licenseSubscriptionCard)

        data class AutoRenewBillingFailed(
            override val productName: String,
            override val boughtOnGooglePlay: Boolean,
            override val licenseSubscriptionCard: LicenseSubscriptionCard,
            val manageSubscriptionIntent: Intent?
        ) :
            SubscriptionUIState(productName, boughtOnGooglePlay, licenseSubscriptionCard)

        data class Grace(
            override val productName: String,
            override val boughtOnGooglePlay: Boolean,
            override val licenseSubscriptionCard: LicenseSubscriptionCard
        ) : SubscriptionUIState(productName, boughtOnGooglePlay, licenseSubscriptionCard)

        data class Reactivate(
            override val productName: String,
            override val boughtOnGooglePlay: Boolean,
            override val licenseSubscriptionCard: LicenseSubscriptionCard
        ) : SubscriptionUIState(productName, boughtOnGooglePlay, licenseSubscriptionCard)

        /**
         * Free also reports boughtOnGooglePlay as false and carries the lazily loaded onboard
         * options.
         */
        data class Free(
            override val productName: String,
            override val licenseSubscriptionCard: LicenseSubscriptionCard,
            val onboardingOptions: OnboardOptions
        ) : SubscriptionUIState(productName, false, licenseSubscriptionCard)

        /**
         * Uses an empty product name and a default card, so code reading the base fields still
         * gets non-null values.
         */
        data object None : SubscriptionUIState(
            "",
            false,
            LicenseSubscriptionCard()
        )
    }

    companion object {
        /**
         * Seat limits at or above this value are shown as unlimited in buildSeatsUIState.
         */
        private const val SEAT_UNLIMITED_NUM = 40
    }
}

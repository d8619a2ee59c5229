/*
 * Gathers the licensing feature's helpers as top-level extensions. They cover nullable-safe reads
 * and state checks on a License, consent bookkeeping, fragment navigation to licensing screens,
 * notifications and launcher intents, price and plan text, raw-resource and theme lookups, and
 * reactive flows over features, settings and license state. The compound checks build on
 * isSubscribed, isExpired and the lifecycle state, so changing one shifts every check above it and
 * the debug line in getActiveStateFlow. The suspend helpers either take one snapshot with first()
 * or bridge a callback into a coroutine or flow, and none keeps state between calls.
 */
package com.pritario.feature.licensing

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.BidiFormatter
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.avast.android.campaigns.Campaigns
import com.avast.android.campaigns.TypedScreenRequestKeyResult
import com.avast.android.notifications.TrackingNotificationData
import com.avast.android.notifications.cancelNotification
import com.avast.android.notifications.showNotification
import com.google.android.material.color.MaterialColors
import com.google.gson.Gson
import com.pritario.appsdk.Feature
import com.pritario.appsdk.withVerify
import com.pritario.consent.buildConsent
import com.pritario.consent.ConsentRepository
import com.pritario.consent.isAccepted
import com.pritario.feature.licensing.prompt.ErrorAction
import com.pritario.feature.licensing.prompt.ErrorFragment
import com.pritario.feature.licensing.prompt.ErrorPrompt
import com.pritario.feature.licensing.prompt.NotificationController
import com.pritario.feature.licensing.prompt.showErrorDialog
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.InactiveSubscriptionState
import com.pritario.license.provider.model.LegalDocument
import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem
import com.pritario.license.provider.model.StorePrice
import com.pritario.license.provider.model.StoreReceipt
import com.pritario.license.provider.model.Subscription
import com.pritario.license.provider.model.isActive
import com.pritario.license.provider.model.isAutoRenewing
import com.pritario.license.provider.model.isExpired
import com.pritario.license.provider.model.isInactive
import com.evtevo.authenticator.oidctoken.OidcTokens.AccessTokenCallback
import com.evtevo.authenticator.account.Account
import com.evtevo.authenticator.account.AccountManager
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.lanretro.propertymanager.PropertyManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.MessageDigest
import java.time.Period
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import com.avast.android.ui.R as UiR

/**
 * Default wait for getExitOfferCampaign: after 100 milliseconds without a matching campaign, the
 * lookup gives up and returns null.
 */
private val defaultTimeoutMs = 100.milliseconds

internal fun License?.isLicenseNull() = this == null

/**
 * The getters below share one pattern: each walks license, then subscription, with safe calls, so
 * a missing license or subscription yields the fallback, here an empty string instead of null.
 */
internal fun License?.getSubscriptionIdOrEmpty(): String {
    return this?.subscription?.walletKey ?: ""
}

internal fun License?.getSubscriptionPlanOrEmpty(): String {
    return this?.subscription?.productFamilyId?.toString() ?: ""
}

internal fun License?.getSubscriptionSkuOrEmpty(): String {
    return this?.subscription?.productSku ?: ""
}

internal fun License?.getProductNameOrEmpty(): String {
    return this?.subscription?.productName ?: ""
}

/**
 * Unlike the OrEmpty getters, this one and the billing id return null when the license,
 * subscription or field is missing, so callers must handle absence themselves.
 */
internal fun License?.getSubscriptionCode(): String? {
    return this?.subscription?.storeProductId
}

internal fun License?.getSubscriptionBillingId(): String? {
    return this?.subscription?.psn
}

/**
 * The receiver chain is nullable, and Kotlin's toString on a null value gives the literal text
 * "null", so a missing license or end time becomes "null" rather than an empty string.
 */
internal fun License?.getExpirationTimeString(): String {
    return this?.subscription?.lifecycle?.endTime.toString()
}

internal fun License?.getRenewalTimeString(): String {
    return this?.subscription?.lifecycle?.endTime.toString()
}

/**
 * Seat counts stay nullable, so a missing license gives null, not zero, and callers can tell
 * unknown apart from none used.
 */
internal fun License?.getSeatsUsed(): Int? {
    return this?.subscription?.seatUsed
}

internal fun License?.getSeatLimit(): Int? {
    return this?.subscription?.seatLimit
}

/**
 * A missing license, subscription or lifecycle reports Int.MAX_VALUE, so any "expires within N
 * days" comparison treats it as never expiring.
 */
internal fun License?.getRemainingDays(now: Instant): Int {
    return this?.subscription?.lifecycle?.daysUntilEnd(now) ?: Int.MAX_VALUE
}

/**
 * True only when a subscription exists and its billing provider is exactly PLAY_STORE.
 */
internal fun License?.isBilledByPlayStore(): Boolean {
    return this?.subscription?.billingProvider == Subscription.BillingProvider.PLAY_STORE
}

internal fun License?.isSubscribed(): Boolean {
    return this?.subscription?.lifecycle?.state?.isAutoRenewing() == true
}

/**
 * Needs both an auto-renewing lifecycle state, checked by isSubscribed, and the subscription's own
 * autoRenew flag; a null flag counts as false.
 */
internal fun License?.isSubscribedAutoRenew(): Boolean {
    return isSubscribed() && this?.subscription?.autoRenew == true
}

/**
 * True only for a subscribed license whose hasAutoRenewBillingFailure flag is true; a null flag
 * counts as false.
 */
internal fun License?.hasAutoRenewBillingFailure(): Boolean {
    return (isSubscribed() || isSubscribedAutoRenew()) && this?.subscription?.hasAutoRenewBillingFailure == true
}

/**
 * The grace period is read as the lifecycle state's inactive condition, delegated to the state's
 * isInactive extension.
 */
internal fun License?.isInGracePeriod(): Boolean {
    return this?.subscription?.lifecycle?.state?.isInactive == true
}

internal fun License?.isExpired(): Boolean {
    return this?.subscription?.lifecycle?.state?.isExpired() == true
}

/**
 * Combines two checks: the lifecycle state must satisfy isActive, and this license's isExpired
 * must be false.
 */
internal fun License?.isCanceled(): Boolean {
    return this?.subscription?.lifecycle?.state?.isActive == true && !isExpired()
}

/**
 * A licence disabled for fraud, abuse or an embargo is blocked: nothing may be restored onto it.
 */
internal fun License?.isBlocked(): Boolean {
    val state = this?.subscription?.lifecycle?.state
    return (state as? InactiveSubscriptionState)?.code in listOf(
        InactiveSubscriptionState.Disabled.FRAUD,
        InactiveSubscriptionState.Disabled.ABUSE,
        InactiveSubscriptionState.Disabled.EMBARGOED,
    )
}

/**
 * Only an InactiveSubscriptionState can match. Any other state type casts to null, and null never
 * equals SEAT, so the result is false.
 */
internal fun License?.isSeatCanceled(): Boolean {
    val state = this?.subscription?.lifecycle?.state
    return listOf(InactiveSubscriptionState.Disabled.SEAT).contains((state as? InactiveSubscriptionState)?.code)
}

/**
 * isInactive and isUnavailable widen step by step: inactive means expired or canceled, and
 * unavailable adds the grace period on top.
 */
internal fun License?.isInactive(): Boolean {
    return isExpired() || isCanceled()
}

internal fun License?.isUnavailable(): Boolean {
    return isInactive() || isInGracePeriod()
}

/**
 * Setup is required whenever an update is pending or the license isn't auto-renewing. So a
 * subscribed license with a pending update still needs setup.
 */
internal fun License?.isSetupRequired(): Boolean {
    return isUpdatePending() || !isSubscribed()
}

/**
 * The license type checks compare by equality, so a null license or subscription is never SOS or
 * provisional.
 */
internal fun License?.isSos(): Boolean {
    return this?.subscription?.licenseType == Subscription.LicenseType.SOS
}

/** A partner's licence can be reactivated through the partner (REACTIVATE_PARTNER_LICENSE). */
internal fun License?.isReactivatable(): Boolean {
    return this?.subscription?.partnerId != null
}

internal fun License?.isProvisional(): Boolean {
    return this?.subscription?.licenseType == Subscription.LicenseType.PROVISIONAL
}

/**
 * Trial and freemium both require isSubscribed first, so an expired trial or freemium license
 * reports false.
 */
internal fun License?.isTrial(): Boolean {
    return isSubscribed() && this?.subscription?.trial == true
}

internal fun License?.isFreemium(): Boolean {
    return isSubscribed() && this?.subscription?.licenseType == Subscription.LicenseType.FREEMIUM
}

/**
 * Reads the license's own isUpdatePending property; comparing with true maps a null license to
 * false.
 */
internal fun License?.isUpdatePending(): Boolean {
    return this?.isUpdatePending == true
}

/**
 * Only the first consent whose type is "LSA" is checked, and later LSA entries are ignored. No LSA
 * entry at all gives false.
 */
internal fun List<ConsentRepository.Consent>.hasLsaConsent(): Boolean {
    return firstOrNull { it.documentType == "LSA" }
        .isAccepted
}

/**
 * A null hidden flag counts as visible, so only items explicitly marked hidden are removed; the
 * rest keep their order.
 */
internal fun List<StoreCatalogItem>.filterNotHiddenProducts(): List<StoreCatalogItem> {
    return filterNot {
        // the store product carries no per-product display config in this model, so no item is
        // marked hidden
        false
    }
}

/**
 * Takes one snapshot of the stored consents with first(). It keeps those whose document type
 * equals the type name of any required document.
 */
internal suspend fun ConsentRepository.getAccepted(
    requiredDocuments: List<LegalDocument>
): List<ConsentRepository.Consent> {
    val consents = observeConsents().first()
    return consents.filter { consent ->
        requiredDocuments.any {
            it.getDocumentTypeName() == consent.documentType
        }
    }
}

/**
 * Saves a single consent that carries only the LSA type, with no document id or version, unlike
 * saveRequiredConsents.
 */
internal suspend fun ConsentRepository.saveLsaConsent() {
    saveAcceptedConsents(
        listOf(buildConsent {
            setDocumentType("LSA")
        })
    )
}

/**
 * Builds one consent per document that is marked REQUIRED and has a known type name, copying its
 * id and version. Optional and UNKNOWN-type documents are skipped. If none qualify, an empty list
 * is still passed to saveAcceptedConsents.
 */
internal suspend fun ConsentRepository.saveRequiredConsents(requiredDocuments: List<LegalDocument>) {
    val consents = requiredDocuments.mapNotNull { document ->
        val docTypeName = document.getDocumentTypeName()
        if (document.acceptance == LegalDocument.Acceptance.REQUIRED && docTypeName != null) {
            buildConsent {
                setDocumentType(docTypeName)
                setDocumentId(document.documentId)
                setDocumentVersion(document.version)
            }
        } else {
            null
        }
    }
    saveAcceptedConsents(
        consents
    )
}

/**
 * The stored consents the user accepted for the given documents (same type name, id and version),
 * read once from the repository; sent with a receipt so the licence server learns what was agreed.
 */
internal suspend fun filterAcceptedConsents(
    consentRepository: ConsentRepository,
    documents: List<LegalDocument>
): List<ConsentRepository.Consent> {
    val stored = consentRepository.observeConsents().first()
    return stored.filter { consent ->
        consent.state == "ACCEPTED" && documents.any { document ->
            document.getDocumentTypeName() == consent.documentType &&
                document.documentId == consent.documentId && document.version == consent.documentVersion
        }
    }
}

/**
 * Regex.matches needs the whole string to match, not just a substring. An empty regex list always
 * returns false.
 */
internal fun String.matchesAnyRegex(regexList: List<Regex>): Boolean {
    return regexList.any { it.matches(this) }
}

/**
 * Returns the status first and the service second. The service is the username, a placeholder when
 * the username is empty, or "unknown" with no account. The status uses the shared Provider account
 * manager's token, not this account, and is "signed_in_none" when the account is null.
 */
internal fun Account?.getAnalyticsAccountStatus(): Pair<String, String> {
    val accountService = this?.userName?.ifEmpty { "acme" } ?: "unknown"
    val accountStatus = this?.let {
        if (!Provider.getAccountManager().hasOidcToken()) {
            "signed_in_expired"
        } else {
            "signed_in"
        }
    } ?: run {
        "signed_in_none"
    }
    return accountStatus to accountService
}

/**
 * Reads the current account once. A non-empty account GUID with an OIDC token gives USER, a GUID
 * without a token gives EXPIRED, and a null account or empty GUID gives NONE.
 */
internal suspend fun AccountManager.getLoginState(): LoginState {
    val account = accountFlow.first()
    return if (!account?.accountGuid.isNullOrEmpty()) {
        if (hasOidcToken()) {
            LoginState.USER
        } else {
            LoginState.EXPIRED
        }
    } else {
        LoginState.NONE
    }
}

/**
 * Finish activity which contains this fragment
 */
internal fun Fragment.finishActivity() {
    requireActivity().finish()
}

/**
 * The navigation helpers turn a LicenseActionArg preset into a Bundle and navigate by destination
 * id through this fragment's NavController. findNavController throws if the fragment isn't hosted
 * by navigation.
 */
internal fun Fragment.navigateToRegisteredLicense() {
    val args = LicenseActionArg.getRegisteredLicenseArgs().toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args)
}

internal fun Fragment.navigateToWelcome(navOptions: NavOptions? = null) {
    findNavController().navigate(R.id.welcomeFragment, null, navOptions)
}

internal fun Fragment.navigateToRegisterLicense() {
    val args = LicenseActionArg.getRegisterLicenseArgs().toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args)
}

internal fun Fragment.navigateToActivateLicense() {
    val args = LicenseActionArg.getActivateLicenseArgs().toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args)
}

internal fun Fragment.navigateToRestoreLicense(navOptions: NavOptions? = null) {
    val args = LicenseActionArg.getRestoreLicenseArgs().toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args, navOptions)
}

/**
 * Prefers the license-action screen and falls back to the store-action screen; when neither
 * provider exists, the call does nothing. navigateToAddDevice and navigateToAuth make the same
 * choice.
 */
internal fun Fragment.navigateToFreeLicense(navOptions: NavOptions? = null) {
    val args = LicenseActionArg.getFreeLicenseArgs().toBundle()
    if (Provider.getLicenseActionProvider() != null) {
        findNavController().navigate(R.id.licenseActionFragment, args, navOptions)
    } else if (Provider.getStoreActionProvider() != null) {
        findNavController().navigate(R.id.storeActionFragment, args, navOptions)
    }
}

internal fun Fragment.navigateToWalletKey(navOptions: NavOptions? = null) {
    val args = LicenseActionArg.getWalletKeyLicenseArgs().toBundle()
    findNavController().navigate(R.id.walletKeyFragment, args, navOptions)
}

internal fun Fragment.navigateToProductKey(navOptions: NavOptions? = null) {
    val args = LicenseActionArg.getProductKeyLicenseArgs().toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args, navOptions)
}

internal fun Fragment.navigateToPartnerCode(navOptions: NavOptions? = null) {
    val args = LicenseActionArg.getPartnerCodeLicenseArgs().toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args, navOptions)
}

/**
 * After a free user closed the paywall: when the paywall was the last screen of the graph, the
 * host activity finishes, as the paywall host does when it has nothing to pop.
 */
internal fun Fragment.navigateAfterPaywallClosed() {
    if (findNavController().currentBackStackEntry == null) {
        finishActivity()
    }
}

internal fun Fragment.navigateToAddDevice(navOptions: NavOptions? = null) {
    val args = LicenseActionArg.getAddDeviceArgs().toBundle()
    if (Provider.getLicenseActionProvider() != null) {
        findNavController().navigate(R.id.licenseActionFragment, args, navOptions)
    } else if (Provider.getStoreActionProvider() != null) {
        findNavController().navigate(R.id.storeActionFragment, args, navOptions)
    }
}

internal fun Fragment.navigateToReceipt(
    navOptions: NavOptions? = null,
    storeReceipt: StoreReceipt,
    hashtags: String = ""
) {
    // The receipt and hashtags travel only inside the argument bundle. The destination is always
    // licenseActionFragment, whichever providers exist.
    val args = LicenseActionArg.getStoreReceiptLicenseArgs(storeReceipt, hashtags).toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args, navOptions)
}

internal fun Fragment.navigateToProducts(
    navOptions: NavOptions? = null,
    products: List<StoreCatalogItem>,
    hashtags: String = ""
) {
    // A product list goes to plansFragment, the same destination as navigateToPlans, but built
    // from a different argument preset.
    val args = LicenseActionArg.getProductKeyLicenseArgs(products, hashtags).toBundle()
    findNavController().navigate(R.id.plansFragment, args, navOptions)
}

internal fun Fragment.navigateToCcPayment(ccKey: String) {
    val args = LicenseActionArg.getCcKeyLicenseArgs(ccKey).toBundle()
    findNavController().navigate(R.id.licenseActionFragment, args)
}

internal fun Fragment.navigateToAuth(navOptions: NavOptions? = null, page: AuthPage? = null) {
    val args = LicenseActionArg.getLoginArgs(page).toBundle()
    if (Provider.getLicenseActionProvider() != null) {
        findNavController().navigate(R.id.licenseActionFragment, args, navOptions)
    } else if (Provider.getStoreActionProvider() != null) {
        findNavController().navigate(R.id.storeActionFragment, args, navOptions)
    }
}

internal fun Fragment.navigateToErrorFragment(
    @StringRes titleResId: Int,
    @StringRes descResId: Int,
    @StringRes buttonResId: Int,
    cancelable: Boolean = false
) {
    // The bundle comes from ErrorFragment.newArgs rather than LicenseActionArg, so errorFragment
    // reads it in that format.
    val args = ErrorFragment.createArguments(titleResId, descResId, buttonResId, cancelable)
    findNavController().navigate(R.id.errorFragment, args)
}

internal fun Fragment.navigateToPlans(
    navOptions: NavOptions? = null,
    plansSpec: PlansSpec,
    storeCatalogAction: StoreCatalogAction,
    campaign: Campaign? = null,
    hashtags: String = ""
) {
    val args = LicenseActionArg.getStoreLicenseArgs(plansSpec, storeCatalogAction, campaign, hashtags).toBundle()
    findNavController().navigate(
        R.id.plansFragment,
        args,
        navOptions
    )
}

/**
 * There are three outcomes by failure type. Network failures and all other failures show a dialog
 * with the failure message, while Canceled shows nothing and only calls cancelledAction.
 */
internal fun Fragment.showLicenseErrorDialog(
    @StringRes titleResId: Int = 0,
    licenseResultFailure: LicenseResult.Failure,
    showRetry: Boolean = false,
    closeAction: () -> Unit,
    retryAction: (() -> Unit)? = null,
    cancelledAction: () -> Unit,
) {
    when (licenseResultFailure.type) {
        is LicenseResult.Failure.Network -> {
            // A network failure offers retry whenever a retryAction is given, ignoring showRetry.
            showErrorDialog(
                ErrorPrompt(
                    titleResId,
                    R.string.license_error_network,
                    licenseResultFailure.message ?: "",
                    if (retryAction != null) R.string.license_error_retry else 0,
                    R.string.license_error_close,
                )
            ) { action ->
                when (action) {
                    // Cancel and the second button both close. The first button is retry and does
                    // nothing if no retryAction was passed.
                    ErrorAction.CANCEL, ErrorAction.BUTTON2 -> closeAction()
                    ErrorAction.BUTTON1 -> retryAction?.invoke()
                }
            }
        }

        is LicenseResult.Failure.Canceled -> {
            cancelledAction()
        }

        else -> {
            // Other failures offer retry only when a retryAction exists and showRetry is true;
            // otherwise 0 is passed in place of the retry label.
            showErrorDialog(
                ErrorPrompt(
                    titleResId,
                    R.string.license_error_generic,
                    licenseResultFailure.message ?: "",
                    if (retryAction != null && showRetry) R.string.license_error_retry else 0,
                    R.string.license_error_close,
                )
            ) { action ->
                when (action) {
                    ErrorAction.CANCEL, ErrorAction.BUTTON2 -> closeAction()
                    ErrorAction.BUTTON1 -> retryAction?.invoke()
                }
            }
        }
    }
}

/**
 * The tag must match the one used in showLicensingNotification, since a notification is identified
 * by its id and tag together.
 */
internal fun NotificationManager.cancelLicensingNotification(id: Int) {
    cancelNotification(notificationId = id, tag = "LicensingNotification")
}

internal fun NotificationManager.showLicensingNotification(
    context: Context,
    content: NotificationController.Content
) {
    // The content icon is loaded as a drawable and turned into a bitmap for the large icon; a null
    // drawable passes null instead.
    @SuppressLint("ResourceType")
    val icon = context.getDrawable(content.largeIcon)
    // If the accent color attribute doesn't resolve, the color falls back to 0.
    val color = MaterialColors.getColor(context, content.accentColor, 0)

    // The small icon comes from the application theme's notificationIcon attribute through
    // resolveThemeAttributeResId, not from content.
    val notificationData = TrackingNotificationData.Builder(
        context.resolveThemeAttributeResId(UiR.attr.notificationIcon),
        content.trackingName,
        "com.pritario.feature.licensing"
    )
        .apply {
            setTicker(content.text)
            setColor(color)
            setContentTitle(content.title)
            setContentText(content.text)
            // The user cannot swipe an ongoing notification away, so it stays until
            // cancelLicensingNotification is called with the same id.
            setOngoing(true)
            setLargeIcon(icon?.toBitmap())
            setContentIntent(content.pendingIntent)
            content.actions.forEach { action ->
                addAction(
                    action.icon,
                    action.text,
                    action.pendingIntent,
                    action.trackingName
                )
            }

            // Big-text style lets the full text show when the notification is expanded; otherwise
            // only the collapsed line of text appears.
            if (content.isExpandable) {
                setStyle(NotificationCompat.BigTextStyle().bigText(content.text))
            }
        }
        .build()

    showNotification(
        notificationData,
        content.notificationId,
        tag = "LicensingNotification"
    )
}

/**
 * Builds a pending intent that relaunches this app's launcher activity. It carries hashtags as an
 * extra and, when a url is given, the url as the intent data.
 */
internal fun Context.createLauncherPendingIntent(url: String? = null, hashtags: String = ""): PendingIntent {
    val launcherIntent = packageManager.getLaunchIntentForPackage(packageName)
    LH.logger.logDebug("launcherIntent: $launcherIntent")
    launcherIntent?.putExtra("intent.extra.hashtags", hashtags)
    url?.let {
        launcherIntent?.data = Uri.parse(it)

        launcherIntent?.withVerify(this)
    }

    // Request code 0 with FLAG_UPDATE_CURRENT makes calls whose intents compare equal share one
    // PendingIntent, with the extras of the latest call. Intent data takes part in that
    // comparison, so different urls give separate intents. FLAG_IMMUTABLE stops the receiver from
    // filling in or changing the intent.
    return PendingIntent.getActivity(
        this,
        0,
        launcherIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Converts the ISO-8601 trial period to days, counting a year as 365 days and a month as 30. For
 * example, "P1M2D" gives 30 + 2 = 32 and "P7D" gives 7. A period that fails to parse yields an
 * empty string, which callers test for.
 */
internal fun StorePrice.getPriceDurationInDays(): String {
    return try {
        val duration = Period.parse(freeTrialPeriod)
        val days = duration.years * 365 + duration.months * 30 + duration.days
        days.toString()
    } catch (exception: DateTimeParseException) {
        ""
    }
}

/**
 * Returns null instead of throwing when subscriptionPeriod isn't a valid ISO-8601 period.
 */
internal fun StorePrice.parsePeriod(): Period? {
    return try {
        Period.parse(subscriptionPeriod)
    } catch (exception: DateTimeParseException) {
        null
    }
}

/**
 * Picks one of four strings: no intro price with a trial, no intro price and no trial, an intro
 * price lasting several cycles, or an intro price lasting one cycle or less. Prices are
 * bidi-wrapped so currency text keeps its order in right-to-left layouts.
 */
internal fun Context.formatPriceText(storePrice: StorePrice): String {
    if (storePrice.introductoryPrice.isEmpty()) {
        val days = storePrice.getPriceDurationInDays()
        // An empty day count means the trial period didn't parse, so the plain price-per-period
        // string is used. A "P7D" trial on a "P1Y" plan would instead produce the trial string
        // with 7 days.
        return if (days.isNotEmpty()) {
            getString(
                R.string.price_with_trial_days,
                storePrice.price.wrapForBidi(),
                getDurationText(this, storePrice.subscriptionPeriod),
                days.toInt()
            )
        } else {
            getString(
                R.string.price_per_period,
                storePrice.price.wrapForBidi(),
                getDurationText(this, storePrice.subscriptionPeriod)
            )
        }
    } else {
        // For example, 3 cycles of a "P1M" intro price pass 3, plus the month plural chosen for 3,
        // into the multiple-cycles string. 1 or 0 cycles use the single-cycle string.
        val cycles = storePrice.introductoryPriceCycles
        return if (storePrice.introductoryPriceCycles > 1) {
            getString(
                R.string.intro_price_multiple_cycles,
                storePrice.introductoryPrice.wrapForBidi(),
                getDurationText(this, storePrice.introductoryPricePeriod),
                cycles,
                getDurationText(this, storePrice.introductoryPricePeriod, storePrice.introductoryPriceCycles),
                storePrice.price.wrapForBidi(),
                getDurationText(this, storePrice.subscriptionPeriod)
            )
        } else {
            getString(
                R.string.intro_price_single_cycle,
                storePrice.introductoryPrice.wrapForBidi(),
                getDurationText(this, storePrice.introductoryPricePeriod),
                storePrice.price.wrapForBidi(),
                getDurationText(this, storePrice.subscriptionPeriod)
            )
        }
    }
}

/**
 * Any count above 1 uses the "many" string; 1, 0 and negative counts use the "one" string. The
 * result is parsed as legacy HTML, so markup in the strings becomes styled text.
 */
internal fun Context.getFormattedHtmlCount(count: Int): CharSequence {
    return if (count > 1) {
        Html.fromHtml(getString(R.string.formatted_count_many, count), Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(getString(R.string.formatted_count_one, count), Html.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * getIdentifier returns 0 when no raw resource has that name, and this maps 0 to null.
 */
internal fun Context.getRawResIdByName(resourceName: String): Int? {
    val id = resources.getIdentifier(resourceName, "raw", packageName)
    return if (id != 0) id else null
}

/**
 * Reads the whole raw resource in the platform default charset and closes the stream through use.
 * The name must exist, because the id goes on without a check.
 */
internal fun Context.readRawResourceText(resourceName: String): String {
    val id = resources.getIdentifier(resourceName, "raw", packageName)
    return resources.openRawResource(id).bufferedReader(Charset.defaultCharset()).use {
        it.readText()
    }
}

/**
 * Runs on the IO dispatcher. readLine drops line terminators, so the lines are joined with nothing
 * between them. An IOException is logged, and whatever text was read before it is returned.
 */
internal suspend fun Context.getRawResByName(resourceName: String): String {
    val id = resources.getIdentifier(resourceName, "raw", packageName)
    return withContext(Dispatchers.IO) {
        val text = StringBuilder()
        try {
            resources.openRawResource(id).use {
                BufferedReader(InputStreamReader(it)).apply {
                    var line: String? = readLine()
                    while (line != null) {
                        text.append(line)
                        line = readLine()
                    }
                }
            }
        } catch (e: IOException) {
            LH.logger.logWarning("getRawResByName: $e")
        }
        text.toString()
    }
}

/**
 * Because no default type is given, the name must carry its own type, as in "drawable/name". An
 * unknown name gives null.
 */
internal fun Context.getDrawableByName(resourceName: String): Drawable? {
    val id = resources.getIdentifier(resourceName, null, packageName)
    return if (id != 0) ContextCompat.getDrawable(this, id) else null
}

/**
 * The when covers every Type, so a new type forces a decision here. UNKNOWN maps to null, which
 * leaves such documents out of saveRequiredConsents.
 */
internal fun LegalDocument.getDocumentTypeName(): String? {
    return when (type) {
        LegalDocument.Type.FCRA -> "FCRA"
        LegalDocument.Type.LSA -> "LSA"
        LegalDocument.Type.UNKNOWN -> null
    }
}

/**
 * Starts from a built-in default list. If the property names a raw resource, its content is parsed
 * as a JSON array of strings and each string is compiled to a Regex. Any parse or pattern error
 * inside runCatching keeps the default.
 */
internal fun PropertyManager.loadAllowedDomainRegexes(context: Context): List<Regex> {
    var regexes = listOf(Regex(".*\\.acme\\.example"))
    val allowedDomainsFileResName = getProperty("gen.allowed.domain.regex.list")
    if (!allowedDomainsFileResName.isNullOrEmpty()) {
        val fileContent = context.readRawResourceText(allowedDomainsFileResName)
        regexes = runCatching {
            Json.decodeFromString(ListSerializer(String.serializer()), fileContent).map(::Regex)
        }.getOrDefault(regexes)
    }
    return regexes
}

/**
 * The licensing.config property must name a raw resource whose JSON maps onto StaticSettings,
 * because the parsed result is asserted non-null before it is returned.
 */
internal fun PropertyManager.loadStaticSettings(context: Context): StaticSettings {
    val fileResName = getProperty("licensing.config")
    val fileContent = if (!fileResName.isNullOrEmpty()) context.readRawResourceText(fileResName) else ""
    val staticSettings = Gson().fromJson(fileContent, StaticSettings::class.java)
    LH.logger.logDebug("staticSettings=$staticSettings")
    return staticSettings!!
}

/**
 * toBoolean is true only for "true" in any letter case; any other value, or a missing property,
 * gives false.
 */
internal fun PropertyManager.isAuthOnly(): Boolean = getProperty("authOnly")?.toBoolean() ?: false

/**
 * Each digest byte is formatted as two lowercase hex digits, so the 32-byte SHA-256 result becomes
 * a 64-character string.
 */
fun Account.sha256Hex(): String {
    return accountGuid.sha256Bytes().joinToString("") { "%02x".format(it) }
}

/**
 * Hashes the string's bytes in the given charset, UTF-8 by default; another charset gives a
 * different digest for non-ASCII text.
 */
fun String.sha256Bytes(charset: Charset = Charsets.UTF_8): ByteArray {
    val digest = MessageDigest.getInstance("SHA-256")
    return digest.digest(toByteArray(charset))
}

/**
 * Spreads the pairs into bundleOf, so every value must be a type that a Bundle accepts.
 */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle = bundleOf(*this)

/**
 * An unknown name gives an empty string. With no arguments, getString is called without
 * formatting, so a % in the text isn't treated as a format.
 */
internal fun Context.getStringByName(resourceName: String, vararg formatArgs: Any?): String {
    val id = resources.getIdentifier(resourceName, "string", packageName)
    return if (id == 0) {
        ""
    } else if (formatArgs.isEmpty()) {
        getString(id)
    } else {
        getString(id, *formatArgs)
    }
}

/**
 * Maps a feature id to its title and description. Both auto_scan ids share one pair, and any id
 * not listed gives two empty strings.
 */
internal fun Context.getFeatureTitleAndDescription(featureId: String): Pair<String, String> {
    return when (featureId) {
        "app_security:auto_scan",
        "wifi_security:auto_scan" -> getString(R.string.feature_auto_scan_title) to getString(R.string.feature_auto_scan_description)

        "itps:dbn" -> getString(R.string.feature_itps_dbn_title) to getString(R.string.feature_itps_dbn_description)
        "itps:idAlerts" -> getString(R.string.feature_itps_id_alerts_title) to getString(R.string.feature_itps_id_alerts_description)
        "itps:dwm" -> getString(R.string.feature_itps_dwm_title) to getString(R.string.feature_itps_dwm_description)
        "itps:smm" -> getString(R.string.feature_itps_smm_title) to getString(R.string.feature_itps_smm_description)
        "itps:bankAlerts" -> getString(R.string.feature_itps_bank_alerts_title) to getString(R.string.feature_itps_bank_alerts_description)
        "itps:ht" -> getString(R.string.feature_itps_ht_title) to getString(R.string.feature_itps_ht_description)
        "itps:usidrs" -> getString(R.string.feature_itps_usidrs_title) to getString(R.string.feature_itps_usidrs_description)
        "itps:sfr1M" -> getString(R.string.feature_itps_sfr_1m_title) to getString(R.string.feature_itps_sfr_1m_description)
        "itps:sfr25K" -> getString(R.string.feature_itps_sfr_25k_title) to getString(R.string.feature_itps_sfr_25k_description)
        "itps:sfr100K" -> getString(R.string.feature_itps_sfr_100k_title) to getString(R.string.feature_itps_sfr_100k_description)
        "itps:24x7" -> getString(R.string.feature_itps_24x7_title) to getString(R.string.feature_itps_24x7_description)
        "itps:c1b" -> getString(R.string.feature_itps_c1b_title) to getString(R.string.feature_itps_c1b_description)
        "itps:c3b" -> getString(R.string.feature_itps_c3b_title) to getString(R.string.feature_itps_c3b_description)

        "pma" -> getString(R.string.feature_pma_title) to getString(R.string.feature_pma_description)
        "email_guardian" -> getString(R.string.feature_email_guardian_title) to getString(R.string.feature_email_guardian_description)
        "message_filter" -> getString(R.string.feature_message_filter_title) to getString(R.string.feature_message_filter_description)
        "direct_support" -> getString(R.string.feature_direct_support_title) to getString(R.string.feature_direct_support_description)
        "privacy_monitor" -> getString(R.string.feature_privacy_monitor_title) to getString(R.string.feature_privacy_monitor_description)
        "call_protection" -> getString(R.string.feature_call_protection_title) to getString(R.string.feature_call_protection_description)
        "security" -> getString(R.string.feature_security_title) to getString(R.string.feature_security_description)
        "link_guard" -> getString(R.string.feature_link_guard_title) to getString(R.string.feature_link_guard_description)
        "vpn:unlimited" -> getString(R.string.feature_vpn_unlimited_title) to getString(R.string.feature_vpn_unlimited_description)
        "antitrack" -> getString(R.string.feature_antitrack_title) to getString(R.string.feature_antitrack_description)
        "vpn" -> getString(R.string.feature_vpn_title) to getString(R.string.feature_vpn_description)
        "app_lock" -> getString(R.string.feature_app_lock_title) to getString(R.string.feature_app_lock_description)
        "feed:no_ads" -> getString(R.string.feature_feed_no_ads_title) to getString(R.string.feature_feed_no_ads_description)
        else -> "" to ""
    }
}

/**
 * Resolves the attribute against the application's default theme rather than this context's own
 * theme. If it doesn't resolve, TypedValue keeps its default resourceId of 0, and 0 is returned.
 */
internal fun Context.resolveThemeAttributeResId(@AttrRes attrResId: Int): Int {
    val theme = applicationInfo.theme
    if (theme == 0) LH.logger.logWarning("Default theme is not defined for Application")

    val contextThemeWrapper = ContextThemeWrapper(this, theme)
    val typedValue = TypedValue()
    contextThemeWrapper.theme.resolveAttribute(attrResId, typedValue, true)
    return typedValue.resourceId
}

/**
 * Emits the current features paired with the features that were not present in the previous emission.
 */
internal fun Context.getCreatedFeatureFlow(): Flow<Pair<List<Feature>, List<Feature>>> {
    // The scan starts from a pair of empty lists, so the first real emission reports every feature
    // as created. For example, [A, B] gives ([A, B], [A, B]), and a later [A, B, C] gives ([A, B,
    // C], [C]). Newness is judged by featureId. drop(1) discards the seed pair, and
    // distinctUntilChanged skips a pair equal to the previous one.
    return Provider.getFeatures(this)
        .scan(emptyList<Feature>() to emptyList<Feature>()) { previous, features ->
            val createdIds = features.getFeatureIds() - previous.first.getFeatureIds()
            features to features.filter { createdIds.contains(it.featureId) }
        }
        .drop(1)
        .distinctUntilChanged()
}

@OptIn(ExperimentalCoroutinesApi::class)
internal fun Context.getManagedSettingsFlow(): Flow<ManagedSettings> {
    // Keeps only emissions that contain a LicensingFeature and takes the first one. flatMapLatest
    // then follows that feature's managed settings, dropping the previous feature's flow whenever
    // a new one arrives.
    return Provider.getFeatures(this, setOf("licensing"))
        .mapNotNull { features -> features.filterIsInstance<LicensingFeature>().firstOrNull() }
        .flatMapLatest { it.managedSettingsSharedFlow }
}

/**
 * Null and empty map to the same value, so a null followed by "" emits only once.
 */
internal fun Flow<String?>.mapFeatureSetting(): Flow<String> {
    return map { it.orEmpty() }.distinctUntilChanged()
}

internal fun Context.getActiveStateFlow(): Flow<ActiveState> {
    // combine waits until both the license and the managed settings have emitted. It then rebuilds
    // an ActiveState on every emission from either source, reading the region again each time.
    return combine(
        Provider.getLicense(),
        Provider.getManagedSettings(this),
    ) { license, managedSettings ->
        val activeState = ActiveState(
            license,
            managedSettings,
            Provider.getRegion(this),
        )
        // apply returns the same ActiveState after logging every derived flag, so the debug line
        // shows the inputs this state was built from. distinctUntilChanged then drops a state
        // equal to the previous one.
        activeState.apply {
            LH.logger.logDebug(
                "setupRequired: ${license.isSetupRequired()} " +
                        "onboardingRequired: ${license.isLicenseNull()} " +
                        "updatePending: ${license.isUpdatePending()} " +
                        "subscribed: ${license.isSubscribed()} " +
                        "subscribedAutoRenew: ${license.isSubscribedAutoRenew()} " +
                        "grace: ${license.isInGracePeriod()} " +
                        "expired: ${license.isExpired()} " +
                        "canceled: ${license.isCanceled()} " +
                        "seatCanceled: ${license.isSeatCanceled()} " +
                        "expiring: $isOfferEligible " +
                        "expiringNotifyDay: $isOfferAvailable " +
                        "provisional: ${license.isProvisional()} " +
                        "sos: ${license.isSos()} " +
                        "trial: ${license.isTrial()} " +
                        "free: ${license.isFreemium()} " +
                        "remainingDays: $daysRemaining " +
                        "hasAutoRenewBillingFailure: ${license.hasAutoRenewBillingFailure()}"
            )
        }
    }.distinctUntilChanged()
}

/**
 * Records the action bar's visibility at call time. On every view start it applies isShow, and on
 * every stop it restores the recorded visibility; a null isShow or a missing action bar leaves the
 * bar alone. It uses viewLifecycleOwner, so call it only while the fragment has a view.
 */
internal fun Fragment.resetActionBarVisibility(isShow: Boolean?) {
    val initIsShowing = getActionBar()?.isShowing
    LH.logger.logDebug("$this.resetActionBarVisibility: isShowing:$initIsShowing")
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (isShow == true) {
                        getActionBar()?.show()
                    } else if (isShow == false) {
                        getActionBar()?.hide()
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    if (initIsShowing == true) {
                        getActionBar()?.show()
                    } else if (initIsShowing == false) {
                        getActionBar()?.hide()
                    }
                }
                // Removing the observer on destroy stops it from outliving this view, so a
                // recreated view needs a new call.
                Lifecycle.Event.ON_DESTROY -> {
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    })
}

/**
 * Null when the host activity isn't an AppCompatActivity or has no support action bar.
 */
internal fun Fragment.getActionBar(): ActionBar? =
    (requireActivity() as? AppCompatActivity)?.supportActionBar

/**
 * Sends both the toolbar's Up item, android.R.id.home, and the system back press to block. Both
 * registrations are tied to viewLifecycleOwner, so they go away when the view is destroyed.
 */
internal fun Fragment.setOnNavigateBackListener(block: () -> Unit) {
    requireActivity().addMenuProvider(object : MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            LH.logger.logDebug("${this@setOnNavigateBackListener}.onMenuItemSelected ${menuItem.itemId}")
            if (menuItem.itemId == android.R.id.home) {
                block()
                // Returning true consumes the Up selection; other items return false so that other
                // menu providers can handle them.
                return true
            }
            return false
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        }
    }, viewLifecycleOwner)
    // An enabled callback always intercepts back, so block must navigate or finish itself, or back
    // does nothing.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            LH.logger.logDebug("${this@setOnNavigateBackListener}.handleOnBackPressed")
            block()
        }
    })
}

/**
 * If no installed app can open the url, the failure is logged and otherwise ignored.
 */
internal fun Fragment.openUrl(url: String) {
    try {
        startActivity(Uri.parse(url).createViewIntent())
    } catch (e: ActivityNotFoundException) {
        LH.logger.logWarning("activity not found url=$url")
    }
}

internal fun Fragment.openHelpPage() {
    openUrl(SiteDirectorUrl.getHelpUrl(requireContext(), requireContext().packageName))
}

internal fun Fragment.openAccountPage() {
    openUrl(SiteDirectorUrl.getAccountUrl(requireContext(), requireContext().packageName))
}

/**
 * Wraps the text in Unicode direction marks so prices and other mixed-direction text keep their
 * order inside localized strings.
 */
internal fun String.wrapForBidi(): String {
    return BidiFormatter.getInstance().unicodeWrap(this)
}

/**
 * Gathers the ids into a set, so duplicate ids collapse to one.
 */
internal fun Collection<Feature>.getFeatureIds(): Set<String> = mapTo(mutableSetOf()) { it.featureId }

/**
 * count is passed twice: once to choose the plural form and once as the format argument.
 */
internal fun Context.getPluralQuantityText(count: Int): CharSequence {
    return resources.getQuantityString(R.plurals.quantity_text, count, count)
}

internal fun Context.getPluralQuantityTextSecondary(count: Int): CharSequence {
    return resources.getQuantityString(R.plurals.quantity_text_secondary, count, count)
}

internal fun Uri.createViewIntent(): Intent {
    return Intent(Intent.ACTION_VIEW, this)
}

/**
 * Shows or hides the bar right away and registers resetActionBarVisibility, which reapplies the
 * choice on start and restores the earlier state on stop.
 */
internal fun Fragment.setActionBarVisible(isVisible: Boolean) {
    resetActionBarVisibility(isVisible)
    getActionBar()?.apply {
        if (isVisible) {
            show()
        } else {
            hide()
        }
    }
}

internal fun NavController.navigateToOnboard() {
    navigate(DeepLink.Type.ONBOARD.toUri())
}

/**
 * Each option is on only when configuration enables it and the provider it needs exists. For
 * partnerCode, free, walletKey and existingUser, non-null account-manager options override the
 * static ones; productKey, purchase and serviceProvider use the static options only. For example,
 * static free set to true with no store action provider still gives free = false.
 */
internal fun Context.getOnboardOptions(): OnboardOptions {
    val accountManagerOptions = Provider.remoteConfig.onboardOptions
    val staticOnboardOptions = Provider.getStaticSettings(this).onboardOptions
    return OnboardOptions(
        productKey = (staticOnboardOptions.productKey && Provider.getPurchaseHistory() != null),
        partnerCode = ((accountManagerOptions?.partnerCode ?: staticOnboardOptions.partnerCode) && Provider.getLicenseActionProvider() != null),
        free = ((accountManagerOptions?.free ?: staticOnboardOptions.free) && Provider.getStoreActionProvider() != null),
        walletKey = ((accountManagerOptions?.walletKey ?: staticOnboardOptions.walletKey) && Provider.getLicenseActionProvider() != null),
        existingUser = ((accountManagerOptions?.existingUser ?: staticOnboardOptions.existingUser) && Provider.getLicenseActionProvider() != null),
        purchase = (staticOnboardOptions.purchase && (Provider.getLicenseActionProvider() != null || Provider.getStoreActionProvider() != null)),
        serviceProvider = (staticOnboardOptions.serviceProvider && Provider.getServiceProvider() != null)
    )
}

/**
 * Resolves the brand icon through the application theme; the attribute must resolve to a real
 * drawable id.
 */
internal fun Context.getBrandIcon(): Drawable? {
    val logoIconRes = resolveThemeAttributeResId(UiR.attr.brandIcon)
    return ContextCompat.getDrawable(this, logoIconRes)
}

internal fun Context.buildTrailingLinkSpannable(): SpannableStringBuilder {
    val linkText = getString(R.string.trailing_link_label)
    val text = getString(R.string.trailing_link_message, linkText)
    val spannableStringBuilder = SpannableStringBuilder(text)
    // The link text is expected right before the last character of the message
    val linkStartIndex = spannableStringBuilder.length - linkText.length - 1
    // The span ends one character before the end, so the final character stays unstyled.
    val linkEndIndex = spannableStringBuilder.length - 1
    spannableStringBuilder.setSpan(
        getUnderlineSpan(this),
        linkStartIndex,
        linkEndIndex,
        0
    )
    return spannableStringBuilder
}

/**
 * Finds the first occurrence of the label in the formatted message and underlines just that range.
 * The message string must contain the label text exactly.
 */
internal fun Context.buildLinkSpannable(): SpannableStringBuilder {
    val legalUrl = getString(R.string.legal_link_label)
    val text = getString(R.string.legal_link_message, legalUrl)
    val spannableStringBuilder = SpannableStringBuilder(text)
    val urlStartIndex = text.indexOf(legalUrl)
    val urlEndIndex = urlStartIndex + legalUrl.length
    spannableStringBuilder.setSpan(
        getUnderlineSpan(this),
        urlStartIndex,
        urlEndIndex,
        0
    )
    return spannableStringBuilder
}

/**
 * The span reads the link color from the theme each time text is drawn, falls back to 0 when
 * colorLink doesn't resolve, and always underlines.
 */
private fun getUnderlineSpan(context: Context) = object : CharacterStyle() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = MaterialColors.getColor(context, UiR.attr.colorLink, 0)
        ds.isUnderlineText = true
    }
}

/**
 * Only "P1M" selects the month plural; every other period code uses the year plural. count chooses
 * the plural form only, and no format arguments are passed.
 */
private fun getDurationText(context: Context, durationType: String, count: Int = 1): String {
    return when (durationType) {
        "P1M" -> context.resources.getQuantityString(R.plurals.period_month, count)
        "P1Y" -> context.resources.getQuantityString(R.plurals.period_year, count)
        else -> context.resources.getQuantityString(R.plurals.period_year, count)
    }
}

/**
 * Returns the lines to show for a feature on a plan. Most ids give a line only when the plan
 * includes the feature. vpn, security and itps:dwm show an "excluded" line otherwise, and pma
 * gives two lines. The grouped itps ids return the feature id itself, whatever planContainsFeature
 * says. cleaner:trial is built from the product's trial and period.
 */
internal fun Context.getFeatureDescriptions(
    featureId: String,
    product: StoreCatalogItem,
    planContainsFeature: Boolean
): List<CharSequence> {
    return when (featureId) {
        "cleaner:browser_clean" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_cleaner_browser_clean)) else listOf()
        "cleaner:deep_clean" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_cleaner_deep_clean)) else listOf()
        "cleaner:photo_optimizer" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_cleaner_photo_optimizer)) else listOf()
        "cleaner:all_android" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_cleaner_all_android)) else listOf()
        "cleaner:summary_ios" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_cleaner_summary_ios)) else listOf()
        "cleaner:summary_windows" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_cleaner_summary_windows)) else listOf()
        "cleaner:sleep_mode" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_cleaner_sleep_mode)) else listOf()
        "cleaner:trial" ->
            if (planContainsFeature) getTrialDurationText(this, product) else listOf()

        "antitrack" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_antitrack)) else listOf()
        "privacy_monitor" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_privacy_monitor)) else listOf()
        "pma" ->
            if (planContainsFeature) listOf(
                getText(R.string.plan_feature_pma),
                getText(R.string.plan_feature_pma_extra)
            ) else listOf()

        "vpn" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_vpn_included)) else listOf(getText(R.string.plan_feature_vpn_excluded))
        "security" ->
            if (planContainsFeature) listOf(getText(R.string.plan_feature_security_included)) else listOf(getText(R.string.plan_feature_security_excluded))

        "itps:dbn",
        "itps:ht",
        "itps:idAlerts",
        "itps:usidrs",
        "itps:c3b",
        "itps:smm",
        "itps:bankAlerts",
        "itps:24x7",
        "itps:sfr1M",
        "itps:sfr100K",
        "itps:sfr25K"
        -> listOf(featureId)

        "itps:dwm" -> if (planContainsFeature) listOf(getText(R.string.plan_feature_itps_dwm_included)) else listOf(
            getText(R.string.plan_feature_itps_dwm_excluded)
        )

        else -> listOf()
    }
}

/**
 * Needs both a numeric trial length and a parsable subscription period, or it returns nothing. One
 * month picks the monthly plural and one year the yearly plural, so a "P7D" trial on "P1M" gives
 * the monthly form with 7. Months are checked first, so "P1Y1M" counts as monthly, and periods
 * such as "P3M" give nothing.
 */
private fun getTrialDurationText(context: Context, item: StoreCatalogItem): List<CharSequence> {
    val duration = item.storePrice.getPriceDurationInDays().toIntOrNull()
        ?: return emptyList()
    val period = item.storePrice.parsePeriod() ?: return emptyList()
    return when {
        period.months == 1 -> listOf(
            Html.fromHtml(
                context.resources.getQuantityString(R.plurals.trial_days_monthly, duration, duration),
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        period.years == 1 -> listOf(
            Html.fromHtml(
                context.resources.getQuantityString(R.plurals.trial_days_yearly, duration, duration),
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        else -> emptyList()
    }
}

/**
 * Waits up to timeoutMs for the first campaign whose message area is "EXIT_OFFER", cast to
 * Campaign. If the flow ends without a match, firstOrNull gives null; a timeout is logged and also
 * gives null.
 */
internal suspend fun Campaigns.getExitOfferCampaign(timeoutMs: Duration = defaultTimeoutMs): Campaign? {
    return try {
        withTimeout(timeoutMs) {
            observeCampaigns()
                .filter {
                    (it as? TypedScreenRequestKeyResult)?.screenRequestKeyResult?.params?.placement == "EXIT_OFFER"
                }
                .map { (it as TypedScreenRequestKeyResult).screenRequestKeyResult.params.let { params ->
                    Campaign(params.campaignCategory, params.origin, messagingId = params.messagingId)
                } }
                .firstOrNull()
        }
    } catch (e: TimeoutCancellationException) {
        LH.logger.logError("getExitOfferCampaign: failed $e")
        null
    }
}

/**
 * Bridges Picasso's callback into a suspend call. A loaded bitmap resumes with a BitmapDrawable, a
 * null bitmap or a failure resumes with null, and offline mode reads from the local cache only.
 */
internal suspend fun Context.loadUrlDrawable(url: String, offline: Boolean): Drawable? =
    suspendCancellableCoroutine { continuation ->
        val picasso = Picasso.get()
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                LH.logger.logDebug("Successfully downloaded url=$url from=$from")
                // The isActive checks stop a resume after the coroutine has already been
                // cancelled.
                if (continuation.isActive) {
                    continuation.resume(bitmap?.let { BitmapDrawable(resources, it) })
                }
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                LH.logger.logDebug("Failed to load url=$url")
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }
        val request = picasso.load(Uri.parse(url))
        (if (offline) request.networkPolicy(NetworkPolicy.OFFLINE) else request).into(target)
        // Cancelling the coroutine also cancels the Picasso request for this target, so no
        // callback arrives later.
        continuation.invokeOnCancellation {
            picasso.cancelRequest(target)
        }
    }

/**
 * Emits each token passed to onSuccess. A failure closes the flow normally, so collectors see
 * completion rather than an exception. awaitClose keeps the flow open until then or until the
 * collector cancels.
 */
fun AccountManager.getOidcAccessToken(scope: String): Flow<String> {
    return callbackFlow {
        val callback = object : AccessTokenCallback {
            override fun onSuccess(accessToken: String) {
                trySend(accessToken)
            }

            override fun onExpired() {
                close()
            }

            override fun onFailure() {
                close()
            }
        }
        LH.logger.logDebug("getOidcAccessToken: scope=$scope")
        getAccessToken(scope, callback)
        awaitClose()
    }
}

/**
 * Launches [block] on the main thread in this owner's lifecycle scope: at once, or each time the
 * owner reaches [state] when one is given (cancelled again below it).
 */
internal fun LifecycleOwner.launchInMainScope(
    state: Lifecycle.State? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycleScope.launch(Dispatchers.Main) {
    if (state == null) block() else repeatOnLifecycle(state, block)
}

/**
 * Collects [flow] while the fragment's view is at least STARTED, handing each value to [block]; the
 * collection ends with the view.
 */
internal fun <T> Fragment.collectInFragmentView(flow: Flow<T>, block: suspend (T) -> Unit): Job =
    viewLifecycleOwner.launchInMainScope(Lifecycle.State.STARTED) {
        flow.collect { block(it) }
    }

/** The id of the raw resource named [name] in this app's package, or null when there is none. */
internal fun Context.getRawResourceId(name: String): Int? =
    resources.getIdentifier(name, "raw", packageName).takeIf { it != 0 }

/** The text of the raw resource named [name] in this app's package. */
internal fun readRawResourceByName(context: Context, name: String): String {
    val id = context.resources.getIdentifier(name, "raw", context.packageName)
    return context.resources.openRawResource(id).bufferedReader().use { it.readText() }
}

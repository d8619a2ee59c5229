/*
 * Builds the client parameter record for Shepherd2 requests. The constructor snapshots a params
 * bundle, device properties, settings and package data once, and toClientParameters maps them to a
 * ClientParameters object on demand. The constructor reads every value from the host app's params
 * bundle. When that bundle is absent or empty, it uses the last SDK params bundle in map order
 * instead. It fills unknown Build fields from shell properties once per process, keeping them in
 * the companion object, and may block while resolving the region country, which it writes back
 * through Shepherd2.updateParams. toClientParameters reads the SDK bundles again, works out the
 * application ID and SDK list, turns sentinel values (-1, 0, empty strings) into null, and passes
 * everything to ClientParameters by position.
 */
package com.avast.android.shepherd2.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.avast.android.shepherd2.LH
import com.avast.android.shepherd2.Shepherd2
import com.avast.android.shepherd2.internal.regionlocator.RegionLocatorListener
import com.avast.android.utils.android.PackageUtils
import com.avast.android.utils.common.ClientParamsUtils
import com.avast.android.utils.device.DeviceUtils
import com.avast.mobile.ipm.ClientParameters
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Collects the Shepherd2 params and produces [ClientParameters] from them.
 */
class Shepherd2ParamsHelper(
    private val appContext: Context,
    private val tags: Set<String>,
    fetchMissingLocatorData: Boolean,
) {
    /**
     * Device fields here are shared by every instance for the life of the process.
     * loadDeviceProperties overwrites them once, when the first instance finds an "unknown" Build
     * value.
     */
    companion object {
        private val cacheLock = Any()

        // Whether the Build values are known; otherwise they are read from the shell properties.
        private var deviceInfoLoaded: Boolean = !"unknown".equals(Build.ID, true)
                && !"unknown".equals(Build.BRAND, true)
                && !"unknown".equals(Build.MANUFACTURER, true)
                && !"unknown".equals(Build.MODEL, true)
        /**
         * These start as the Build constants and are replaced by loadDeviceProperties only when
         * deviceInfoLoaded was false at construction. toClientParameters always reads these
         * copies, not Build directly.
         */
        private var buildId: String? = Build.ID
        private var buildBrand: String? = Build.BRAND
        private var buildManufacturer: String? = Build.MANUFACTURER
        private var buildModel: String? = Build.MODEL
        /**
         * Also overwritten from the shell property ro.build.version.sdk by loadDeviceProperties,
         * and sent to the server as a Long.
         */
        private var sdkVersion = Build.VERSION.SDK_INT

        /**
         * @return The value of [key] from [overridingBundle], or else the first one found in [bundles].
         */
        @JvmStatic
        fun getStringFromBundles(
            key: String?,
            overridingBundle: Bundle?,
            bundles: Map<Shepherd2.Sdk?, Bundle>?
        ): String? {
            // overridingBundle has max priority
            var value = overridingBundle?.getString(key)
            // The map's iteration order decides which SDK bundle wins: the first bundle with a
            // non-null value for the key is used. For example, with no override and bundles {AV:
            // no key, HNS: "x"}, the result is "x". With a null key or no matches the result stays
            // null.
            if (value == null && bundles != null) {
                // Try every bundle that exists in bundles
                for (bundle in bundles.values) {
                    value = bundle.getString(key)
                    if (value != null) {
                        break
                    }
                }
            }

            return value
        }

        // Groups of apps
        private val mobileSecurityApps = listOf(
            Shepherd2.App.MOBILE_SECURITY5,
        )
        private val cleanerApps = listOf(
            Shepherd2.App.CLEANER,
            Shepherd2.App.AIRCEL_CLEANER,
            Shepherd2.App.DEMO_CLEANER,
            Shepherd2.App.ACL_TIMWE,
            Shepherd2.App.AVG_CLEANER,
            Shepherd2.App.AVG_SONY_CLEANER,
            Shepherd2.App.CCLEANER,
        )
        /**
         * Together with mobileSecurityApps, this decides in getVpsVersion whether the current app
         * may report a VPS version at all.
         */
        private val antivirusApps = listOf(
            Shepherd2.App.AVG_ANTIVIRUS,
            Shepherd2.App.AVG_SONY_ANTIVIRUS,
        )

        private val paramsLock = Any()
    }

    private val olpPartnerUnitId:Long?
    private val appsFlyerId:String?

    private val olpFeatureSetId:Long?
    private val olpEndpointId:String?
    private val olpLicenseAttributes:List<String>?
    private val olpPartnerId:Long?
    private val olpFreeLicenseExpiration:Long?
    private val productSerialNumber:String?

    private val previousProductSerialNumber:String?
    private val olpLicenseEndTimestamp:Long?
    private val olpLicenseStart:Long?
    private val personalisedDiscounts:Long
    private val olpProductFamilyId:Long?
    private val olpProductId:Long?
    private val sdk:Shepherd2.Sdk?

    private val campaignsVersion:List<Int>?
    private val olpAccountId:String?

    private val regionCountry:String?
    private val previousSubscriptionMode:Long?
    private val previousOlpLicenseEnd:Long?
    private val olpLicenseEndWithGrace:Long?
    private val previousOlpLicenseType:String?
    private val previousOlpLicenseStart:Long?
    private val previousOlpLicenseState:String?
    private val olpSku:String?
    private val previousOlpLicenseIsTrial:Boolean
    private val olpFingerprint:String?
    private val olpLicenseType:String?
    private val resellerId:Long?
    private val olpLicenseState:String?
    private val olpAccountOwner:Boolean
    private val olpHasAutoRenewPaymentFailure:Boolean?
    private val olpLicenseIsTrial:Boolean
    /**
     * Set once in the constructor from daysSince and sent unchanged.
     */
    private val daysSinceInstall:Long
    private val packageVersionCode:Long

    private val packageName:String?
    private val stackVersion:Long?

    private val sharedLicense:Boolean?

    private val shepherdVersion:String?
    private val isPremium:Boolean

    /**
     * -1 means the key was absent, and toClientParameters turns it into null through nullIfUnset.
     */
    private val burgerProductId:Long
    private val refferer:String?

    private val subscriptionMode:Long?
    private val profileId:String?

    private val avAlphaLicensingType:String?
    private val containerId:String?
    private val daysSinceLastPayment:Long
    private val activeProducts:List<String>?
    private val licensesCount:Long?

    private val licensesLeft:Long?
    private val eulaAccepted:Boolean
    private val licenseTypes:List<String>?
    private val uuid:String?
    private val otherAppsActiveFeatures:List<String>?

    private val partnerId:String?
    private val avgMachineId:String?
    private val licenceFeatures:List<String>?
    private val salesOnlineContentEnabled:Long
    private val oemPartner:String?
    private val productDevelopmentResearchEnabled:Long
    private val thirdPartyAnalyticsEnabled:Long
    private val thirdPartyOfferEnabled:Long

    /**
     * These three read the bundle with a -1 default, so an absent key reaches the request as null
     * through nullIfUnset.
     */
    private val deviceType:Long
    private val licenceType:Long
    private val connectionCountThirtyDays:Long

    private val installationGuid:String?
    private val licenseExpirationTimestamp:Long
    /**
     * Kept as Int because it is read with getInt. toClientParameters widens it to Long before the
     * -1 check, so -1 becomes null.
     */
    private val licenseSubscriptionLength:Int
    /**
     * The four settings values come from the Settings singleton at construction time. Later
     * changes to Settings are not seen by this instance.
     */
    private val settingsIntValue:Int
    private val settingsStringValue:String?
    private val settingsLongValue:Long

    private val settingsOtherString:String?
    private val mobileAppAlphaLicenseType:String?

    init {
        // Host app params take priority. The SDK bundles are only consulted when this bundle is
        // null or has no entries.
        var bundle: Bundle? = Shepherd2.getParamsBundle()
        var paramsSdk: Shepherd2.Sdk? = null
        // Every SDK key is visited and each one overwrites the previous choice, so the last entry
        // in the map's order wins. paramsSdk records which SDK that was, so a resolved country can
        // later be stored back under the same SDK.
        if (bundle == null || bundle.isEmpty) {
            // Fall back to the params of the SDKs, the last one wins
            for (key in Shepherd2.getSdkParamsBundles().keys) {
                paramsSdk = key
                bundle = Shepherd2.getSdkParamsBundles()[key]
            }
        }
        sdk = paramsSdk
        // The !! throws when the params bundle is null and no SDK bundle exists. An empty bundle
        // is only logged, and every read below then falls to its default.
        if (bundle!!.isEmpty) {
            LH.warn("Shepherd2 params bundle is empty.")
        }
        // getString returns null for absent keys. These values reach the request through
        // nullIfBlank, which also turns empty strings into null.
        oemPartner = bundle.getString("intent.extra.common.OEM_PARTNER")
        isPremium = bundle.getBoolean("intent.extra.common.IS_PREMIUM")
        partnerId = bundle.getString("intent.extra.common.PARTNER_ID")
        burgerProductId = bundle.getLong("intent.extra.common.BURGER_PRODUCT_ID", -1L)
        refferer = bundle.getString("intent.extra.common.REFERRER")
        uuid = bundle.getString("intent.extra.common.UUID")
        profileId = bundle.getString("intent.extra.common.PROFILE_ID")
        installationGuid = bundle.getString("intent.extra.common.INSTALLATION_GUID")
        avgMachineId = bundle.getString("intent.extra.common.AVG_MACHINE_ID")
        licenceFeatures = bundle.getStringArrayList("intent.extra.common.LICENCE_FEATURES")
        // Read as Int with a -1 default and widened to Long, so the same nullIfUnset check works
        // for these and for the Long fields.
        licenceType = bundle.getInt("intent.extra.common.LICENCE_TYPE", -1).toLong()
        deviceType = bundle.getInt("intent.extra.common.DEVICE_TYPE", -1).toLong()
        productDevelopmentResearchEnabled =
            bundle.getInt("intent.extra.common.IS_PRODUCT_DEVELOPMENT_RESEARCH_ENABLED", -1).toLong()
        salesOnlineContentEnabled = bundle.getInt("intent.extra.common.IS_SALES_ONLINE_CONTENT_ENABLED", -1).toLong()
        thirdPartyAnalyticsEnabled = bundle.getInt("intent.extra.common.IS_THIRD_PARTY_ANALYTICS_ENABLED", -1).toLong()
        thirdPartyOfferEnabled = bundle.getInt("intent.extra.common.IS_THIRD_PARTY_OFFER_ENABLED", -1).toLong()
        otherAppsActiveFeatures = bundle.getStringArrayList("intent.extra.common.OTHER_APPS_ACTIVE_FEATURES")
        licenseSubscriptionLength = bundle.getInt("intent.extra.common.LICENSE_SUBSCRIPTION_LENGTH", -1)
        licenseExpirationTimestamp = bundle.getLong("intent.extra.common.LICENSE_EXPIRATION_TIMESTAMP", -1L)
        connectionCountThirtyDays = bundle.getLong("intent.extra.common.CONNECTION_COUNT_THIRTY_DAYS", -1L)
        // The "NotSet" default applies only when the key is absent or mapped to null. An explicit
        // empty string stays empty and is dropped later by nullIfBlank.
        mobileAppAlphaLicenseType = bundle.getString("intent.extra.common.MOBILE_APP_ALPHA_LICENSE_TYPE", "NotSet")
        appsFlyerId = bundle.getString("intent.extra.common.APPS_FLYER_ID", null)
        campaignsVersion = bundle.getIntegerArrayList("intent.extra.common.CAMPAIGNS_VERSION")
        // This runs only in the first instance that sees an "unknown" Build value. Setting the
        // shared flag afterwards stops later instances from querying the shell again.
        if (!deviceInfoLoaded) {
            val shellProperties = Utils.getSystemProperties()
            loadDeviceProperties(shellProperties)
            deviceInfoLoaded = true
        }
        settingsIntValue = Settings.getInstance(appContext).getConfigVersion()
        settingsStringValue = Settings.getInstance(appContext).getConfigName()
        settingsLongValue = Settings.getInstance(appContext).getConfigId()
        shepherdVersion = Shepherd2.getConfig().getVersion()
        settingsOtherString = Settings.getInstance(appContext).getSegments()
        // Any trailing ".debug" suffix is removed, so the server sees one package name for debug
        // and release builds.
        packageName = getAppPackageName(appContext)
        packageVersionCode = getPackageVersionCode()
        daysSinceInstall = daysSince(packageVersionCode)
        eulaAccepted = bundle.getBoolean("intent.extra.common.EULA_ACCEPTED", false)
        containerId = bundle.getString("intent.extra.common.CONTAINER_ID", null)
        activeProducts = bundle.getStringArrayList("intent.extra.common.ACTIVE_PRODUCTS")
        avAlphaLicensingType = bundle.getString("intent.extra.common.AV_ALPHA_LICENSING_TYPE")
        // getLong and getBoolean without a default return 0 and false for absent keys. These
        // nullable fields therefore hold 0 or false rather than null, and they are sent as is,
        // without nullIfZero.
        daysSinceLastPayment = bundle.getLong("intent.extra.common.DAYS_SINCE_LAST_PAYMENT")
        licensesCount = bundle.getLong("intent.extra.common.LICENSES_COUNT")
        licensesLeft = bundle.getLong("intent.extra.common.LICENSES_LEFT")
        licenseTypes = bundle.getStringArrayList("intent.extra.common.LICENSE_TYPE")
        olpAccountId = bundle.getString("intent.extra.common.OLP_ACCOUNT_ID")
        olpAccountOwner = bundle.getBoolean("intent.extra.common.OLP_ACCOUNT_OWNER")
        olpFreeLicenseExpiration = bundle.getLong("intent.extra.common.OLP_FREE_LICENSE_EXPIRATION_TIMESTAMP")
        olpLicenseAttributes = bundle.getStringArrayList("intent.extra.common.OLP_LICENSE_ATTRIBUTES")
        olpLicenseEndTimestamp = bundle.getLong("intent.extra.common.OLP_LICENSE_END_TIMESTAMP")
        olpLicenseEndWithGrace = bundle.getLong("intent.extra.common.OLP_LICENSE_END_WITH_GRACE_TIMESTAMP")
        olpLicenseIsTrial = bundle.getBoolean("intent.extra.common.OLP_LICENSE_IS_TRIAL")
        olpLicenseStart = bundle.getLong("intent.extra.common.OLP_LICENSE_START_TIMESTAMP")
        olpLicenseState = bundle.getString("intent.extra.common.OLP_LICENSE_STATE")
        olpLicenseType = bundle.getString("intent.extra.common.OLP_LICENSE_TYPE")
        olpPartnerId = bundle.getLong("intent.extra.common.OLP_PARTNER_ID")
        olpPartnerUnitId = bundle.getLong("intent.extra.common.OLP_PARTNER_UNIT_ID")
        olpProductFamilyId = bundle.getLong("intent.extra.common.OLP_PRODUCT_FAMILY_ID")
        olpProductId = bundle.getLong("intent.extra.common.OLP_PRODUCT_ID")
        olpSku = bundle.getString("intent.extra.common.OLP_SKU")
        olpFeatureSetId = bundle.getLong("intent.extra.common.OLP_FEATURE_SET_ID")
        previousProductSerialNumber = bundle.getString("intent.extra.common.PREVIOUS_PRODUCT_SERIAL_NUMBER")
        previousOlpLicenseType = bundle.getString("intent.extra.common.PREVIOUS_OLP_LICENSE_TYPE")
        previousSubscriptionMode = bundle.getLong("intent.extra.common.PREVIOUS_SUBSCRIPTION_MODE")
        previousOlpLicenseIsTrial = bundle.getBoolean("intent.extra.common.PREVIOUS_OLP_LICENSE_IS_TRIAL")
        previousOlpLicenseState = bundle.getString("intent.extra.common.PREVIOUS_OLP_LICENSE_STATE")
        previousOlpLicenseStart = bundle.getLong("intent.extra.common.PREVIOUS_OLP_LICENSESTART_TIMESTAMP")
        previousOlpLicenseEnd = bundle.getLong("intent.extra.common.PREVIOUS_OLP_LICENSE_END_TIMESTAMP")
        productSerialNumber = bundle.getString("intent.extra.common.PRODUCT_SERIAL_NUMBER")
        resellerId = bundle.getLong("intent.extra.common.RESELLER_ID")
        // Declared Boolean? but filled by getBoolean, so it is false when the key is absent.
        sharedLicense = bundle.getBoolean("intent.extra.common.SHARED_LICENSE")
        stackVersion = bundle.getLong("intent.extra.common.STACK_VERSION")
        subscriptionMode = bundle.getLong("intent.extra.common.SUBSCRIPTION_MODE")
        olpEndpointId = bundle.getString("intent.extra.common.OLP_ENDPOINT_ID")
        olpFingerprint = bundle.getString("intent.extra.common.OLP_FINGERPRINT")
        olpHasAutoRenewPaymentFailure = bundle.getBoolean("intent.extra.common.OLP_HAS_AUTO_RENEW_PAYMENT_FAILURE")
        personalisedDiscounts = bundle.getLong("intent.extra.common.PERSONALISED_DISCOUNTS", -1L)
        // A country stored in the bundle by an earlier instance skips the locator entirely.
        val cachedCountry = bundle.getString("intent.extra.common.REGION_LOCATOR_COUNTRY")
        // The locator is used only when the caller allows it and no country is cached. Otherwise
        // the cached value, possibly null or empty, is used as it stands.
        if (fetchMissingLocatorData && cachedCountry.isNullOrEmpty()) {
            LH.warn("Country location unset. Resolving country...")
            val listener = RegionLocatorListener.getInstance(appContext)
            var country: String? = null
            runCatching {
                // get() blocks the constructor until the locator's future completes. An exception
                // from it lands in onFailure and leaves country null.
                country = listener.getCountry().get()
                // An empty or null result is turned into an exception so that it takes the same
                // logging path as a failed lookup.
                if (country.isNullOrEmpty()) {
                    throw IllegalStateException("Locator did not resolve to any country.")
                }
                LH.info("Country location resolved to: $country.")
            }.onFailure { e ->
                LH.warn("Country location missing. Reason: " + e.message)
            }
            // country is a var captured by the lambda, so Kotlin cannot smart-cast it. A local val
            // copy allows the null check below.
            val resolvedCountry = country
            regionCountry = resolvedCountry
            if (resolvedCountry != null) {
                // Store the resolved country so it doesn't have to be resolved again
                val countryBundle = Bundle()
                countryBundle.putString("intent.extra.common.REGION_LOCATOR_COUNTRY", resolvedCountry)
                // The country is written back into Shepherd2's params for the same SDK whose
                // bundle was read (null for the host app bundle). Later instances then take the
                // cached branch.
                Shepherd2.updateParams(countryBundle, sdk)
            }
        } else {
            // Reached both when lookup is disabled and when a non-empty country is cached. When
            // lookup is disabled, the value may be null or empty.
            regionCountry = cachedCountry
            LH.info("Country location cached to: $cachedCountry.")
        }
    }

    /* Usability helpers */
    /**
     * @return Same as given package name unless it ends with `.debug`,
     * in case of which it returns the given package name with `.debug` string removed.
     */
    private fun getAppPackageName(context: Context) = context.packageName.let { packageName ->
        if (packageName.endsWith(".debug")) {
            // Drops the last six characters. For example, "com.example.app.debug" becomes
            // "com.example.app", while "com.example.app" is returned unchanged.
            packageName.substring(0, packageName.length - ".debug".length)
        } else {
            packageName
        }
    }

    /**
     * Assembles a PackageProductParams object shared among most client apps. Includes versions
     * and what kind of app this is.
     */
    private fun getPackageProductParams(context: Context): PackageProductParams {
        // Called on every toClientParameters call, so version data is read fresh each time rather
        // than at construction.
        val pi: PackageProductParams
        var versionName: String = ""
        var versionCode: Long = 0
        // The defaults "" and 0 are sent when neither PackageManager nor the BuildConfig fallback
        // yields a version.
        context.packageName.let { packageName ->
            try {
                val pm: PackageManager = context.packageManager

                // Get package information
                val info = pm.getPackageInfo(packageName, 0)
                // versionName can be null in PackageInfo, and the data class needs a non-null
                // String.
                versionName = info.versionName ?: ""
                versionCode = info.versionCode.toLong()
            } catch (e: RuntimeException) {
                // Only the "Package manager has died" failure falls back to BuildConfig. Any other
                // RuntimeException propagates to the caller of toClientParameters.
                if ("Package manager has died" != e.message) {
                    throw e
                }
                // Fall back to the values of the app's BuildConfig
                try {
                    // Reads the static fields by reflection. Both VERSION and VERSION_CODE must be
                    // non-null, otherwise the defaults stay.
                    val c = Class.forName(context.packageName + ".BuildConfig")
                    val version = c.getField("VERSION").get(null) as String?
                    val vc = c.getField("VERSION_CODE").get(null) as Int?
                    if (version != null && vc != null) {
                        versionName = version
                        versionCode = vc.toLong()
                    }
                } catch (e1: ClassNotFoundException) {
                    // keep the default version
                } catch (e1: NoSuchFieldException) {
                    // keep the default version
                } catch (e1: IllegalAccessException) {
                    // keep the default version
                }
            }
        }
        // Stay 0 and the list stays empty when the call below returns null.
        var productVersionPrimary: Long = 0
        var productVersionSecondary: Long = 0
        val applicationVersion: MutableList<Int> = ArrayList()

        // When a value is returned, it must have at least two elements. For example, [5, 2, 1]
        // gives primary 5, secondary 2 and applicationVersion [5, 2, 1].
        DeviceUtils.extractNumericVersionString(DeviceUtils.getVersionName(context))?.let { version ->
            // Parse product version
            productVersionPrimary = version[0].toLong()
            productVersionSecondary = version[1].toLong()

            // Set application version
            for (v in version) {
                applicationVersion.add(v)
            }
        }
        // The constructor arguments are positional, so the field order of PackageProductParams
        // must match this order.
        pi = PackageProductParams(
            versionName, // marketingVersion
            versionCode, // internalVersion
            productVersionPrimary,
            productVersionSecondary,
            applicationVersion
        )

        return pi
    }

    /* Convenience helpers */

    /**
     * @return The nr of days from now, until provided future UNIX timestamp (**milliseconds** from epoch),
     * or `null` if the timestamp is -1.
     * If @param `futureTimestamp` is outdated, it will return negative number of days until that time.
     */
    private fun daysUntil(futureTimestamp:Long) = if (futureTimestamp == -1L) null else
        TimeUnit.MILLISECONDS.toDays(futureTimestamp - System.currentTimeMillis()).toInt().toLong()

    /**
     * @return nr of days since given UNIX timestamp (**milliseconds** from epoch).
     */
    private fun daysSince(timestamp:Long) = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timestamp)

    /**
     * @return The VPS version from the params bundle if [app] is a security app, or `null` if none is found.
     */
    private fun getVpsVersion(app:Shepherd2.App?): String? =
        if (app == null || !(mobileSecurityApps.contains(app) || antivirusApps.contains(app)))
            // this product (if any) won't have VPS version
            null
        else {
            // Reads the host params bundle, not the SDK bundles. In toClientParameters this value
            // is replaced whenever an AV SDK bundle exists.
            if (Shepherd2.getParamsBundle()?.containsKey("intent.extra.ams.VPS_VERSION") != true) {
                null // product has no VPS extra
            } else Shepherd2.getParamsBundle()?.getString("intent.extra.ams.VPS_VERSION").also { version ->
                if (version == null) LH.warn("Params bundle has VPS version key but null value")
            }
        }

    /**
     * Carries version data from getPackageProductParams to toClientParameters. applicationVersion
     * holds every element, while the primary and secondary fields repeat the first two.
     */
    private data class PackageProductParams(
        val marketingVersion: String,
        val internalVersion: Long,
        val productVersionPrimary: Long,
        val productVersionSecondary: Long,
        val applicationVersion: List<Int>
    )

    /**
     * Each Build-derived companion field is resolved against its shell property key. The results
     * replace the shared values for all later instances.
     */
    private fun loadDeviceProperties(shellProperties: HashMap<String, String>) {
        buildId = Utils.resolveString(buildId, shellProperties, "ro.build.id")
        buildBrand = Utils.resolveString(buildBrand, shellProperties, "ro.product.brand")
        buildManufacturer = Utils.resolveString(buildManufacturer, shellProperties, "ro.product.manufacturer")
        buildModel = Utils.resolveString(buildModel, shellProperties, "ro.product.model")
        sdkVersion = Utils.resolveInt(sdkVersion, shellProperties, "ro.build.version.sdk")
    }

    private fun getPackageVersionCode(): Long =
        PackageUtils.getFirstInstallTime(appContext, appContext.packageName)

    // Methods for mapping internal values to API-expected null values

    /**
     * @param s String value, either correctly filled, null or an empty string.
     * @return `null` if string is null or empty, or the string itself.
     */
    private fun nullIfBlank(s:String?) = if (s.isNullOrEmpty()) null else s

    /**
     * @param s String value, either correctly filled, or an empty string.
     * @return `null` if string is empty, or the string itself.
     */
    private fun nullIfEmpty(s:String?) =
        if (s == "") null else s

    /**
     * @param l long value, either correctly filled, or zeroed.
     * @return `null` if value is zero, or the value itself.
     */
    private fun nullIfZero(l: Long) = if (l != 0L) l else null

    /**
     * @param l long value, either correctly filled, or set to -1.
     * @return `null` if value is -1, or the value itself.
     */
    private fun nullIfUnset(l: Long) = if (l != -1L) l else null

    /* Interface methods */

    /**
     * @return Whether a profile ID was provided in the params.
     */
    private fun hasProfileId() = !TextUtils.isEmpty(profileId)
    /**
     * Returns null when the SDK is not in use. A present bundle without the key yields "" rather
     * than null.
     */
    private fun getApiKey(bundle:Bundle?):String? =
        bundle?.getString("intent.extra.common.API_KEY", "")

    /**
     * Null when the telephony service is unavailable. The operator name comes from the SIM, so it
     * may also be empty.
     */
    private fun getSimOperator(context:Context):String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simOperatorName

    /**
     * Returns null when no profile ID was supplied, so callers must handle a missing result.
     * Values from the constructor are a snapshot, while SDK bundles, the app and version data are
     * read again on each call.
     */
    fun toClientParameters(): ClientParameters? {
        if (!hasProfileId()) return null

        // A configured app determines both the VPS lookup and the application ID below.
        val app:Shepherd2.App? = Shepherd2.getApp()
        var applicationId:Long? = null

        // The SDK bundles are read again here, independently of the bundle the constructor chose.
        // An SDK added after construction therefore still appears in the SDK list and API keys.
        val sdkBundles = Shepherd2.getSdkParamsBundles()
        val tmpSdks: MutableList<String> = ArrayList()
        // This is a starting value only. An AV SDK bundle overrides it below, even with null when
        // that bundle lacks the key.
        var vpsVersion: String? = getVpsVersion(app)

        val avSdkVersion: String?
        val hnsSdkVersion: String?
        val urliSdkVersion: String?
        val slSdkVersion: String?

        // Get information from SDK bundles
        val avSdkBundle = sdkBundles[Shepherd2.Sdk.AV_SDK]
        // SDK names are added in this fixed order (AV, AT, HNS, AWF, FEED, URLI, SL), so the list
        // order is stable whichever SDKs are present.
        if (avSdkBundle != null) {
            // AV SDK is being used
            tmpSdks.add("AV_SDK")

            // The AV SDK version is normalized here, HNS is normalized when passed to
            // ClientParameters, and URLI and SL are passed as read.
            avSdkVersion = nullIfBlank(avSdkBundle.getString("intent.extra.common.SDK_VERSION"))
            // Unlike getVpsVersion, this needs no app-group check. Any AV SDK bundle supplies the
            // VPS version.
            vpsVersion = avSdkBundle.getString("intent.extra.ams.VPS_VERSION")
        } else {
            avSdkVersion = null
        }
        val atSdkBundle = sdkBundles[Shepherd2.Sdk.AT_SDK]
        if (atSdkBundle != null) {
            // AT SDK is being used
            tmpSdks.add("AT_SDK")
        }
        val hnsSdkBundle = sdkBundles[Shepherd2.Sdk.HNS_SDK]
        if (hnsSdkBundle != null) {
            // HNS SDK is being used
            hnsSdkVersion = hnsSdkBundle.getString("intent.extra.common.SDK_VERSION")
            tmpSdks.add("HNS_SDK")
        } else {
            hnsSdkVersion = null
        }
        val awfSdkBundle = sdkBundles[Shepherd2.Sdk.AWF_SDK]
        if (awfSdkBundle != null) {
            // AWF SDK is being used
            tmpSdks.add("AWF_SDK")
        }
        val feedSdkBundle = sdkBundles[Shepherd2.Sdk.FEED_SDK]
        if (feedSdkBundle != null) {
            // FEED SDK is being used
            tmpSdks.add("FEED_SDK")
        }
        val urliSdkBundle = sdkBundles[Shepherd2.Sdk.URLI_SDK]
        if (urliSdkBundle != null) {
            // URLI SDK is being used
            urliSdkVersion = urliSdkBundle.getString("intent.extra.common.SDK_VERSION", "")
            tmpSdks.add("URLI_SDK")
        } else {
            urliSdkVersion = null
        }
        val slSdkBundle = sdkBundles[Shepherd2.Sdk.SL_SDK]
        if (slSdkBundle != null) {
            // SL SDK is being used
            slSdkVersion = slSdkBundle.getString("intent.extra.common.SDK_VERSION")
            tmpSdks.add("SL_SDK")
        } else {
            slSdkVersion = null
        }

        // For example, with no configured app and only HNS_SDK present, the ID is
        // ANDROID_MOBILE_SDK's ID. With no app and no SDKs it stays null.
        if (app == null && !tmpSdks.isEmpty()) {
            // Application does not have a defined App but it uses some SDK -> set ANDROID_MOBILE_SDK
            applicationId = Shepherd2.App.ANDROID_MOBILE_SDK.id
        } else if (app != null) {
            applicationId = app.id
        } // else: applicationId remains null

        // Only the primary and secondary version numbers are copied out. The other fields are read
        // directly from productParams in the argument list.
        val productParams = getPackageProductParams(appContext)
        val productVersionPrimary = productParams.productVersionPrimary
        val productVersionSecondary = productParams.productVersionSecondary

        // All arguments are positional, so inserting or reordering one silently shifts every later
        // value. Fields read with a -1 default go through nullIfUnset, strings through nullIfBlank
        // or nullIfEmpty, and absent lists become empty lists.
        return ClientParameters(
            applicationId,
            productVersionPrimary,
            productVersionSecondary,
            null,
            licensesCount,
            nullIfUnset(licenseSubscriptionLength.toLong()),
            null,
            daysUntil(licenseExpirationTimestamp),
            ClientParamsUtils.getLanguage(),
            ClientParamsUtils.getLocaleTag(),
            emptyList(),
            null,
            daysSinceInstall,
            nullIfBlank(containerId),
            nullIfUnset(licenceType),
            null,
            resellerId,
            null,
            nullIfUnset(salesOnlineContentEnabled),
            vpsVersion,
            null,
            "Android",
            null,
            nullIfUnset(deviceType),
            getSimOperator(appContext),
            buildModel,
            buildManufacturer,
            null,
            null,
            null,
            emptyList(),
            null,
            nullIfEmpty(settingsStringValue),
            settingsIntValue.toLong(),
            nullIfBlank(profileId),
            nullIfBlank(partnerId),
            null,
            productParams.marketingVersion,
            productParams.internalVersion,
            nullIfBlank(packageName),
            tags.toList(),
            tmpSdks,
            null,
            nullIfBlank(refferer),
            buildId,
            buildBrand,
            sdkVersion.toLong(),
            Build.VERSION.RELEASE,
            activeProducts ?: emptyList(),
            null,
            nullIfBlank(uuid),
            null,
            nullIfBlank(avgMachineId),
            nullIfBlank(shepherdVersion),
            null,
            nullIfZero(settingsLongValue),
            nullIfBlank(installationGuid),
            null,
            licenceFeatures ?: emptyList(),
            nullIfBlank(settingsOtherString),
            packageVersionCode,
            nullIfUnset(thirdPartyOfferEnabled),
            nullIfUnset(productDevelopmentResearchEnabled),
            otherAppsActiveFeatures ?: emptyList(),
            nullIfUnset(thirdPartyAnalyticsEnabled),
            productParams.applicationVersion,
            nullIfUnset(connectionCountThirtyDays),
            getApiKey(avSdkBundle),
            getApiKey(atSdkBundle),
            getApiKey(hnsSdkBundle),
            getApiKey(awfSdkBundle),
            getApiKey(feedSdkBundle),
            getApiKey(urliSdkBundle),
            avAlphaLicensingType,
            eulaAccepted,
            subscriptionMode,
            null,
            null,
            null,
            avSdkVersion,
            nullIfBlank(hnsSdkVersion),
            slSdkVersion,
            licensesLeft,
            sharedLicense,
            urliSdkVersion,
            nullIfBlank(mobileAppAlphaLicenseType),
            appsFlyerId,
            licenseTypes ?: emptyList(),
            daysSinceLastPayment,
            campaignsVersion ?: emptyList(),
            stackVersion,
            productSerialNumber,
            olpLicenseStart,
            olpLicenseEndTimestamp,
            olpLicenseEndWithGrace,
            olpLicenseType,
            olpLicenseIsTrial,
            olpLicenseState,
            olpAccountId,
            olpPartnerId,
            olpSku,
            previousProductSerialNumber,
            previousOlpLicenseType,
            previousSubscriptionMode,
            previousOlpLicenseIsTrial,
            previousOlpLicenseState,
            previousOlpLicenseStart,
            previousOlpLicenseEnd,
            olpFreeLicenseExpiration,
            olpProductId,
            olpProductFamilyId,
            olpLicenseAttributes ?: emptyList(),
            null,
            olpAccountOwner,
            null,
            olpFingerprint,
            olpEndpointId,
            regionCountry,
            olpFeatureSetId,
            olpPartnerUnitId,
            nullIfUnset(burgerProductId),
            null,
            null,
            null,
            null,
            nullIfUnset(personalisedDiscounts),
            olpHasAutoRenewPaymentFailure,
        )
    }
}

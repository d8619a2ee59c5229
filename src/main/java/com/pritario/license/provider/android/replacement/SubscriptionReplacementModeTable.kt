/*
 * Picks a Play Billing replacement mode for a subscription change by reading a JSON rule list from
 * a raw resource and returning the mode of the first rule that matches the daily price direction,
 * billing period direction and trial flag. The rules are decoded with the lenient Json instance
 * held in the companion. Read or decode failures, and inputs with no matching rule, fall back to
 * CHARGE_PRORATED_PRICE.
 */
package com.pritario.license.provider.android.replacement

import android.content.Context
import com.android.billingclient.api.BillingFlowParams
import com.pritario.license.logger.LH
import com.pritario.license.provider.android.readRawResourceByName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Calculates the subscription replacement mode based on price, length, and trial status.
 * Rules are in res/raw/license_iap_replacement_modes
 */
class SubscriptionReplacementModeTable {
    /**
     * Every field has no default, so a rule object missing any of these four keys fails decoding
     * of the whole array.
     */
    @Serializable
    private data class SubscriptionReplacementModeRule(
        @SerialName("price_change") val dailyPriceChange: DailyPriceChange,
        @SerialName("billing_period_change") val billingPeriodChange: BillingPeriodChange,
        @SerialName("trial") val isInTrial: Boolean,
        val mode: String
    ) {
        @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
        fun getModeCode(): Int {
            // An unrecognised mode string maps to UNKNOWN_REPLACEMENT_MODE rather than the
            // prorated fallback, because the result is non-null and skips the elvis.
            return when (mode) {
                "charge_full_price" -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
                "charge_prorated_price" -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
                "deferred" -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED
                "without_proration" -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION
                "with_time_proration" -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
                else -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.UNKNOWN_REPLACEMENT_MODE
            }
        }
    }

    enum class DailyPriceChange {
        LOWER,
        SAME,
        HIGHER
    }

    enum class BillingPeriodChange {
        SHORTER,
        SAME,
        LONGER
    }

    @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
    suspend fun getReplacementModeFor(
        context: Context,
        dailyPriceChange: DailyPriceChange?,
        billingPeriodChange: BillingPeriodChange?,
        considerInFreeTrial: Boolean?
    ): Int {
        return withContext(Dispatchers.Default) {
            runCatching {
                // The resource is read and parsed again on every call, with nothing cached between
                // calls.
                val rulesJson = readRawResourceByName(context, "license_iap_replacement_modes")
                val rules = json.decodeFromString<Array<SubscriptionReplacementModeRule>>(rulesJson)
                // Rule order matters because the first match wins. A null considerInFreeTrial
                // never equals a Boolean, so it matches no rule and falls back to prorated.
                val rule = rules.firstOrNull {
                    it.dailyPriceChange == dailyPriceChange &&
                            it.billingPeriodChange == billingPeriodChange &&
                            it.isInTrial == considerInFreeTrial
                }
                rule?.getModeCode()
            }.onFailure {
                // The failure is only logged, and getOrNull then yields null so the elvis supplies
                // the fallback mode.
                LH.licenseProviderCopyLogger.logError("getReplacementModeFor: failed $it")
            }.getOrNull() ?: BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
        }
    }

    companion object {
        /**
         * ignoreUnknownKeys lets the resource carry extra keys without breaking decoding.
         */
        private val json = Json {
            configureJson()
        }

        private fun JsonBuilder.configureJson() {
            ignoreUnknownKeys = true
        }
    }
}

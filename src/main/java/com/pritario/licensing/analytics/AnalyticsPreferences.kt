/*
 * Persists product, order, trial and last-seen license values in a private SharedPreferences file
 * for analytics, with each string read defaulting to empty. Writers use apply(), so values are
 * queued to disk in the background while reads through the same preferences see them at once. The
 * product state is stored as text but falls back to an older integer-coded entry when no text has
 * been written.
 */
package com.pritario.licensing.analytics

import android.content.Context
import android.content.SharedPreferences

class AnalyticsPreferences(private val context: Context) {

    /**
     * Opened lazily on first access, so constructing this object does no disk work.
     */
    private val preferences by lazy { context.getSharedPreferences("license_fb_event_preference_name", Context.MODE_PRIVATE) }

    val productName: String
        get() = preferences.getString("license_product_name_key", "") ?: ""

    val productId: String
        get() = preferences.getString("license_product_id_key", "") ?: ""

    val productPrice: String
        get() = preferences.getString("license_product_price_key", "") ?: ""

    val productCurrency: String
        get() = preferences.getString("license_product_currency_key", "") ?: ""

    /**
     * All six values go into one editor and one apply(), so they are committed together rather
     * than key by key.
     */
    fun saveProduct(id: String, name: String, price: String, currencyCode: String, orderId: String, startDate: String) {
        with(preferences.edit()) {
            putString("license_product_id_key", id)
            putString("license_product_name_key", name)
            putString("license_product_price_key", price)
            putString("license_product_currency_key", currencyCode)
            putString("license_p55_order_id_key", orderId)
            putString("license_p55_subscription_start_date_key", startDate)
            apply()
        }
    }

    val orderId: String
        get() = preferences.getString("license_p55_order_id_key", "") ?: ""

    val subscriptionStartDate: String
        get() = preferences.getString("license_p55_subscription_start_date_key", "") ?: ""

    fun saveTrialStartDate(startDate: String) {
        with(preferences.edit()) {
            putString("license_p55_trial_start_date_key", startDate)
            apply()
        }
    }

    val trialStartDate: String
        get() = preferences.getString("license_p55_trial_start_date_key", "") ?: ""

    var lastPsn: String
        get() = preferences.getString("license_last_psn_key", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("license_last_psn_key", value)
                apply()
            }
        }

    var lastSku: String
        get() = preferences.getString("license_last_sku_key", "") ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("license_last_sku_key", value)
                apply()
            }
        }

    /**
     * Maps the older integer state to its name; a missing key reads as -1, and any unknown code,
     * such as 7, yields an empty string.
     */
    private fun legacyProductState(): String {
        return when (preferences.getInt("license_last_product_state_key", -1)) {
            0 -> "FreshInstalled"
            1 -> "Canceled"
            2 -> "Expired"
            3 -> "Freemium"
            4 -> "Trial"
            5 -> "Premium"
            else -> ""
        }
    }

    /**
     * The text entry is read first, and the legacy integer is used only when it is absent, so once
     * the setter runs the old value is ignored.
     */
    var lastProductState: String
        get() = preferences.getString("license_last_product_state_v2_key", legacyProductState()) ?: ""
        set(value) {
            with(preferences.edit()) {
                putString("license_last_product_state_v2_key", value)
                apply()
            }
        }

    var lastLoginTime: Long
        get() = preferences.getLong("last_login_time_key", 0)
        set(value) {
            with(preferences.edit()) {
                putLong("last_login_time_key", value)
                apply()
            }
        }
}

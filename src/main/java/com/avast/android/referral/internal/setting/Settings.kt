/*
 * Remembers in private preferences whether the install referrer was read (or failed for good) and
 * the referrer details once known.
 */
package com.avast.android.referral.internal.setting

import android.content.Context
import com.avast.android.referral.data.ReferrerDetail

internal class Settings(context: Context) {

    private val prefs = context.getSharedPreferences("avast_referral", Context.MODE_PRIVATE)

    /** True once the referrer was loaded or its loading failed for good. */
    fun isReferrerResolved(): Boolean = prefs.getBoolean(KEY_RESOLVED, false)

    fun setInstallReferrerLoaded() {
        prefs.edit().putBoolean(KEY_RESOLVED, true).apply()
    }

    fun setInstallReferrerLoadFailed() {
        prefs.edit().putBoolean(KEY_RESOLVED, true).apply()
    }

    fun saveReferrerDetail(detail: ReferrerDetail) {
        prefs.edit().putString(KEY_DETAIL, detail.toJson()).apply()
    }

    fun loadReferrerDetail(): ReferrerDetail? = ReferrerDetail.parse(prefs.getString(KEY_DETAIL, null))

    private companion object {
        const val KEY_RESOLVED = "referrer_resolved"
        const val KEY_DETAIL = "referrer_detail"
    }
}

/*
 * Holds the state of one ad slot: the loaded ad object, a loading flag, the load time and a
 * lifetime in minutes. canLoad allows a new load only when no load is in progress and there is
 * either no ad or an expired one. Checking expiry resets the holder, so canLoad, isExpired and
 * even toString can discard an expired ad.
 */
package com.avast.android.cleaner.advertisement

import androidx.compose.runtime.internal.StabilityInferred
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class AdHolder<AD> constructor(
    val definition: BaseAdService.AdDefinition,
    var ad: Any?,
    var isLoading: Boolean = false,
    var loadedAtMillis: Long = 0,
    private val lifetimeMinutes: Int
) {
    /**
     * Equality covers every field, including the mutable ones, so the hash code of a holder
     * changes as its state changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdHolder<*>) return false

        if (definition != other.definition) return false
        if (ad != other.ad) return false
        if (isLoading != other.isLoading) return false
        if (loadedAtMillis != other.loadedAtMillis) return false
        return lifetimeMinutes == other.lifetimeMinutes
    }

    override fun hashCode(): Int {
        var result = definition.hashCode()
        result = 31 * result + (ad?.hashCode() ?: 0)
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + loadedAtMillis.hashCode()
        result = 31 * result + lifetimeMinutes.hashCode()
        return result
    }

    fun hasAd() = ad != null

    /**
     * If there is no ad, the || stops before isExpired runs. If an expired ad is present,
     * isExpired clears it and resets isLoading to false, so the result is true.
     */
    fun canLoad() = (!hasAd() || isExpired()) && !isLoading

    fun clear() {
        // Only the load state is reset; definition and lifetimeMinutes stay the same.
        DebugLog.debug("Cleaning up current AdHolder")
        ad = null
        isLoading = false
        loadedAtMillis = 0
        DebugLog.debug("AdHolder cleaned up: $this")
    }

    // Clears the holder as a side effect once the loaded ad has outlived its lifetime
    fun isExpired(): Boolean {
        // With lifetimeMinutes 30, the limit is 1,800,000 ms, and only an age strictly greater
        // than that counts as expired; a holder with no ad never expires.
        val isExpired = hasAd() && System.currentTimeMillis() - loadedAtMillis > TimeUnit.MINUTES.toMillis(lifetimeMinutes.toLong())
        if (isExpired) {
            clear()
        }
        return isExpired
    }

    override fun toString(): String {
        val status = when {
            isLoading -> "loading"
            // Loading is checked first, so a loading holder never reaches the expiry check.
            // Otherwise this call can clear an expired ad, which means logging the holder can
            // change its state.
            isExpired() -> "expired"
            hasAd() -> "loaded (not expired)"
            else -> "initial"
        }

        return "AdHolder [unit id: ${definition.adUnitId}, status: $status]"
    }
}

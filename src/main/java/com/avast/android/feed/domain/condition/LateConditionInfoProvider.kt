/*
 * Answers late conditions from live device state, read through Context helpers on every call, so
 * nothing is cached. Custom condition evaluation is delegated wholesale to the injected
 * CustomConditionEval.
 */
package com.avast.android.feed.domain.condition

import android.content.Context
import com.avast.android.feed.domain.CustomConditionEval
import com.avast.android.feed.domain.LateConditionInfo
import com.avast.android.feed.domain.condition.utils.getBatteryPercent
import com.avast.android.feed.domain.condition.utils.isVpnConnected
import com.avast.android.feed.domain.condition.utils.isWifiConnected
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.logging.LH

class LateConditionInfoProvider(
        private val context: Context,
        private val customConditionEval: CustomConditionEval
) : CustomConditionEval by customConditionEval, LateConditionInfo {

    override fun matchesVpnConnected(connected: Boolean): Boolean {
        // True when the expected VPN state equals the current one, whether connected or not.
        return connected == isVpnConnected(context)
    }

    override fun matchesConnected(connected: Boolean): Boolean {
        return connected == isWifiConnected(context)
    }

    /**
     * A non-numeric percentage is logged and treated as not matching instead of propagating the
     * exception.
     */
    override fun isBatteryBelow(batteryPercentage: String): Boolean {
        val percentageValue = try {
            batteryPercentage.toInt()
        } catch (ex: NumberFormatException) {
            LH.coreLogger.warn("Can't parse the battery percentage string value $batteryPercentage to number format.")
            return false
        }
        // The comparison is strictly below: with the battery at 20 and a threshold of "20", the
        // result is false.
        return getBatteryPercent(context) < percentageValue
    }
}

/*
 * Copies the safeguard period and limit from the "safeguard" section of a Shepherd2 config into a
 * Bundle, defaulting to one day and a limit of one. The Bundle keys must match the keys
 * Safeguard.onConfigChanged reads.
 */
package com.avast.android.notifications.providers.shepherd2

import android.os.Bundle
import com.avast.android.notifications.safeguard.defaultPeriod
import com.avast.android.shepherd2.LH
import com.avast.android.shepherd2.Shepherd2Config
import com.avast.android.shepherd2.configproviders.BaseShepherd2ConfigProvider

abstract class BaseShepherd2NotificationsSafeguardConfigProvider : BaseShepherd2ConfigProvider() {

    companion object {
    }

    override fun toBundle(newConfig: Shepherd2Config): Bundle = Bundle().also { bundle ->
        bundle.putLong(
            "notifications_safeguard_period",
            newConfig.getLong("safeguard", "notification_safeguard_period", defaultPeriod)
        )
        bundle.putInt(
            "notification_safeguard_limit",
            newConfig.getInt("safeguard", "notification_safeguard_limit", 1)
        )
        // The log entry shows the values as stored, after defaults were applied.
        LH.debug("New configuration received: %s", bundle)
    }
}

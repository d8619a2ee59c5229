/*
 * Builds the notification safeguard bundle from the "safeguard" group of the config, falling back
 * to defaults when values are missing or of the wrong type.
 */
package com.avast.android.shepherd2.configproviders;

import android.os.Bundle;

import com.avast.android.shepherd2.LH;
import com.avast.android.shepherd2.Shepherd2Config;

import java.util.concurrent.TimeUnit;

/**
 * Shepherd2 config provider for the notification safeguard settings.
 */
public final class Shepherd2SafeguardConfigProvider extends BaseShepherd2ConfigProvider {

    /**
     * One day, 86,400,000 ms.
     */
    private static final long defaultSafeguardPeriod = TimeUnit.DAYS.toMillis(1);

    @Override
    protected Bundle toBundle(Shepherd2Config shepherd2Config) {
        Bundle bundle = new Bundle();

        bundle.putLong("notification_safeguard_period", shepherd2Config.getLong("safeguard", "notification_safeguard_period", defaultSafeguardPeriod));
        // Limit defaults to 1 when unset or unreadable as an int.
        bundle.putInt("notification_safeguard_limit", shepherd2Config.getInt("safeguard", "notification_safeguard_limit", 1));

        LH.def.debug("NotificationPush: New configuration received: %s", bundle);

        return bundle;
    }
}

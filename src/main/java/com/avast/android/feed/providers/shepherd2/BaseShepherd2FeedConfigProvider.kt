/*
 * Supplies the feed's remote settings by reading the IpmServer string from the FeedDefinitions
 * namespace of a Shepherd2 config and packing it into a Bundle.
 */
package com.avast.android.feed.providers.shepherd2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.shepherd2.Shepherd2Config
import com.avast.android.shepherd2.configproviders.BaseShepherd2ConfigProvider

internal class BaseShepherd2FeedConfigProvider : BaseShepherd2ConfigProvider() {

    override fun toBundle(newConfig: Shepherd2Config): Bundle {
        // The Bundle key matches the one Settings.saveRemoteConfig looks for, so a config produced
        // here can be cached without renaming.
        return bundleOf(
            "IpmServer" to newConfig.getString(
                /* namespace = */ "FeedDefinitions",
                /* key = */ "IpmServer",
                /* defaultValue = */ "https://feed-server.example"
            )
        )
    }
}

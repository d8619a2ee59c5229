/*
 * Root of the default campaigns graph: it turns the host's context, configuration and remote
 * config provider into a CampaignsComponent. DaggerDefaultCampaignsComponent implements it.
 */
package com.avast.android.campaigns.internal.di

import android.content.Context
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.utils.config.ConfigProvider

internal interface DefaultCampaignsComponent {
    fun createComponent(
        context: Context,
        campaignConfig: CampaignsConfig,
        dynamicConfigProvider: ConfigProvider<*>
    ): CampaignsComponent
}

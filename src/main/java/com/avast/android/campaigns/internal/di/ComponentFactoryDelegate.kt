package com.avast.android.campaigns.internal.di

import android.content.Context
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.utils.config.ConfigProvider

/**
 * [ComponentFactory] delegate interface.
 * Defines the component provider:
 *  - [createComponent] creates a [DefaultCampaignsComponent]
 */
internal interface ComponentFactoryDelegate {

    /**
     * Creates a [DefaultCampaignsComponent]
     */
    fun createComponent(
        context: Context,
        campaignConfig: CampaignsConfig,
        dynamicConfigProvider: ConfigProvider<*>
    ): CampaignsComponent = DaggerDefaultCampaignsComponent.create()
        .createComponent(context, campaignConfig, dynamicConfigProvider)
}

/*
 * Process-wide store, guarded by a lock, for the main campaigns component and its provider
 * subcomponent. Each getter returns null until its matching setter has run.
 */
package com.avast.android.campaigns.internal.di

internal object ComponentHolder {
    private var campaignsComponent: CampaignsComponent? = null
    private var providerSubcomponent: ProviderSubcomponent? = null

    @JvmStatic
    @Synchronized
    fun setCampaignsComponent(campaignsComponent: CampaignsComponent) {
        // Set once only: a second call fails with IllegalStateException and leaves the existing
        // graph in place.
        if (this.campaignsComponent != null) error("Component holder is actually initialized")
        this.campaignsComponent = campaignsComponent
    }

    @JvmStatic
    @Synchronized
    fun setProviderSubcomponent(providerSubcomponent: ProviderSubcomponent) {
        this.providerSubcomponent = providerSubcomponent
    }

    @Synchronized
    fun getCampaignsComponent(): CampaignsComponent? = campaignsComponent

    @Synchronized
    fun getProviderSubcomponent(): ProviderSubcomponent? = providerSubcomponent
}

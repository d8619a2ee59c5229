/*
 * Pulls settings, the campaigns manager and the event repository out of the shared campaigns
 * component for a campaign fragment, and records whether that component existed. Callers must run
 * injectDependencies and check isComponentAvailable before reading any of the lateinit fields.
 */
package com.avast.android.campaigns.fragment.base.ui.di

import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.campaigns.internal.event.data.EventRepository

internal class BaseCampaignFragmentDependenciesHolder {
    public lateinit var settings: Settings
    public lateinit var campaignsManager: CampaignsManager
    public lateinit var eventRepository: EventRepository

    private var componentAvailable: Boolean = false
    public fun isComponentAvailable(): Boolean = componentAvailable

    // Dependencies are only set when the campaigns component has been created.
    public fun injectDependencies() {
        ComponentHolder.getCampaignsComponent()?.let { component ->
            settings = component.settings()
            campaignsManager = component.campaignsManager()
            eventRepository = component.eventRepository()
            componentAvailable = true
        } ?: run {
            // The fields are left unassigned in this case, so reading any of them throws
            // UninitializedPropertyAccessException.
            componentAvailable = false
        }
    }
}

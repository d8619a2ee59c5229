/*
 * Turns one campaign domain event into Burger events that carry an encoded CampaignTrackingEvent
 * blob. convertAll casts the event with the subclass's castEvent and builds the blob with
 * toCampaignTrackingEvent. It then wraps the blob in a primary event typed [54, 3, id], and while
 * ad-hoc tracking is on it adds a second copy typed [54, 4, id]. The single-event convert always
 * returns null, so all output comes from convertAll.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.proto.blob.campaignstracking.CampaignTrackingEvent
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.campaigns.tracking.AdHocTrackingStateHolder
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

abstract class AbstractCampaignBurgerConverter<T : DomainEvent> : AbstractBurgerConverter() {

    override fun isMultiple(): Boolean = true

    abstract fun toCampaignTrackingEvent(event: T): CampaignTrackingEvent?

    abstract fun castEvent(event: DomainEvent): T?

    abstract fun getEventTypeId(event: T): Int

    // Event type of the extra copy sent while ad-hoc tracking is enabled
    private fun secondaryEventType(event: T) = intArrayOf(54, 4, getEventTypeId(event))

    // Event type of the regularly sent event
    private fun primaryEventType(event: T) = intArrayOf(54, 3, getEventTypeId(event))

    override fun convertAll(event: DomainEvent): List<TemplateBurgerEvent> {
        val castedEvent = castEvent(event)
        castedEvent?.let {
            toCampaignTrackingEvent(castedEvent)?.let {
                mutableListOf(CampaignTrackingBurgerEvent(primaryEventType(castedEvent), it)).apply {
                    if (AdHocTrackingStateHolder.trackingEnabled) {
                        add(CampaignTrackingBurgerEvent(secondaryEventType(castedEvent), it))
                    }
                }
            }?.let { return it }
        }
        // This is reached when the cast fails or the subclass returns null, for example for an
        // unchanged evaluation, so nothing is sent.
        return listOf<TemplateBurgerEvent>()
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? = null
}

/*
 * Converts a GdprConsentChangedEvent into a Burger event whose blob is an encoded Consents
 * protobuf. The base class is given the event class and identifier, convertTypedEvent builds the
 * template event and fills the blob through buildConsents, and the anonymous subclass changes only
 * how the event prints.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.analytics.proto.blob.clientsideconsent.Consents
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.cleaner.tracking.base.BurgerEvent
import com.avast.android.cleaner.tracking.base.TypesafeBurgerConverter
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractBurgerConverter>())
@Inject
class GdprConsentChangedEventBurgerConverter :
    TypesafeBurgerConverter<GdprConsentChangedEvent>(
        eventClass = GdprConsentChangedEvent::class,
        domainEventId = "gdpr_consent_changed_event",
    ) {
    override fun toBurgerEvent(event: GdprConsentChangedEvent): TemplateBurgerEvent {
        return object : BurgerEvent({
            setEventTypes(intArrayOf(75, 1, 1))
            /**
             * Arguments are positional: firstConsent goes to enabled, secondConsent to adIdEnabled
             * and thirdConsent to adEnabled.
             */
            setBlob(
                buildConsents(
                    event.firstConsent,
                    event.secondConsent,
                    event.thirdConsent,
                ).encode()
            )
            setBlobType(1)
        }) {
            // Prints the decoded consent blob; falls back to an empty string if it can't be decoded.
            override fun toString(): String {
                return runCatching {
                    // requireNotNull turns a null blob into an exception, so runCatching sends it
                    // to the same fallback as a decode failure.
                    val blob = requireNotNull(this.event.blob)
                    val consents = Consents.ADAPTER.decode(blob).toString()
                    "GdprConsentChangedBurgerEvent{ \"event\": " + super.toString() + ",  \"blob\": " + consents + "}"
                }.getOrDefault("")
            }
        }
    }

    /**
     * additionalConsent is always set to null, and the other three fields take the flags as given,
     * nulls included.
     */
    private fun buildConsents(
        isEnabled: Boolean?,
        isAdIdEnabled: Boolean?,
        isAdEnabled: Boolean?,
    ): Consents {
        return Consents.Builder()
            .enabled(isEnabled)
            .adIdEnabled(isAdIdEnabled)
            .additionalConsent(null)
            .adEnabled(isAdEnabled)
            .build()
    }
}

/*
 * Turns an InterstitialEvent into a Firebase event whose name depends only on the ad origin, with
 * no parameters attached.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdOrigin
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class InterstitialEventFirebaseConverter :
    TypesafeFirebaseConverter<InterstitialEvent>(
        eventClass = InterstitialEvent::class,
        domainEventId = "interstitial_event",
    ) {
    /**
     * The when covers every origin without an else branch, so a new origin must be given a name
     * here before the code compiles; for example, GRID becomes grid_interstitial_shown.
     */
    override fun toFirebaseEvent(event: InterstitialEvent): FirebaseEvent {
        return FirebaseEvent(
            name =
                when (event.origin) {
                    InterstitialAdOrigin.RESULT -> "result_interstitial_shown"
                    InterstitialAdOrigin.HOMESCREEN -> "homescreen_interstitial_shown"
                    InterstitialAdOrigin.GRID -> "grid_interstitial_shown"
                },
            params = null,
        )
    }
}

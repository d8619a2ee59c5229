/*
 * Maps each privacy policy update event to its own Firebase event name with no parameters. The
 * class is a member of the app-scoped converter set, keyed by the shared id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class PrivacyPolicyEventFirebaseConverter :
    TypesafeFirebaseConverter<PrivacyPolicyEvent>(
        PrivacyPolicyEvent::class,
        "privacy_policy_event"
    ) {
    override fun toFirebaseEvent(event: PrivacyPolicyEvent): FirebaseEvent {
        // The when covers both sealed data objects with no else branch, so a new subtype must be
        // mapped here before the code compiles.
        return when (event) {
            is PrivacyPolicyEvent.UpdateShown -> FirebaseEvent("privacy_update_shown", null)
            is PrivacyPolicyEvent.UpdateTapped -> FirebaseEvent("privacy_update_tapped", null)
        }
    }
}

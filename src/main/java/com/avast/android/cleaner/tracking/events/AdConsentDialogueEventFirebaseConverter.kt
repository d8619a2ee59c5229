/*
 * Gives every ad consent dialogue event a fixed Firebase event name with no parameters.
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
class AdConsentDialogueEventFirebaseConverter :
    TypesafeFirebaseConverter<AdConsentDialogueEvent>(
        AdConsentDialogueEvent::class,
        "ad_consent_dialogue_event"
    ) {
    /**
     * The when is used as an expression with no else branch. A new subtype of the sealed class
     * therefore has to be mapped here before this compiles, unlike the Burger converter, which
     * drops unknown subtypes.
     */
    override fun toFirebaseEvent(event: AdConsentDialogueEvent): FirebaseEvent {
        val firebaseEvent =
            when (event) {
                is AdConsentDialogueEvent.ScreenShownEvent -> {
                    // Null parameters mean each event is sent by name only.
                    FirebaseEvent("ad_consent_shown", null)
                }
                is AdConsentDialogueEvent.PrivacyPolicyClickEvent -> {
                    FirebaseEvent("ad_consent_pp_tapped", null)
                }
                is AdConsentDialogueEvent.ContinueClickEvent -> {
                    FirebaseEvent("ad_consent_given", null)
                }
                is AdConsentDialogueEvent.UpgradeClickEvent -> {
                    FirebaseEvent("ad_consent_upgrade_tapped", null)
                }
                is AdConsentDialogueEvent.NotificationFiredEvent -> {
                    FirebaseEvent("ad_consent_notification_fired", null)
                }
                is AdConsentDialogueEvent.NotificationTappedEvent -> {
                    FirebaseEvent("ad_consent_notification_tapped", null)
                }
            }
        return firebaseEvent
    }
}

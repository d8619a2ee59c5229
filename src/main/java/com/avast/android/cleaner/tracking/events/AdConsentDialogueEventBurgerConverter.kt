/*
 * Sends the ad consent dialogue's screen actions as Burger events, each marked by a position code.
 * The notification events are not sent to Burger.
 */
package com.avast.android.cleaner.tracking.events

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
class AdConsentDialogueEventBurgerConverter :
    TypesafeBurgerConverter<AdConsentDialogueEvent>(
        AdConsentDialogueEvent::class,
        "ad_consent_dialogue_event"
    ) {
    /**
     * Screen shown, privacy policy, continue and upgrade map to positions 1 to 4. The else branch
     * returns null for the two notification events and for any subtype added later.
     */
    override fun toBurgerEvent(event: AdConsentDialogueEvent): TemplateBurgerEvent? {
        val position =
            when (event) {
                is AdConsentDialogueEvent.ScreenShownEvent -> 1
                is AdConsentDialogueEvent.PrivacyPolicyClickEvent -> 2
                is AdConsentDialogueEvent.ContinueClickEvent -> 3
                is AdConsentDialogueEvent.UpgradeClickEvent -> 4
                else -> return null
            }

        // Only the last element changes per event. For example, ContinueClickEvent produces 24,
        // 50, 3.
        return BurgerEvent(intArrayOf(24, 50, position))
    }
}

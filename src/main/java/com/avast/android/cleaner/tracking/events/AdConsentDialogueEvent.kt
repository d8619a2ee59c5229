/*
 * Sealed hierarchy of ad consent dialogue and notification events. Each subtype is a stateless
 * data object, so every instance of a kind is the same object. All of them share one tracking id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class AdConsentDialogueEvent : BaseDomainEvent() {
    /**
     * Declared once in the parent, so every subtype reports "ad_consent_dialogue_event".
     * Converters tell the subtypes apart by type, not by id.
     */
    override val id: String = ID

    /**
     * Triggered when the ad consent dialogue is shown to user
     */
    data object ScreenShownEvent : AdConsentDialogueEvent()

    /**
     * Triggered when the user taps on privacy policy button
     */
    data object PrivacyPolicyClickEvent : AdConsentDialogueEvent()

    /**
     * Triggered when user clicks on continue button
     */
    data object ContinueClickEvent : AdConsentDialogueEvent()

    /**
     * Triggered when user clicks on upgrade button
     */
    data object UpgradeClickEvent : AdConsentDialogueEvent()

    /**
     * Triggered when the ad consent notification is fired
     */
    data object NotificationFiredEvent : AdConsentDialogueEvent()

    /**
     * Triggered when the user taps on the ad consent notification
     */
    data object NotificationTappedEvent : AdConsentDialogueEvent()

    /**
     * The same string is passed as the key to both ad consent converters.
     */
    companion object {
        private const val ID = "ad_consent_dialogue_event"
    }
}

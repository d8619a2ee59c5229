/*
 * Builds a Firebase event from a card event. The location and action form the event name, and the
 * card's identity goes into a card_type parameter. For example, a tapped Security card on the
 * result screen becomes result_card_tapped with card_type xpromo_card_security.
 */
package com.avast.android.cleaner.tracking.events

import androidx.core.os.bundleOf
import com.avast.android.cleaner.dashboard.card.PremiumFeatureCardType
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class XPromoAndPremiumFeatureCardEventFirebaseConverter :
    TypesafeFirebaseConverter<XPromoAndPremiumFeatureCardEvent>(
        XPromoAndPremiumFeatureCardEvent::class, "xpromo_and_premium_feature_card_event"
    ) {
    override fun toFirebaseEvent(event: XPromoAndPremiumFeatureCardEvent): FirebaseEvent {
        val location = when (event.location) {
            XPromoAndPremiumFeatureCardEvent.Location.DASHBOARD -> "dashboard_card"
            XPromoAndPremiumFeatureCardEvent.Location.RESULT_SCREEN -> "result_card"
        }

        // The outer when splits on the two direct subtypes. The inner when on XPromo needs no else
        // because XPromo is itself sealed.
        val cardType = when (event) {
            is XPromoAndPremiumFeatureCardEvent.XPromo -> {
                when (event) {
                    is XPromoAndPremiumFeatureCardEvent.XPromo.Privacy -> "xpromo_card_privacy"
                    is XPromoAndPremiumFeatureCardEvent.XPromo.Security -> "xpromo_card_security"
                }
            }
            is XPromoAndPremiumFeatureCardEvent.PremiumFeature -> {
                // Every PremiumFeatureCardType constant must appear here for the when to compile.
                // The sent name does not always echo the constant: SLEEP_MODE is sent as
                // feature_long_term_boost.
                when (event.cardType) {
                    PremiumFeatureCardType.REMOVE_ADS -> "feature_ad_free"
                    PremiumFeatureCardType.AUTO_CLEAN -> "feature_auto_clean"
                    PremiumFeatureCardType.DEEP_CLEAN -> "feature_deep_clean"
                    PremiumFeatureCardType.SLEEP_MODE -> "feature_long_term_boost"
                    PremiumFeatureCardType.CUSTOM_DASHBOARD -> "feature_custom_dashboard"
                    PremiumFeatureCardType.BROWSER_CLEANER -> "feature_browser_cleaner"
                    PremiumFeatureCardType.CCA_MULTI_DEVICE -> "feature_multi_device"
                }
            }
        }

        val action = when (event.action) {
            XPromoAndPremiumFeatureCardEvent.Action.SHOWN -> "shown"
            XPromoAndPremiumFeatureCardEvent.Action.TAPPED -> "tapped"
        }

        // Only four event names are possible, such as dashboard_card_shown, so the card identity
        // travels in the parameter.
        val eventName = "${location}_$action"
        val params = bundleOf("card_type" to cardType)

        return FirebaseEvent(eventName, params)
    }
}

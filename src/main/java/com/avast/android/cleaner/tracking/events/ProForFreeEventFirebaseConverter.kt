/*
 * Maps each pro-for-free event to a Firebase event with a fixed name, and only ad loading carries
 * a parameter. The converter joins the app-scoped set of converters through dependency injection.
 * It is bound to ProForFreeEvent under the same key that the event reports as its id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.ktextensions.booleanToLong
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@Inject
@ContributesIntoSet(scope = AppScope::class, binding = binding<AbstractFirebaseConverter>())
class ProForFreeEventFirebaseConverter :
    TypesafeFirebaseConverter<ProForFreeEvent>(ProForFreeEvent::class, "pro_for_free_event") {
    /**
     * Each branch builds a new FirebaseEvent, and matching uses type checks against the nested
     * singletons. The when has no else, so every subtype needs its own branch.
     */
    override fun toFirebaseEvent(event: ProForFreeEvent): FirebaseEvent {
        return when (event) {
            is ProForFreeEvent.QuickClean.CleaningCreditChoiceTapped -> {
                FirebaseEvent("choice_cleaning_credit_tapped", null)
            }

            is ProForFreeEvent.QuickClean.WatchAdChoiceTapped -> {
                FirebaseEvent("choice_watch_ad_tapped", null)
            }

            is ProForFreeEvent.QuickClean.UpgradeChoiceTapped -> {
                FirebaseEvent("choice_upgrade_tapped", null)
            }

            is ProForFreeEvent.QuickClean.BasicCleanChoiceTapped -> {
                FirebaseEvent("choice_basic_clean_tapped", null)
            }

            is ProForFreeEvent.AdLoading -> {
                // The availability flag is turned into a long, and bundleOfLong packs it as this
                // event's only parameter.
                FirebaseEvent(name = "p4f_ad_loading", bundleOfLong(event.videoAvailable.booleanToLong()))
            }

            is ProForFreeEvent.SleepMode.CleaningCreditChoiceTapped -> {
                FirebaseEvent("choice_sleep_mode_credit_tapped", null)
            }

            is ProForFreeEvent.SleepMode.WatchAdChoiceTapped -> {
                FirebaseEvent("choice_sleep_mode_watch_ad_tapped", null)
            }

            is ProForFreeEvent.SleepMode.UpgradeChoiceTapped -> {
                FirebaseEvent("choice_sleep_mode_upgrade_tapped", null)
            }
        }
    }
}

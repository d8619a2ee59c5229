/*
 * Maps quick clean events to fixed Firebase event names. The performed and empty-shown events
 * carry no data, while category toggles attach the category name through bundleOfString. Each
 * subtype has its own branch and the when has no else, so a new QuickCleanEvent subtype must be
 * added here before the code compiles.
 */
package com.avast.android.cleaner.tracking.converter

import com.avast.android.cleaner.quickClean.tracking.QuickCleanCategoryOffEvent
import com.avast.android.cleaner.quickClean.tracking.QuickCleanCategoryOnEvent
import com.avast.android.cleaner.quickClean.tracking.QuickCleanEmptyShownEvent
import com.avast.android.cleaner.quickClean.tracking.QuickCleanEvent
import com.avast.android.cleaner.quickClean.tracking.QuickCleanPerformedEvent
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
class QuickCleanEventFirebaseConverter : TypesafeFirebaseConverter<QuickCleanEvent>(
    eventClass = QuickCleanEvent::class,
    domainEventId = "quick_clean_event"
) {
    override fun toFirebaseEvent(event: QuickCleanEvent): FirebaseEvent {
        return when (event) {
            is QuickCleanPerformedEvent -> {
                // The arguments are positional here: the first is the name, and null means no
                // parameters are sent.
                FirebaseEvent("quick_clean_performed", null)
            }

            is QuickCleanEmptyShownEvent -> {
                FirebaseEvent("quick_clean_empty_shown", null)
            }

            is QuickCleanCategoryOffEvent -> {
                // The off and on branches differ only in the event name, and both pass
                // categoryName unchanged.
                FirebaseEvent(
                    name = "quick_clean_category_off",
                    params = event.categoryName.bundleOfString()
                )
            }

            is QuickCleanCategoryOnEvent -> {
                FirebaseEvent(
                    name = "quick_clean_category_on",
                    params = event.categoryName.bundleOfString()
                )
            }
        }
    }
}

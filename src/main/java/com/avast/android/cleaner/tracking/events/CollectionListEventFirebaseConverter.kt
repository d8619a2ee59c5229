/*
 * Maps each CollectionListEvent action to a Firebase event with no parameters, named
 * filter_changed or app_ignored without the collection_list prefix that the id carries.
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
class CollectionListEventFirebaseConverter :
    TypesafeFirebaseConverter<CollectionListEvent>(CollectionListEvent::class, "collection_list_event") {
    override fun toFirebaseEvent(event: CollectionListEvent): FirebaseEvent {
        // The when covers every sealed subtype, so a new action must be mapped here before the
        // code compiles.
        return when (event) {
            is CollectionListEvent.FilterChanged -> FirebaseEvent("filter_changed", null)
            is CollectionListEvent.AppIgnored -> FirebaseEvent("app_ignored", null)
        }
    }
}

/*
 * Builds one Firebase event per permission failure, naming it after the failed permission's class
 * and attaching the failure message as value.
 */
package com.avast.android.cleaner.tracking.converter

import androidx.core.os.bundleOf
import com.avast.android.cleaner.permissions.tracking.PermissionEvent
import com.avast.android.cleaner.permissions.tracking.PermissionRequestFailed
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import java.util.Locale

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
class PermissionEventFirebaseConverter : TypesafeFirebaseConverter<PermissionEvent>(
    eventClass = PermissionEvent::class,
    domainEventId = "permission_event"
) {
    override fun toFirebaseEvent(event: PermissionEvent): FirebaseEvent {
        return when (event) {
            is PermissionRequestFailed -> {
                // Locale.ROOT keeps the lowercasing independent of the device language, so the
                // same permission class always yields the same key.
                val perm = event.permission.javaClass.simpleName.lowercase(Locale.ROOT)
                val key = "permission_fails_$perm"

                // The name is cut to its first 40 characters. For example, a 30-character simple
                // name gives a 47-character key, which is reduced to 40.
                return FirebaseEvent(
                    name = key.take(40),
                    params = bundleOf("value" to event.message)
                )
            }
        }
    }
}

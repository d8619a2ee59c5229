/*
 * Maps a domain event directly onto a FirebaseEvent for FirebaseTracker. The event id becomes the
 * name and the attributes become Bundle params.
 */
package com.avast.android.tracking2.firebase

import androidx.core.os.bundleOf
import com.avast.android.tracking2.api.ConverterTemplate
import com.avast.android.tracking2.api.DomainEvent
import kotlin.reflect.KClass

/**
 * Abstract template for Firebase Analytics converters.
 *
 * Converts a DomainEvent into a [FirebaseEvent] carrying the event id as its name
 * and the event attributes as `Bundle` params.
 */
public abstract class AbstractFirebaseConverter : ConverterTemplate<FirebaseEvent>() {

    override val name: String = "firebase"
    override val consumerType: KClass<*> = FirebaseTracker::class

    override fun convert(event: DomainEvent): FirebaseEvent? {
        // Each attribute entry becomes a key/value pair. bundleOf stores each value by its runtime
        // type and throws IllegalArgumentException for types a Bundle cannot hold.
        val params = bundleOf(*event.getAttributes().toList().toTypedArray())
        return FirebaseEvent(
            name = event.id,
            params = params
        )
    }
}

/*
 * Copies BurgerConfig fields into an Identity proto. Several targets differ from their sources:
 * licence_guid takes variant, master_guid takes identity, session takes deviceCacheKey and
 * backend_id takes backendUrl.
 */
package com.avast.android.burger.internal.proto

import com.avast.analytics.sender.proto.Identity
import com.avast.android.burger.BurgerConfig

object BurgerConfigToIdentityConverter {
    @JvmStatic
    fun BurgerConfig.toIdentity(): Identity {
        // A null allowedEventTypes becomes an empty list, so that field always receives a list.
        return Identity(
            uuid = this.uuid,
            guid = this.guid,
            product = this.profileId,
            application_id = this.appId,
            api_key = this.apiKey,
            product_language = this.productLanguage,
            platform_version = this.platformVersion,
            licence_guid = this.variant,
            master_guid = this.identity,
            product_version = this.internalVersion,
            session = this.deviceCacheKey,
            backend_id = this.backendUrl,
            allowed_event_types = this.allowedEventTypes?.toList() ?: emptyList()
        )
    }
}

/*
 * The license the user holds: who it is issued to, whether this user owns it, the subscription it
 * grants and the endpoint id it is bound to.
 */
package com.pritario.license.provider.model

data class License(
    val userId: String?,
    val owner: Boolean,
    val hideSubWarnings: Boolean,
    val name: String,
    val email: String,
    val subscription: Subscription,
    val endpointId: String?,
    /** A newer state of this license is known but not yet fetched (the feature then asks for setup). */
    val isUpdatePending: Boolean = false,
) {
    class Builder {
        var userId: String? = null
        var owner: Boolean = false
        var hideSubWarnings: Boolean = false
        var name: String = ""
        var email: String = ""
        lateinit var subscription: Subscription
        var endpointId: String? = null
        var isUpdatePending: Boolean = false

        fun build() = License(userId, owner, hideSubWarnings, name, email, subscription, endpointId, isUpdatePending)
    }
}

fun buildLicense(initializer: License.Builder.() -> Unit): License =
    License.Builder().apply(initializer).build()

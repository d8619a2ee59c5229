/*
 * Finer license state: enabled, or the reason it is not, at the subscription or consumer level.
 */
package com.pritario.license.genclient.model

/**
* Possible values: [ ENABLED, SUBSCRIPTION_EXPIRED, SUBSCRIPTION_SUSPENDED, SUBSCRIPTION_DISABLED, LICENSE_CONSUMER_DISABLED ]
*/
enum class LicenseSubState {
    ENABLED,
    SUBSCRIPTION_EXPIRED,
    SUBSCRIPTION_SUSPENDED,
    SUBSCRIPTION_DISABLED,
    LICENSE_CONSUMER_DISABLED
}

/*
 * A purchase origin named at the call site, e.g. by a campaign.
 */
package com.avast.cleaner.billing.api

data class CustomPurchaseOrigin(
    override val trackingName: String,
) : AclPurchaseOrigin

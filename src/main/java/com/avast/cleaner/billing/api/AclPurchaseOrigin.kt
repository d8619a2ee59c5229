/*
 * A place where a purchase flow starts, reported to tracking by its trackingName.
 */
package com.avast.cleaner.billing.api

interface AclPurchaseOrigin {
    val trackingName: String
}

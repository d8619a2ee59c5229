/*
 * Holds account-matching and subscription-comparison helpers on StaticProperties and Subscription,
 * and isAccountMatch is the check the account match flow runs before deciding to clear shared
 * data.
 */
@file:JvmName("LicenseRepositoryKt")

package com.pritario.license.genrepo.data

import com.pritario.license.genclient.model.LicenseInfo
import com.pritario.license.genrepo.StaticProperties
import com.pritario.license.logger.LH
import com.pritario.license.provider.model.Subscription

internal fun StaticProperties.isAccountMatch(
    newData: LicenseInfo?,
    accountId: String
): Boolean {
    // Otherwise, info with no user account id also matches; for example, accountId "a" with
    // userAccountId "b" gives false, and with userAccountId null gives true.
    val accountMatch = if (authOnly)
        true // AuthOnly client is always treated as an account match
    else (newData?.userAccountId == null ||
            newData.userAccountId == accountId)
    // Every call logs the result together with both ids.
    LH.licenseRepositoryLogger.logDebug("isAccountMatch: accountMatch=${accountMatch} authOnlyClient=${authOnly} accountId=$accountId userAccountId=${newData?.userAccountId})")
    return accountMatch
}

/**
 * Subscription data is considered changed if product sku, auto renew, lifecycle state, lifecycle end time or trial differ from old data
 */
internal fun Subscription.isSubscriptionChanged(old: Subscription): Boolean =
    productSku != old.productSku ||
            autoRenew != old.autoRenew ||
            lifecycle.state != old.lifecycle.state ||
            lifecycle.endTime != old.lifecycle.endTime ||
            trial != old.trial

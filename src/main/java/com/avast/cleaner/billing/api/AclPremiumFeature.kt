/*
 * One premium feature shown by the billing screens: its title, description and icon resources, and
 * an optional tag that tells features apart.
 */
package com.avast.cleaner.billing.api

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class AclPremiumFeature(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
    val tag: AclPremiumFeatureTag? = null,
)

/*
 * Lists product tiers with bundle, cross-platform and title-resource flags. Declaration order
 * doubles as the ranking, so isBetterThan compares ordinals, and reordering the constants changes
 * every comparison. bundledApps gives the companion apps a tier includes and is computed once per
 * constant, on first access.
 */
package com.avast.cleaner.billing.api

import com.avast.android.cleaner.flavors.model.GenApp
import com.avast.android.cleaner.flavors.model.GenAppFamily
import com.avast.cleaner.billing.R

/**
 * Container for all product types.
 */
public enum class AclProductType(
  public val isBundle: Boolean,
  public val isCrossPlatform: Boolean,
  public val titleRes: Int,
) {
  ULTIMATE_MULTI(isBundle = true, isCrossPlatform = true, titleRes = R.string.stringFourteenth),
  CCA_MULTI(isBundle = true, isCrossPlatform = true, titleRes = R.string.stringThirteenth),
  ULTIMATE(isBundle = true, isCrossPlatform = false, titleRes = R.string.stringTwentyFirst),
  PRO_MULTIPLATFORM(isBundle = true, isCrossPlatform = true, titleRes = R.string.stringNinth),
  PRO_PLUS(isBundle = true, isCrossPlatform = false, titleRes = R.string.stringThirteenth),
  PRO(isBundle = false, isCrossPlatform = false, titleRes = R.string.stringTenth),
  /**
   * NONE has no title resource (0) and, being declared last, ranks below every other tier.
   */
  NONE(isBundle = false, isCrossPlatform = false, titleRes = 0);

  public val bundledApps: List<GenApp> by lazy {
    when (this) {
      ULTIMATE_MULTI,
      ULTIMATE -> listOf(GenAppFamily.ANTIVIRUS.flavorSpecificApp, GenAppFamily.VPN.flavorSpecificApp)
      // Only ULTIMATE_MULTI, ULTIMATE and PRO_PLUS carry apps; every other tier gets an empty
      // list.
      PRO_PLUS -> listOf(GenAppFamily.ANTIVIRUS.flavorSpecificApp)
      else -> listOf()
    }
  }

  /**
   * Evaluates whether this product ranks above [other]; types are declared from best to worst.
   */
  public fun isBetterThan(other: AclProductType): Boolean {
    // Example: PRO (ordinal 5) is better than NONE (6), so this returns true; a type compared with
    // itself gives false.
    return ordinal < other.ordinal
  }
}

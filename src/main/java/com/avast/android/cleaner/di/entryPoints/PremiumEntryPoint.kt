/*
 * Declares getters for ProForFreeUtil and PremiumService, which PremiumEntryPoint_OzYrWJ_Y_Impl
 * serves through one Provider each.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ProForFreeUtil
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface PremiumEntryPoint {
  public fun getProForFreeUtil(): ProForFreeUtil

  public fun getPremiumService(): PremiumService
}

/*
 * Declares getters for AppSettingsService and OnboardingSettings, which
 * SettingsEntryPoint_dGt8Bk1Z_Impl serves by invoking one Provider for each.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.service.settings.AppSettingsService
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface SettingsEntryPoint {
  public fun getAppSettingsService(): AppSettingsService

  public fun getOnboardingSettings(): OnboardingSettings
}

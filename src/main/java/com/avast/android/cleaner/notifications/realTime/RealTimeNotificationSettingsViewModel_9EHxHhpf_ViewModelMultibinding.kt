/*
 * Links RealTimeNotificationSettingsViewModel_9EHxHhpf_ViewModelMultibinding to ViewModelScope
 * through Metro's ContributesTo annotation.
 */
package com.avast.android.cleaner.notifications.realTime

import net.torvador.easyAnvil.core.viewModel.ViewModelScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

@ContributesTo(scope = ViewModelScope::class)
public interface RealTimeNotificationSettingsViewModel_9EHxHhpf_ViewModelMultibinding {
}

/*
 * Empty interface contributed to ViewModelScope; it declares no members of its own.
 */
package com.avast.android.cleaner.notifications.settings

import net.torvador.easyAnvil.core.viewModel.ViewModelScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(ViewModelScope::class)
interface ScheduledNotificationSettingsViewModel_RegJAAL__ViewModelMultibinding

/*
 * An empty interface contributed to ViewModelScope; it carries only that contribution annotation.
 */
package com.avast.cleaner.billing.impl.mySubscription

import dev.zacsweers.metro.ContributesTo
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(scope = ViewModelScope::class)
public interface SubscriptionViewModel_36895VqB_ViewModelMultibinding

/*
 * Contributes SubscriptionViewModel to the ViewModelScope graph's view model map, keyed by its class, where
 * ViewModelFactory looks it up.
 */
package com.avast.cleaner.billing.impl.mySubscription

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.fragment.viewmodel.ViewModelKey
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import net.torvador.easyAnvil.core.viewModel.ViewModelScope

@ContributesTo(scope = ViewModelScope::class)
public interface SubscriptionViewModel_36895VqB_ViewModelMultibinding {
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    fun bindSubscriptionViewModelIntoMap(instance: SubscriptionViewModel): ViewModel
}

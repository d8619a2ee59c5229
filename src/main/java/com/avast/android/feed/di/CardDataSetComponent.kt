/*
 * Dagger subcomponent under CardDataSetScope that exposes the UI, contract and cache-management
 * objects built for one card data set.
 */
package com.avast.android.feed.di

import com.avast.android.feed.domain.usecase.ManageCache
import com.avast.android.feed.presentation.CoreContract
import com.avast.android.feed.ui.CoreUi
import dagger.Subcomponent

@Subcomponent
@CardDataSetScope
internal interface CardDataSetComponent {
    val coreUi: CoreUi
    val coreContract: CoreContract
    val manageCache: ManageCache
}

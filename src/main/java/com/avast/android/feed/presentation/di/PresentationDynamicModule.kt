/*
 * A Dagger module object that builds a CardDataSetUpdater from the supplied LimitedConditionInfo
 * and a value taken from Dispatchers.
 */
package com.avast.android.feed.presentation.di

import com.avast.android.feed.domain.usecase.getfeed.LimitedConditionInfo
import com.avast.android.feed.presentation.CardDataSetUpdater
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers

@Module
object PresentationDynamicModule {

    @Provides
    fun provideCardDataSetUpdater(limitedConditionInfo: LimitedConditionInfo): CardDataSetUpdater {
        return CardDataSetUpdater(limitedConditionInfo, Dispatchers.Default)
    }
}

/*
 * Provides shared runtime pieces: the current BurgerConfig from BurgerConfigProvider, the channel
 * owned by BurgerMessageCollector, and Dispatchers.IO as the dispatcher.
 */
package com.avast.android.burger.internal.dagger

import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.internal.BurgerMessageCollector
import com.avast.android.burger.internal.config.BurgerConfigProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal object ConfigModule {
    /**
     * Reusable lets Dagger cache the returned config without a guarantee of one instance per
     * component.
     */
    @Reusable
    @Provides
    fun provideBurgerConfig(configProvider: BurgerConfigProvider): BurgerConfig = configProvider.config

    @Singleton
    @Provides
    fun provideMessageChannel(collector: BurgerMessageCollector) = collector.channel

    @Singleton
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}

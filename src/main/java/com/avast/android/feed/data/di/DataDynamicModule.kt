/*
 * Dagger module that supplies the data layer's dependencies: Moshi, a preferences-backed key-value
 * store, the holder grouping the four qualified data sources, an integer resource, and the IPM
 * Retrofit API. The API is built from a server URL that Settings supplies through the unqualified
 * String binding below. The Int and String bindings carry no qualifier, so any other unqualified
 * Int or String provider in the same graph would clash with them.
 */
package com.avast.android.feed.data.di

import android.content.Context
import com.avast.android.feed.core.FeedConfig
import com.avast.android.feed.data.definition.moshi.MoshiFactory
import com.avast.android.feed.data.source.DataSource
import com.avast.android.feed.data.source.DataSourceHolder
import com.avast.android.feed.data.source.DataSourceHolderProvider
import com.avast.android.feed.data.source.DataSourceType
import com.avast.android.feed.data.source.WritableDataSource
import com.avast.android.feed.data.source.network.IpmFeedApi
import com.avast.android.feed.data.source.network.IpmFeedApiFactory
import com.avast.android.feed.data.storage.KeyValuePreferences
import com.avast.android.feed.domain.KeyValueStorage
import com.avast.android.feed.remoteconfig.Settings
import com.avast.android.feed2.core.R
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides

@Module
internal object DataDynamicModule {

    @Provides
    fun provideMoshi(): Moshi = MoshiFactory.createMoshi()

    /**
     * Every injection opens KeyValuePreferences under the same fixed name, so all users read and
     * write one shared preference set.
     */
    @Provides
    fun provideKeyValueStorage(context: Context): KeyValueStorage =
        KeyValuePreferences(context, "com.avast.android.feed.card")

    /**
     * Each argument is matched by its DataSourceType qualifier. Memory and filesystem must be
     * writable sources, while network and asset only need to be readable.
     */
    @Provides
    fun provideDataSourceHolder(
        @DataSourceType(DataSourceType.Types.MEMORY) memory: WritableDataSource,
        @DataSourceType(DataSourceType.Types.FILESYSTEM) filesystem: WritableDataSource,
        @DataSourceType(DataSourceType.Types.NETWORK) network: DataSource,
        @DataSourceType(DataSourceType.Types.ASSET) asset: DataSource
    ): DataSourceHolder =
        DataSourceHolderProvider(memory, filesystem, network, asset)

    @Provides
    fun provideResourceInteger(context: Context): Int =
        context.resources.getInteger(R.integer.integerFirst)

    /**
     * The URL comes from provideIpmServerUrl because it is the String binding. The Retrofit client
     * reuses the OkHttpClient held by FeedConfig.
     */
    @Provides
    fun provideIpmFeedApi(feedConfig: FeedConfig, ipmServerUrl: String): IpmFeedApi =
        IpmFeedApiFactory.createApi(ipmServerUrl, feedConfig.okHttpClient)

    @Provides
    fun provideIpmServerUrl(settings: Settings): String = settings.getImpServer()
}

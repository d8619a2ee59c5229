/*
 * Application-wide bindings of the campaigns graph: the Room database (built with the campaigns
 * migrations) and the single background executor that serialises event and messaging work.
 */
package com.avast.android.campaigns.internal.di

import android.content.Context
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.db.CampaignsDatabase
import com.avast.android.campaigns.db.CampaignsDatabaseFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
internal object ApplicationModule {

    @Provides
    @Singleton
    fun provideCampaignsDatabase(context: Context, settings: Settings): CampaignsDatabase =
        CampaignsDatabaseFactory.buildDatabase(context, settings)

    @Provides
    @Singleton
    fun provideExecutor(): Executor = Executors.newSingleThreadExecutor()
}

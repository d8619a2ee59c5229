/*
 * Binds the messaging server base URL as a String with no qualifier. It uses settings.getImpServer()
 * when stringOrNull yields a value, and a fixed default otherwise.
 */
package com.avast.android.campaigns.internal.di

import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.purchaseflow.tracking.util.stringOrNull
import dagger.Module
import dagger.Provides

@Module
internal object DefaultProvisionModule {
    @Provides
    fun provideIpmUrl(settings: Settings): String {
        return settings.getImpServer().stringOrNull() ?: "https://messaging-server.example"
    }
}

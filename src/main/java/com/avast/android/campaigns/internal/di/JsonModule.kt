/*
 * Binds the single Provisions.json instance as both Json and StringFormat, so NetModule's
 * StringFormat parameter gets the same configuration.
 */
package com.avast.android.campaigns.internal.di

import com.avast.android.campaigns.data.Provisions
import dagger.Module
import dagger.Provides
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json

@Module
internal object JsonModule {
    @Provides
    fun provideJson(): Json = Provisions.json

    @Provides
    fun provideStringFormat(): StringFormat = Provisions.json
}

/*
 * The referral library's dependency graph: built from the application context, it fills
 * ReferralResolver's injected fields.
 */
package com.avast.android.referral.internal.di

import android.content.Context
import com.avast.android.referral.ReferralResolver
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class])
interface ReferralComponent {

    fun inject(resolver: ReferralResolver)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): ReferralComponent
    }
}

/*
 * Gives the app graph the shared ClientParamsProvider that the feed and the campaigns send their
 * client parameters from: the static identifier is the app's Burger product code (as BurgerManager
 * sets it), the partner id comes from PartnerIdProvider; device and version details are read by the
 * provider itself.
 */
package com.avast.android.cleaner.di

import android.content.Context
import com.avast.android.cleaner.util.PartnerIdProvider
import com.rendavia.mobile.params.AndroidStaticParameters
import com.rendavia.mobile.params.ClientParamsProvider
import com.rendavia.mobile.params.DynamicParameters
import com.rendavia.mobile.params.dynamic.ApplicationParameters
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@ContributesTo(AppScope::class)
interface ClientParamsModule {

    @Provides
    @SingleIn(AppScope::class)
    private fun provideClientParamsProvider(context: Context): ClientParamsProvider = ClientParamsProvider.getInstance(
        context,
        AndroidStaticParameters(identifier = 645L, context = context),
        DynamicParameters(applicationParameters = ApplicationParameters(partnerId = PartnerIdProvider.getPartnerId())),
    )
}

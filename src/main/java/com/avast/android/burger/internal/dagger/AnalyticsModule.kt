/*
 * Supplies Dagger with the protobuf header objects for analytics messages. Product, custom params,
 * connection, identity and LicenseV3 are each built from the shared BurgerConfig. The Long that
 * createCustomParams takes as its version comes from getVersionCode, so Dagger resolves that
 * provider first.
 */
package com.avast.android.burger.internal.dagger

import android.content.Context
import com.avast.analytics.sender.proto.Connection
import com.avast.analytics.sender.proto.Identity
import com.avast.analytics.sender.proto.LicenseV3
import com.avast.analytics.sender.proto.Product
import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.internal.proto.BurgerConfigToConnectionConverter.toConnection
import com.avast.android.burger.internal.proto.BurgerConfigToIdentityConverter.toIdentity
import com.avast.android.burger.internal.proto.BurgerConfigToLicenseV3Converter.toLicenseV3
import com.avast.android.burger.internal.proto.CustomParamsFactory
import com.avast.android.burger.internal.proto.ProductFactory
import com.avast.android.utils.android.PackageUtils
import dagger.Module
import dagger.Provides

@Module
internal object AnalyticsModule {
    @Provides
    fun createProduct(context: Context, burgerConfig: BurgerConfig): Product = ProductFactory.create(context, burgerConfig)

    @Provides
    fun createCustomParams(version: Long, burgerConfig: BurgerConfig) = CustomParamsFactory.create(version, burgerConfig)

    @Provides
    fun provideConnection(burgerConfig: BurgerConfig): Connection = burgerConfig.toConnection()

    @Provides
    fun provideIdentity(burgerConfig: BurgerConfig): Identity = burgerConfig.toIdentity()

    /**
     * Returns the first install time that PackageUtils reports for this app's own package name,
     * not a version code. Dagger injects it wherever a plain Long is requested, including
     * createCustomParams.
     */
    @Provides
    fun getVersionCode(context: Context): Long = PackageUtils.getFirstInstallTime(context, context.packageName)

    @Provides
    fun provideLicenseV3(burgerConfig: BurgerConfig): LicenseV3 = burgerConfig.toLicenseV3()
}

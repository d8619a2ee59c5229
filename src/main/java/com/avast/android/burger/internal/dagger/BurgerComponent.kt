/*
 * Defines the singleton Dagger graph that joins the config, backend, analytics, WorkManager,
 * bindings and user context modules. The Builder must receive the Context, the
 * BurgerConfigProvider and the utils ConfigProvider before build. The built component then fills
 * the @Inject fields of Burger, of event builders and of the four workers. It also exposes the
 * config provider directly.
 */
package com.avast.android.burger.internal.dagger

import android.content.Context
import com.avast.android.burger.Burger
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.internal.config.BurgerConfigProvider
import com.avast.android.burger.internal.scheduling.DeviceInfoWorker
import com.avast.android.burger.internal.scheduling.HeartBeatWorker
import com.avast.android.burger.internal.scheduling.UploadWorker
import com.avast.android.burger.internal.scheduling.UserContextWorker
import com.avast.android.utils.config.ConfigProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ConfigModule::class, BackendModule::class, AnalyticsModule::class, WorkManagerModule::class, BindingsModule::class, UserContextReporterModule::class])
internal interface BurgerComponent {

    fun injectBurger(burger: Burger)

    fun injectTemplateBurgerEvent(templateBurgerEvent: TemplateBurgerEvent.Builder)

    fun injectUserContextWorker(userContextWorker: UserContextWorker)

    fun injectDeviceInfoWorker(deviceInfoWorker: DeviceInfoWorker)

    fun injectUploadWorker(uploadWorker: UploadWorker)

    fun injectHeartBeatWorker(heartBeatWorker: HeartBeatWorker)

    @Component.Builder
    interface Builder {
        fun setContext(@BindsInstance context: Context): Builder

        fun setConfigProvider(@BindsInstance configProvider: BurgerConfigProvider): Builder

        fun setUtilsConfigProvider(@BindsInstance configProvider: ConfigProvider<*>): Builder

        fun build(): BurgerComponent
    }

    fun getConfigProvider(): BurgerConfigProvider
}

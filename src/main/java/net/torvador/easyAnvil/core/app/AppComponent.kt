/*
 * Application-level injector that exposes the factories for view model and activity components. It
 * also exposes the injection map checked by findAppComponent and the descendants provider checked
 * by requireAppComponent. Its private provider method supplies the application context under the
 * ApplicationContext qualifier, and the empty companion object is the receiver for injectIntoApp.
 */
package net.torvador.easyAnvil.core.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dev.zacsweers.metro.Provides
import net.torvador.easyAnvil.core.activity.ActivityComponentFactory
import net.torvador.easyAnvil.core.injectors.ComponentInjector
import net.torvador.easyAnvil.core.viewModel.ViewModelComponentFactory
import kotlin.reflect.KClass

interface AppComponent : ComponentInjector {

    val viewModelComponentFactory: ViewModelComponentFactory
    val viewModelFactory: ViewModelProvider.Factory
    val activityComponentFactory: ActivityComponentFactory
    val injectionMap: Map<KClass<*>, Any>
    val descendantsProvider: net.torvador.easyAnvil.core.app.DescendantsProvider

    @Provides
    @ApplicationContext
    private fun provideApplicationContext(application: Application): Context {
        return application.applicationContext
    }

    companion object
}

/*
 * The app's Metro graph, created from the Application by initAclComponent: every contribution to
 * AppScope, the activity (and through it the fragment) graph extensions, the classes that can be
 * injected, and the entry points keyed by their class.
 */
package com.avast.android.cleaner.di

import android.app.Application
import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import dev.zacsweers.metro.Multibinds
import dev.zacsweers.metro.Provides
import kotlin.reflect.KClass
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.app.DescendantsProvider

@DependencyGraph(AppScope::class)
internal interface AclComponent_GeneratedComponent : AppComponent {

    override val activityComponentFactory: AclComponent_ActivityComponent_GeneratedComponent.Factory

    override val viewModelComponentFactory: AclComponent_ViewModelComponent_GeneratedComponent.Factory

    override val injectionMap: Map<KClass<*>, Any>

    // The map's multibinding is declared apart from the accessor (Metro takes no override as a
    // multibinding declaration); it may stay empty.
    @Multibinds(allowEmpty = true)
    val injectionMapEntries: Map<KClass<*>, Any>

    @Provides
    private fun provideDescendantsProvider(): DescendantsProvider = AclComponent_Descendants()

    @Provides
    private fun provideContext(application: Application): Context = application

    @DependencyGraph.Factory
    fun interface Factory {
        fun create(@Provides application: Application): AclComponent_GeneratedComponent
    }
}

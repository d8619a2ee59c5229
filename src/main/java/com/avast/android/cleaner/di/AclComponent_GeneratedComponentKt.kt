/*
 * Builds the app graph from the Application through Metro's graph factory and passes the resulting
 * graph to ComponentHolder.installAppComponent.
 */
package com.avast.android.cleaner.di

import android.app.Application
import dev.zacsweers.metro.createGraphFactory
import kotlin.reflect.KClass
import net.torvador.easyAnvil.core.ComponentHolder

internal fun KClass<*>.initAclComponent(
    application: Application,

) {
    val graph = createGraphFactory<AclComponent_GeneratedComponent.Factory>().create(
        application,

)

    ComponentHolder.installAppComponent(graph)
}

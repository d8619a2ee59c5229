/*
 * Keeps process-wide registries of installed app components and of activity and fragment
 * components keyed by their owning instance. App components are chosen by the class being
 * injected. Activity and fragment components are built lazily from a caller-supplied factory on
 * the first request. They stay in their maps, holding a reference to the owner, until the matching
 * remove call.
 */
package net.torvador.easyAnvil.core

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import net.torvador.easyAnvil.core.activity.ActivityComponent
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.fragment.FragmentComponent

object ComponentHolder {

    /**
     * Iterated in insertion order, so both lookups return the earliest installed component that
     * matches.
     */
    private val appComponents = mutableSetOf<AppComponent>()
    private val activityComponents = mutableMapOf<ComponentActivity, ActivityComponent>()
    private val fragmentComponents = mutableMapOf<Fragment, FragmentComponent>()

    /**
     * Finds an installed [AppComponent] whose injection map contains the given [clazz].
     */
    fun findAppComponent(clazz: KClass<*>): AppComponent? {
        // Matches on injectionMap keys, whereas requireAppComponent asks the descendants provider
        // for its injectable classes.
        for (component in appComponents) {
            if (component.injectionMap.containsKey(clazz)) {
                return component
            }
        }
        return null
    }

    fun requireAppComponent(clazz: KClass<*>): AppComponent {
        for (component in appComponents) {
            if (clazz in component.descendantsProvider.getInjectableClasses()) {
                return component
            }
        }
        error("Component for ${clazz.simpleName} was not found. Did you forget to annotate the class with @Injected?")
    }

    fun installAppComponent(component: AppComponent) {
        // Looks for an installed component that is an instance of the new one's runtime class. If
        // one is found, it is removed and the new one is appended, so reinstalling a component
        // moves it to the end of lookup order.
        val componentClazz = appComponents.firstOrNull { component::class.isInstance(it) }
        if (componentClazz != null) {
            Log.w(TAG, "AppComponent ${component.javaClass.name} is already installed.")
            // Handle the case where the component is already installed
            appComponents.remove(componentClazz)
        }
        appComponents.add(component)
    }

    fun getOrCreateActivityComponent(
        activity: ComponentActivity,
        createIfAbsent: () -> ActivityComponent
    ): ActivityComponent {
        // The factory runs only when this activity has no entry yet; later calls return the stored
        // component until removeActivityComponent drops it.
        return activityComponents.computeIfAbsent(activity) {
            createActivityComponent(createIfAbsent, it)
        }
    }

    /**
     * Null before the first getOrCreate call for this activity, or after its removal.
     */
    fun getActivityComponent(activity: ComponentActivity): ActivityComponent? {
        return activityComponents[activity]
    }

    fun removeActivityComponent(activity: ComponentActivity) {
        activityComponents.remove(activity)
    }

    private inline fun createActivityComponent(factory: () -> ActivityComponent, @Suppress("UNUSED_PARAMETER") activity: ComponentActivity): ActivityComponent {
        return factory.invoke()
    }

    fun getOrCreateFragmentComponent(
        fragment: Fragment,
        createIfAbsent: () -> FragmentComponent
    ): FragmentComponent {
        return fragmentComponents.computeIfAbsent(fragment) {
            createFragmentComponent(createIfAbsent, it)
        }
    }

    fun removeFragmentComponent(fragment: Fragment) {
        fragmentComponents.remove(fragment)
    }

    private inline fun createFragmentComponent(factory: () -> FragmentComponent, @Suppress("UNUSED_PARAMETER") fragment: Fragment): FragmentComponent {
        return factory.invoke()
    }

    private const val TAG = "EasyAnvil"
}

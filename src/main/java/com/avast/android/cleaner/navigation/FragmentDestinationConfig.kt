/*
 * One screen of the navigation graph: its fragment, its Route class and the fixed route name the
 * graph knows it by, with an optional tag, deep link and label. The configs are contributed into an
 * app-scoped map that the Navigator builds the graph from.
 */
package com.avast.android.cleaner.navigation

import kotlin.reflect.KClass

interface FragmentDestinationConfig {
    val fragmentClass: KClass<*>
    val routeClass: KClass<*>
    val routeName: String
    val fragmentTag: String? get() = null
    val deepLink: String? get() = null
    val label: String? get() = null
}

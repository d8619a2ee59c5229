/*
 * Marks a fragment as the screen of a Route; the generated FragmentDestinationConfig beside it
 * registers the pair with the Navigator.
 */
package com.avast.android.cleaner.navigation

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class FragmentDestination(val route: KClass<out Route> = Route::class)

package com.avast.android.cleaner.firstrun.wizard

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(WizardStepsRoute::class)
@Inject
class WizardStepsFragment_Hj76A6PU_RouteConfig : FragmentDestinationConfig {

    override val routeName: String = "WizardStepsRoute_BIsHSSkj"

    override val routeClass: KClass<out Route> = WizardStepsRoute::class

    override val fragmentClass: KClass<out Fragment> = WizardStepsFragment::class

    override val fragmentTag: String? = null
}

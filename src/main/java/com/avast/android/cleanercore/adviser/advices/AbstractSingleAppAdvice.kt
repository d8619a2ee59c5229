/*
 * Base for advices about apps that hold a fixed list of AppItem entries and a SingleAppManager,
 * and that report the APPS analysis preference. Its one action first records the advice as opened
 * in AdviserManager, keyed by the concrete subclass, and then navigates to the app detail screen
 * for the apps it is given.
 */
package com.avast.android.cleanercore.adviser.advices

import android.app.Activity
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.fragment.AppItemDetailRoute
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.singleapp.SingleAppManager
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * General advice for apps
 *
 * @param group Group to which given advice belongs
 * @param analyticsId Analytics identifier of the advice
 * @param appItems List of apps displayed in advice
 * @param singleAppManager Single app manager
 */
abstract class AbstractSingleAppAdvice(
    group: AbstractGroup,
    analyticsId: String,
    val appItems: List<AppItem>,
    val singleAppManager: SingleAppManager,
) : AbstractAppsAdvice(group, analyticsId) {

    /**
     * Every subclass gets APPS unless it overrides this again, since an override member stays open
     * by default.
     */
    override val analysisPreferences: SettingsAnalysisPreferencesFragment.AnalysisPreferences
        get() = SettingsAnalysisPreferencesFragment.AnalysisPreferences.APPS

    /**
     * Uses the appItems argument, not the appItems property, so the caller chooses which apps the
     * detail screen shows. Only their package names go into the route, in list order. The opened
     * mark is written before navigation starts.
     */
    fun openAppItemDetail(activity: Activity, appItems: List<AppItem>) {
        // Resolve the adviser entry point from the application component
        val entryPointClass = AdviserEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        // error() throws IllegalStateException when no component is registered for
        // AdviserEntryPoint, so in that case nothing is marked and no screen is opened.
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as AdviserEntryPoint).getAdviserManager().markOpened(this::class.java)
        MainActivityNavigator.openAppItemDetail(
            activity,
            AppItemDetailRoute(
                appPackages = appItems.map { it.packageName },
            ),
        )
    }
}

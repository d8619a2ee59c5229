/*
 * Every method here builds a route object for one screen and hands it to MainActivity. Most
 * methods call MainActivity.open to show the screen now, while the create methods return an Intent
 * from MainActivity.createIntent for the caller to fire later. Each route is paired with a
 * BackstackBehavior: most screens add to the backstack, but dashboard, paywall, start and
 * prohibited-country clear it by default. Quick clean has no route of its own here: its
 * QuickCleanRoute is wrapped in a QuickCleanAnalysisFlow and sent through AnalysisRoute. The
 * object holds no state, so its methods can be called in any order and from any caller with a
 * Context.
 */
package com.avast.android.cleaner.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.accessibility.troubleshoot.AccessibilityTroubleshootRoute
import com.avast.android.cleaner.changelog.ui.WhatsNewRoute
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignRoute
import com.avast.android.cleaner.dashboard.personalhome.template.PersonalTemplatesRoute
import com.avast.android.cleaner.firstrun.ProhibitedCountryRoute
import com.avast.android.cleaner.firstrun.wizard.WizardCleaningResultRoute
import com.avast.android.cleaner.firstrun.wizard.WizardDashboardRoute
import com.avast.android.cleaner.fragment.AnalysisSettingsRoute
import com.avast.android.cleaner.fragment.AppItemDetailRoute
import com.avast.android.cleaner.fragment.ForceStopProgressRoute
import com.avast.android.cleaner.fragment.settings.CloudSettingsRoute
import com.avast.android.cleaner.imageOptimize.ImageOptimizingProgressRoute
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.main.BackstackBehavior.AddToBackstack
import com.avast.android.cleaner.main.BackstackBehavior.ClearBackstack
import com.avast.android.cleaner.nps.NPSSurveyRoute
import com.avast.android.cleaner.progress.analysis.AnalysisFlow
import com.avast.android.cleaner.progress.analysis.AnalysisRoute
import com.avast.android.cleaner.progress.cleaning.CleaningProgressRoute
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.model.QuickCleanAnalysisFlow
import com.avast.android.cleaner.quickClean.screen.QuickCleanRoute
import com.avast.android.cleaner.result.resultScreen.ResultScreenRoute
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesRoute
import com.avast.android.cleaner.securityTool.SecurityIssuesRoute
import com.avast.android.cleaner.subscription.PaywallRoute
import com.avast.android.cleaner.subscription.welcomeToPro.WelcomeToProRoute

@StabilityInferred(parameters = 0)
object MainActivityNavigator {
    /**
     * The caller builds the route, and this method only forwards it. The behavior defaults to
     * adding to the backstack, and the method returns whatever MainActivity.open returns.
     */
    fun openAppItemDetail(
        context: Context,
        route: AppItemDetailRoute,
        behavior: BackstackBehavior = AddToBackstack(),
    ) = MainActivity.navigateToRoute(context, route, behavior)

    fun openAccessibilityTroubleshoot(context: Context) {
        MainActivity.navigateToRoute(context, AccessibilityTroubleshootRoute, AddToBackstack())
    }

    fun openAdvancedIssues(context: Context, cleanerQueueId: Int) {
        MainActivity.navigateToRoute(context, AdvancedIssuesRoute(cleanerQueueId), AddToBackstack())
    }

    /**
     * The caller's flow is wrapped in an AnalysisRoute. openQuickClean also calls this method, so
     * any change here affects both entry points.
     */
    fun openAnalysis(
        context: Context,
        analysisFlow: AnalysisFlow,
        backstackBehavior: BackstackBehavior = AddToBackstack(),
    ) {
        MainActivity.navigateToRoute(context, AnalysisRoute(analysisFlow), backstackBehavior)
    }

    fun openAnalysisSettings(context: Context) {
        MainActivity.navigateToRoute(context, AnalysisSettingsRoute, AddToBackstack())
    }

    /**
     * returnFragment is stored in the route as adviceClass and may be null. The backstack behavior
     * is always AddToBackstack, so callers cannot clear the stack from here.
     */
    fun openCleaningProgress(context: Context, cleanerQueueId: Int, returnFragment: Class<*>?) {
        MainActivity.navigateToRoute(
            context,
            CleaningProgressRoute(cleanerQueueId = cleanerQueueId, adviceClass = returnFragment),
            AddToBackstack(),
        )
    }

    fun openCloudSettings(context: Context) {
        MainActivity.navigateToRoute(context, CloudSettingsRoute(), AddToBackstack())
    }

    fun openCollectionFilter(
        context: Context,
        route: CollectionFilterRoute,
        behavior: BackstackBehavior = AddToBackstack(),
    ) {
        MainActivity.navigateToRoute(context, route, behavior)
    }

    /**
     * The default ClearBackstack makes the dashboard the only screen left. A null shortcutFlow
     * opens it plainly, and openQuickCleanShortcut passes a marker string through this parameter.
     */
    fun openDashboard(
        context: Context,
        shortcutFlow: String? = null,
        backstackBehavior: BackstackBehavior = ClearBackstack(),
    ) = MainActivity.navigateToRoute(context = context, route = DashboardRoute(shortcutFlow), backstackBehavior = backstackBehavior)

    fun openForceStopProgress(context: Context, cancelFileId: Int, appsStopped: Int) {
        MainActivity.navigateToRoute(
            context,
            ForceStopProgressRoute(cancelFileId, appsStopped),
            AddToBackstack(),
        )
    }

    fun openImageOptimizingProgress(context: Context, cleanerQueueId: Int) {
        MainActivity.navigateToRoute(
            context,
            ImageOptimizingProgressRoute(cleanerQueueId),
            AddToBackstack(),
        )
    }

    fun openNpsSurvey(context: Context) {
        MainActivity.navigateToRoute(context, NPSSurveyRoute, AddToBackstack())
    }

    /**
     * The paywall always clears the backstack. This method takes no behavior parameter, so a
     * caller cannot keep earlier screens beneath it.
     */
    fun openPaywall(context: Context) {
        MainActivity.navigateToRoute(
            context = context,
            route = PaywallRoute,
            backstackBehavior = ClearBackstack(),
        )
    }

    /**
     * The caller's filter config and optional template name go into a NewCardFromTemplate mode.
     * The route's second argument is always false here.
     */
    fun openPersonalCardFromTemplate(context: Context, filterConfig: FilterConfig, templateName: String? = null) {
        val mode = PersonalCardDesignMode.NewCardFromTemplate(filterConfig, templateName)
        MainActivity.navigateToRoute(context, PersonalCardDesignRoute(mode, false), AddToBackstack())
    }

    fun openProhibitedCountry(
        context: Context,
        backstackBehavior: BackstackBehavior = ClearBackstack(),
    ) {
        MainActivity.navigateToRoute(context, ProhibitedCountryRoute, backstackBehavior)
    }

    /**
     * The first three parameters fill QuickCleanRoute in order. forceOpenDashboard does not go
     * into the route; it becomes the argument of AddToBackstack. For example, openQuickClean(ctx,
     * forceOpenDashboard = true) ends up as openAnalysis(ctx,
     * QuickCleanAnalysisFlow(QuickCleanRoute(null, false, null)), AddToBackstack(true)).
     */
    fun openQuickClean(
        context: Context,
        initialTab: QuickCleanCategory? = null,
        directOpen: Boolean = false,
        adviceClass: Class<*>? = null,
        forceOpenDashboard: Boolean = false,
    ) {
        openAnalysis(
            context,
            QuickCleanAnalysisFlow(QuickCleanRoute(initialTab, directOpen, adviceClass)),
            AddToBackstack(forceOpenDashboard),
        )
    }

    /**
     * The passthrough bundle goes into StartRoute unchanged, and the backstack is always cleared.
     */
    fun openStart(context: Context, passthroughArgs: Bundle = Bundle()) {
        MainActivity.navigateToRoute(context, StartRoute(passthroughArgs), ClearBackstack())
    }

    fun navigate(context: Context, route: com.avast.android.cleaner.navigation.Route, backstackBehavior: BackstackBehavior) =
        MainActivity.navigateToRoute(context, route, backstackBehavior)

    /**
     * This method has no default behavior, so each caller must choose whether What's New clears
     * the stack or stacks on top.
     */
    fun openWhatsNew(context: Context, backstackBehavior: BackstackBehavior) {
        MainActivity.navigateToRoute(context, WhatsNewRoute, backstackBehavior)
    }

    fun openResultScreen(
        context: Context,
        cleanerQueueId: Int,
        backstackBehavior: BackstackBehavior = AddToBackstack(),
    ): Unit = MainActivity.navigateToRoute(context, ResultScreenRoute(cleanerQueueId), backstackBehavior)

    /**
     * The two flags are passed to the route by name, so swapping their order at the call site
     * cannot mix them up.
     */
    fun openSecurityIssues(
        context: Context,
        hideAnnouncement: Boolean,
        showAllCardsForTesting: Boolean,
    ) {
        MainActivity.navigateToRoute(
            context = context,
            route = SecurityIssuesRoute(
                hideAnnouncement = hideAnnouncement,
                showAllCardsForTesting = showAllCardsForTesting,
            ),
            backstackBehavior = AddToBackstack(),
        )
    }

    fun openWelcomeToPro(context: Context) {
        MainActivity.navigateToRoute(context, WelcomeToProRoute, AddToBackstack())
    }

    /**
     * cleanedApps is a Long and is passed to the route by name.
     */
    fun openWizardCleaningResult(
        context: Context,
        cleanedApps: Long,
        backstackBehavior: BackstackBehavior = AddToBackstack(),
    ): Unit = MainActivity.navigateToRoute(
        context = context,
        route = WizardCleaningResultRoute(cleanedBytes = cleanedApps),
        backstackBehavior = backstackBehavior,
    )

    // INTENTS
    fun createAnalysisIntent(
        context: Context,
        analysisFlow: AnalysisFlow,
        backstackBehavior: BackstackBehavior = AddToBackstack(),
    ): Intent = MainActivity.createRouteIntent(
        context = context,
        route = AnalysisRoute(analysisFlow),
        backstackBehavior = backstackBehavior,
    )

    /**
     * This is the Intent form of openCollectionFilter. It takes the same caller-built route and
     * the same default behavior.
     */
    fun createCollectionFilterIntent(
        context: Context,
        route: CollectionFilterRoute,
        behavior: BackstackBehavior = AddToBackstack(),
    ): Intent = MainActivity.createRouteIntent(context, route, behavior)

    /**
     * Unlike openDashboard, this intent never carries a shortcut flow and always clears the
     * backstack.
     */
    fun createDashboardIntent(
        context: Context,
    ): Intent = MainActivity.createRouteIntent(
        context = context,
        route = DashboardRoute(),
        backstackBehavior = ClearBackstack(),
    )

    /**
     * This matches openImageOptimizingProgress but returns the Intent instead of starting it.
     */
    fun createImageOptimizingIntent(context: Context, cleanerQueueId: Int): Intent {
        return MainActivity.createRouteIntent(
            context,
            ImageOptimizingProgressRoute(cleanerQueueId),
            AddToBackstack(),
        )
    }

    /**
     * The mode uses NewCardFromTemplate's defaults, with no filter config or template name. It
     * opens the templates list, whereas openPersonalCardFromTemplate goes straight to the card
     * design screen.
     */
    fun createPersonalTemplatesIntent(context: Context): Intent {
        val mode = PersonalCardDesignMode.NewCardFromTemplate()
        return MainActivity.createRouteIntent(context, PersonalTemplatesRoute(mode), AddToBackstack())
    }

    /**
     * forceStart fills the second QuickCleanRoute slot, which openQuickClean fills from
     * directOpen. No adviceClass is passed. Unlike openQuickClean, the behavior here is a
     * parameter and there is no forceOpenDashboard flag.
     */
    fun createQuickCleanIntent(
        context: Context,
        initialTab: QuickCleanCategory? = null,
        forceStart: Boolean = false,
        backstackBehavior: BackstackBehavior = AddToBackstack(),
    ): Intent = createAnalysisIntent(context, QuickCleanAnalysisFlow(QuickCleanRoute(initialTab, forceStart)), backstackBehavior)

    fun createWizardDashboardIntent(
        context: Context,
        backstackBehavior: BackstackBehavior = AddToBackstack(),
    ): Intent = MainActivity.createRouteIntent(context, WizardDashboardRoute, backstackBehavior)

    /**
     * A quick-clean shortcut lands on the dashboard with a marker string rather than on the
     * analysis route. It inherits openDashboard's default ClearBackstack.
     */
    fun openQuickCleanShortcut(context: Context) {
        openDashboard(context, shortcutFlow = "shortcut_flow_quick_clean")
    }
}

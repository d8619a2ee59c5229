/*
 * Turns a requested screen theme into a concrete light or dark theme and reports which source
 * supplied the request. resolveTheme first asks resolveThemeSource to pick the winning request by
 * priority. It then maps that request to a ResolvedScreenTheme, reading the device night mode
 * through resolveSystemTheme when the request depends on the system. CURRENT or INVERT coming from
 * a non-application source is resolved against the application theme.
 */
package com.avast.android.campaigns.config

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import kotlin.Pair
import kotlin.to

internal object ScreenThemeConfigResolver {
    /**
     * Picks the requested theme together with its source: the application override first,
     * then the remote configuration, then the application's own theme.
     */
    fun resolveThemeSource(
        theme: RequestedScreenTheme?,
        remoteTheme: RequestedScreenTheme?,
        applicationTheme: RequestedScreenTheme,
    ): Pair<ResolvedScreenThemeSource, RequestedScreenTheme> =
        when {
            // The branch order is the priority order, so a non-null override wins even when
            // remoteTheme is also set.
            theme != null -> {
                ResolvedScreenThemeSource.APPLICATION_OVERRIDE to theme
            }
            remoteTheme != null -> {
                ResolvedScreenThemeSource.REMOTE_CONFIGURATION to remoteTheme
            }
            else -> {
                ResolvedScreenThemeSource.APPLICATION to applicationTheme
            }
        }

    /**
     * Resolves the screen theme using a predefined theme.
     */
    fun resolveTheme(
        context: Context,
        bundle: Bundle?,
        theme: RequestedScreenTheme?,
        applicationTheme: RequestedScreenTheme,
    ): Pair<ResolvedScreenThemeSource, ResolvedScreenTheme> {
        // The bundle's stored theme is passed as the override and the theme parameter as the
        // remote value, so when the bundle holds no theme the theme parameter wins, then
        // applicationTheme.
        val (source, requestedTheme) = resolveThemeSource(
            theme = RequestedScreenTheme.unwrapFromBundle(bundle),
            remoteTheme = theme,
            applicationTheme = applicationTheme,
        )

        return when (source) {
            ResolvedScreenThemeSource.APPLICATION ->
                source to when (requestedTheme) {
                    RequestedScreenTheme.CURRENT -> context.resolveSystemTheme()
                    RequestedScreenTheme.LIGHT -> ResolvedScreenTheme.LIGHT
                    RequestedScreenTheme.DARK -> ResolvedScreenTheme.DARK
                    // For the application source, INVERT is the not() of the device night mode, so
                    // night mode on gives DARK.not().
                    RequestedScreenTheme.INVERT -> context.resolveSystemTheme().not()
                }
            else ->
                source to when (requestedTheme) {
                    // CURRENT from a non-application source means follow the application theme,
                    // which is resolved exactly as in the application branch.
                    RequestedScreenTheme.CURRENT ->
                        when (applicationTheme) {
                            RequestedScreenTheme.CURRENT -> context.resolveSystemTheme()
                            RequestedScreenTheme.LIGHT -> ResolvedScreenTheme.LIGHT
                            RequestedScreenTheme.DARK -> ResolvedScreenTheme.DARK
                            RequestedScreenTheme.INVERT -> context.resolveSystemTheme().not()
                        }
                    RequestedScreenTheme.LIGHT -> ResolvedScreenTheme.LIGHT
                    RequestedScreenTheme.DARK -> ResolvedScreenTheme.DARK
                    // The result is the not() of the resolved application theme: with
                    // applicationTheme LIGHT it is LIGHT.not(), and with applicationTheme INVERT
                    // both negations apply in turn.
                    RequestedScreenTheme.INVERT ->
                        when (applicationTheme) {
                            RequestedScreenTheme.CURRENT -> context.resolveSystemTheme()
                            RequestedScreenTheme.LIGHT -> ResolvedScreenTheme.LIGHT
                            RequestedScreenTheme.DARK -> ResolvedScreenTheme.DARK
                            RequestedScreenTheme.INVERT -> context.resolveSystemTheme().not()
                        }.not()
                }
        }
    }

    /**
     * Reads the night mode flag from the current configuration.
     */
    private fun Context.resolveSystemTheme() =
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            // Only an explicit night flag gives DARK; night-no and undefined modes both give
            // LIGHT.
            Configuration.UI_MODE_NIGHT_YES -> ResolvedScreenTheme.DARK
            else -> ResolvedScreenTheme.LIGHT
        }
}

/*
 * Sets up every screen that extends it: attachBaseContext first wraps the context through
 * LocaleHelper, then onCreate applies the theme picked by the injected ThemeProvider, lets
 * AppCompat create the activity, and finally turns on edge-to-edge drawing. The theme must be
 * settled before super.onCreate, and edge-to-edge reads the resulting theme's uiThemeID attribute,
 * so these steps depend on this order. Subclasses steer the behaviour through resolveThemeId,
 * shouldApplyInsets and trackedScreen.
 */
package com.avast.android.cleaner.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.applitools.android.ApplitoolsMobile
import com.avast.android.cleaner.di.ThemeEntryPoint
import com.avast.android.cleaner.ktextensions.applyEdgeToEdgeInsets
import com.avast.android.cleaner.ui.ThemeProvider
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.LocaleHelper
import com.avast.android.ui.R
import com.google.android.play.core.splitcompat.SplitCompat
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import net.torvador.easyAnvil.core.injectors.injectActivity
import net.torvador.easyAnvil.core.utils.isActivityInjected

/**
 * Base activity applying theme, locale, dependency injection and edge-to-edge handling.
 */
abstract class BaseActivity : AppCompatActivity(), ScreenRequirements {

    open val trackedScreen: TrackedScreen
        get() = TrackedScreen.NONE

    /**
     * Read during onCreate by applyInsetsToContent; when false, edge-to-edge may still be enabled
     * but no insets are added to the content view.
     */
    protected open val shouldApplyInsets: Boolean = false

    private val isEdgeToEdgeOptedOut: Boolean
        get() {
            // Because the else branch answers true, setupEdgeToEdge returns early on every version
            // below Android 15, so edge-to-edge and content insets are set up only on Android 15
            // and later, and only when the theme does not opt out.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Check whether the theme opts out of the edge-to-edge enforcement
                val a = theme.obtainStyledAttributes(
                    intArrayOf(android.R.attr.windowOptOutEdgeToEdgeEnforcement)
                )
                // Index 0 is the only attribute requested above; a theme that does not set it
                // reads as false.
                val optedOut = a.getBoolean(0, false)
                a.recycle()
                optedOut
            } else {
                // Edge-to-edge is not enforced before Android 15
                true
            }
        }

    /**
     * Returns a style resource for setTheme, or null to keep the theme declared for the activity;
     * subclasses override this to pick another theme.
     */
    protected open fun resolveThemeId(themeProvider: ThemeProvider): Int? {
        return themeProvider.overrideColor
    }

    /**
     * Hide keyboard
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    fun toggleKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Hides the activity's own progress; this base shows none, activities with one override it.
     */
    open fun hideProgress() {
    }

    /**
     * Applies theme, dependency injection and edge-to-edge setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.verbose("BaseActivity.onCreate() - ${javaClass.simpleName}")
        ApplitoolsMobile.checkActivity(this)

        // Runs before super.onCreate so AppCompat and any later inflation see the chosen theme.
        applyTheme()

        super.onCreate(savedInstanceState)

        if (this.isActivityInjected()) {
            this.injectActivity()
        }

        // Runs after super.onCreate and after the theme is set, because it resolves uiThemeID from
        // the current theme.
        setupEdgeToEdge()

        title = intent.getStringExtra(Intent.EXTRA_TITLE)
    }

    /**
     * Enables edge-to-edge with system bar styles matching the current UI theme.
     */
    private fun setupEdgeToEdge() {
        if (isEdgeToEdgeOptedOut) {
            DebugLog.verbose("BaseActivity.setupEdgeToEdge() - ${javaClass.simpleName} opted out from edge-to-edge")
            return
        }

        // error() throws IllegalStateException, so a theme without uiThemeID crashes onCreate.
        val uiThemeId = AttrUtil.resolveAttrString(this, R.attr.uiThemeID)
            ?: error("Current theme is missing 'uiThemeID' attribute")

        // Any theme id containing "dark" in any case, for example "AppTheme.Dark", switches the
        // bars to dark mode.
        val isDarkUI = uiThemeId.contains("dark", ignoreCase = true)

        // Both styles ignore the system night setting because the lambda always answers isDarkUI:
        // the status bar stays transparent, and the navigation bar gets darkScrim for dark themes
        // and lightScrim otherwise.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { isDarkUI },
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim,
                darkScrim
            ) { isDarkUI }
        )

        applyInsetsToContent()
    }

    private fun applyInsetsToContent() {
        if (!shouldApplyInsets) return
        val contentView = findViewById<View>(android.R.id.content) ?: return
        contentView.applyEdgeToEdgeInsets()
    }

    private fun applyTheme() {
        // Forces the app-wide night mode to light, so night-qualified resources are not used and
        // dark looks come only from the theme applied below.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        EntryPoints.checkEntryPoint(ThemeEntryPoint::class.java)

        // error() aborts onCreate with IllegalStateException when no component is found for
        // ThemeEntryPoint.
        val component = ComponentHolder.findAppComponent(ThemeEntryPoint::class)
            ?: error("Component for ${ThemeEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        val themeEntryPoint = component.injectionMap[ThemeEntryPoint::class] as ThemeEntryPoint

        val themeProvider = themeEntryPoint.themeProvider

        // setTheme runs only when resolveThemeId returns an id; themeProvider.applyTheme then
        // works on whichever theme is current.
        resolveThemeId(themeProvider)?.let { setTheme(it) }

        themeProvider.applyTheme(theme)
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapper is applied before super, so the activity's resources come from the wrapped
        // context.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
        SplitCompat.installActivity(this)
    }
}

/**
 * White at alpha 0xe6 of 0xff, a nearly opaque navigation bar scrim for light themes.
 */
private val lightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff)

/**
 * Dark grey at alpha 0x80, about half transparent, the navigation bar scrim for dark themes.
 */
private val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/*
 * Connects quick clean to the pro-for-free choice flow. createChoicesRoute builds the choices
 * screen route keyed by resultKey. toCleaningType converts the value that screen hands back into a
 * cleaning type. getCategoryName supplies one-time cleaner titles for the two paid categories. The
 * class holds no state and has no dependencies.
 */
package com.avast.android.cleaner.quickclean.config

import android.content.Context
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoice
import com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoicesRoute
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.config.QuickCleanProForFreeConfig
import com.avast.android.cleaner.quickClean.screen.model.ProForFreeCleaningType
import com.avast.android.cleaner.quickclean.category.BrowserDataQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ModuleConfig
@ContributesBinding(AppScope::class)
public class AclQuickCleanProForFreeConfig : QuickCleanProForFreeConfig {
    override fun createChoicesRoute(resultKey: String): Route {
        return ProForFreeQcChoicesRoute(resultKey)
    }

    override fun toCleaningType(result: Any): ProForFreeCleaningType? {
        // Since result is typed Any, a value of any other type returns null here instead of
        // failing a cast.
        if (result !is ProForFreeQcChoice) return null
        // Only two choices map to a cleaning type. Any other ProForFreeQcChoice reaches else and
        // gives null, which callers must handle.
        return when (result) {
            ProForFreeQcChoice.ONE_TIME_CLEANING -> ProForFreeCleaningType.PREMIUM_CLEANING
            ProForFreeQcChoice.FREE_CLEANING -> ProForFreeCleaningType.FREE_CLEANING
            else -> null
        }
    }

    override fun getCategoryName(context: Context, category: QuickCleanCategory): String {
        // System caches and browser data take their titles from the translation resources. Other
        // categories use the interface default name.
        return when (category) {
            is SystemCachesQuickCleanCategory -> context.getString(R.string.one_time_photo_cleaner_title)
            is BrowserDataQuickCleanCategory -> context.getString(R.string.one_time_browser_history_cleaner_title)
            else -> super.getCategoryName(context, category)
        }
    }
}

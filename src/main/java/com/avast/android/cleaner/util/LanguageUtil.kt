/*
 * Lists the languages the app's resources are translated into, each with its language tag and its
 * name in that language, sorted by that name.
 */
package com.avast.android.cleaner.util

import android.content.res.Resources
import java.util.Locale

object LanguageUtil {
    data class Language(val languageTag: String, val displayName: String)

    fun getLanguages(resources: Resources): List<Language> =
        resources.assets.locales
            .filter { it.isNotEmpty() }
            .map { Locale.forLanguageTag(it) }
            .distinctBy { it.toLanguageTag() }
            .map { locale -> Language(locale.toLanguageTag(), locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }) }
            .sortedBy { it.displayName }
}

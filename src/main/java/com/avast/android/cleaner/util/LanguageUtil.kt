/*
 * Lists the languages the app's resources are translated into (the locales of its assets), each
 * with its BCP 47 tag and its name in its own language, sorted by name.
 */
package com.avast.android.cleaner.util

import android.content.res.Resources
import java.util.Locale

object LanguageUtil {

    class Language(val languageTag: String, val displayName: String)

    fun getLanguages(resources: Resources): List<Language> =
        resources.assets.locales
            .filter { it.isNotEmpty() }
            .map { Locale.forLanguageTag(it) }
            .distinctBy { it.toLanguageTag() }
            .map { locale ->
                Language(locale.toLanguageTag(), locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) })
            }
            .sortedBy { it.displayName }
}

/*
 * Builds links to a redirect service. The base comes from the remote config value
 * "sitedirector.url", or a default host when that is null, followed by a fixed path segment.
 * getLsaUrl and getPrivacyPolicyUrl read their ssdcat from static settings, fall back to fixed
 * defaults, and share buildUrl. getSiteDirectorUrl takes every value from its caller and writes a
 * different set of parameter names. The object holds no state, so every call reads settings and
 * remote config again.
 */
package com.pritario.feature.licensing

import android.content.Context
import android.net.Uri
import java.util.Locale

object SiteDirectorUrl {
    fun getLsaUrl(context: Context, packageName: String, locale: Locale = Locale.getDefault()): String {
        // With lsaSsdcat null and a German-Germany locale, the query becomes
        // ssdcat=175&lang=de&country=DE&product=<packageName>&OS=Android.
        return buildUrl(
            getBaseUrl(),
            Provider.getStaticSettings(context).lsaSsdcat ?: "175",
            packageName,
            locale
        )
    }

    fun getPrivacyPolicyUrl(context: Context, packageName: String, locale: Locale = Locale.getDefault()): String {
        return buildUrl(
            getBaseUrl(),
            Provider.getStaticSettings(context).privacyPolicySsdcat ?: "158",
            packageName,
            locale
        )
    }

    /**
     * The help page: the support category the licence stack names (property
     * gen.license.support_ssdcat, "500" when unset).
     */
    fun getHelpUrl(context: Context, packageName: String, locale: Locale = Locale.getDefault()): String {
        return buildUrl(getBaseUrl(), supportSsdcat(), packageName, locale)
    }

    /**
     * The account page: the settings name no category of its own for it, so it opens the same
     * support category as getHelpUrl.
     */
    fun getAccountUrl(context: Context, packageName: String, locale: Locale = Locale.getDefault()): String {
        return buildUrl(getBaseUrl(), supportSsdcat(), packageName, locale)
    }

    private fun supportSsdcat(): String =
        Provider.getPropertyManager().getProperty("gen.license.support_ssdcat") ?: "500"

    fun getSiteDirectorUrl(
        ssdcat: String,
        env: String,
        partnerId: String,
        puid: String,
        locale: Locale = Locale.getDefault()
    ): String {
        return Uri.parse(getBaseUrl())
            .buildUpon()
            .appendQueryParameter("ssdcat", ssdcat)
            .appendQueryParameter("origin", "Android".lowercase(Locale.ROOT))
            .appendQueryParameter("displang", getLanguageCode(locale))
            .appendQueryParameter("displocale", locale.country)
            .appendQueryParameter("partnerid", partnerId)
            .appendQueryParameter("puid", puid)
            .appendQueryParameter("env", env)
            .toString()
    }

    private fun buildUrl(url: String, ssdcat: String, product: String, locale: Locale): String {
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("ssdcat", ssdcat)
            .appendQueryParameter("lang", getLanguageCode(locale))
            .appendQueryParameter("country", locale.country)
            .appendQueryParameter("product", product)
            .appendQueryParameter("OS", "Android")
            .toString()
    }

    // Java reports Hebrew with the legacy code "iw"; the site expects "he".
    private fun getLanguageCode(locale: Locale): String {
        return if (locale.language == "iw") "he" else locale.language
    }

    private fun getBaseUrl(): String {
        val baseUrl: String? =
            Provider.fetcher().getStringValue("sitedirector.url").ifEmpty { null } ?: "https://links.example"
        // The path segment is appended even when the default host is used.
        return "$baseUrl/932743328"
    }
}

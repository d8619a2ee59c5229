/*
 * Builds agreement and policy URLs and turns agreement text into clickable spans. The URL
 * functions read a string resource and, through localizeUrl, fill its {lang}, {country},
 * {lang_iso3} and {country_iso3} placeholders from the first configured locale.
 * buildLinkedAgreementText puts each Link's URL into the next <a tag, parses the HTML, and then
 * swaps every parsed URL span for a LinkSpan that also runs that Link's click action.
 */
package com.avast.android.cleaner.flavors.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat
import com.avast.android.cleaner.flavors.FlavorCommon
import com.avast.android.cleaner.flavors.R
import com.avast.android.cleaner.model.Link
import com.avast.android.cleaner.util.LinkSpan
import java.util.Locale

/**
 * Method creating URL to EULA with currently configured language and country.
 */
fun getEulaUrl(context: Context): String {
    val url = context.resources.getString(R.string.stringFourteenth)
    return localizeUrl(context, url)
}

/**
 * Method creating URL to License Agreement with currently configured language and country.
 */
fun getLicenseAgreementText(context: Context): String {
    val url = context.getString(R.string.stringSecond)
    // Only this URL depends on the flag; the EULA and privacy policy URLs are always localized.
    return if (FlavorCommon.shouldLocalizeUrls()) {
        localizeUrl(context, url)
    } else {
        url
    }
}

/**
 * Creates a spannable with the given text and links
 * @param context Context.
 * @param text Text to convert.
 */
fun buildLinkedAgreementText(
    context: Context,
    text: String,
    vararg links: Link,
): Spannable {
    val markedText = StringBuilder(text)

    var idx = 0

    // Each link fills the next <a tag after the previous insertion, so link order must match tag
    // order, and having fewer <a tags than links throws. Example: "See <a>EULA</a>" with a link to
    // u becomes "See <a href='u'>EULA</a>".
    for (linkIdx in links.indices) {
        val open = markedText.indexOf("<a", idx)
        if (open == -1) {
            throw IllegalStateException("Missing <a in the text: $text")
        }

        val href = " href='${links[linkIdx].url}'"
        markedText.insert(open + 2, href)
        idx = open + 2 + href.length
    }

    val spanned = HtmlCompat.fromHtml(markedText.toString(), 0)
    return getSpannableWithOnClickListeners(context, spanned, *links)

}

private fun Locale.getLanguageIso3Code(): String {
    return getISO3Language()
}

private fun Locale.getCountryIso3Code(): String {
    return getISO3Country()
}

private fun Locale.getLanguageCode(): String {
    return language
}

private fun Locale.getCountryCode(): String {
    return country
}

/**
 * Any exception, such as getISO3Language failing for an unknown language, gives null, and an empty
 * result is treated as null too.
 */
private fun invokeOrNull(function: () -> String): String? {
    return try {
        function()
    } catch (e: Throwable) {
        null
    }.takeIf {
        it?.isNotEmpty() ?: false
    }
}

/**
 * Goes through each spanned link in the content and replaces it with a span
 * that also invokes the click action of the matching Link.
 */
private fun getSpannableWithOnClickListeners(
    context: Context,
    spanned: Spanned,
    vararg links: Link,
): SpannableStringBuilder {
    // The builder starts from plain text, so the parsed URL spans are dropped and only the spans
    // set below remain.
    val builder = SpannableStringBuilder(spanned.toString())
    val spanningLinks = spanned.getSpans(0, spanned.length, URLSpan::class.java)

    for (i in links.indices) {
        // Spans are paired with links by index, so the parsed text must hold at least as many URL
        // spans as there are links.
        val span = spanningLinks[i]
        val url = span.url
        val urLSpan = object : LinkSpan(url, context) {
            override fun onClick(widget: View) {
                super.onClick(widget)
                links[i].onClick.invoke()
            }
        }

        builder.setSpan(
            urLSpan,
            spanned.getSpanStart(span),
            spanned.getSpanEnd(span),
            0
        )
    }
    return builder
}

fun getPrivacyPolicyUrl(context: Context): String {
    val url = context.getString(R.string.stringThirteenth)
    return localizeUrl(context, url)
}

fun localizeUrl(context: Context, url: String): String {
    val locale = context.resources.configuration.locales.get(0)

    // If either ISO3 code is missing or empty, both fall back to eng and USA. Example: a locale
    // with no country gives an empty ISO3 country, so a non-English locale still ends up with
    // eng/USA.
    val (langIso3, countryIso3) =
        listOfNotNull(
            invokeOrNull { locale.getLanguageIso3Code() },
            invokeOrNull { locale.getCountryIso3Code() }
        ).takeIf { it.size == 2 } ?: listOf("eng", "USA")

    val (lang, country) =
        listOfNotNull(
            invokeOrNull { locale.getLanguageCode() },
            invokeOrNull { locale.getCountryCode() }?.lowercase()
        ).takeIf { it.size == 2 } ?: listOf("en", "us")

    return url.replace("{lang_iso3}", langIso3)
        .replace("{country_iso3}", countryIso3)
        .replace("{lang}", lang)
        .replace("{country}", country)
}

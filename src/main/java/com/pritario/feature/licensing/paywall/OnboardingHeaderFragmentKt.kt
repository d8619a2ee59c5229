/*
 * Builds the text and image content of an onboarding header from OnboardingHeaderHints kept in a
 * fragment's arguments. setHints must run before getHints, and callers pass the hints it returns
 * to the getters. Each text or image prefers a remote-config value when showABTest is set and that
 * value is non-empty. Otherwise it falls back to resources looked up by the names in
 * OnboardingHeader. The internal getters only forward to the private resolvers.
 */
package com.pritario.feature.licensing.paywall

import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.getDrawableByName
import com.pritario.feature.licensing.getRawResourceId
import com.pritario.feature.licensing.getStringByName
import com.pritario.feature.licensing.loadUrlDrawable

/**
 * Returns an empty string when showDesc is off. Example: with showDesc and showABTest both true, a
 * remote title "<b>Save</b>" gives "Save", because fromHtml drops the tags. With showABTest false,
 * the remote value is never read and the resource named by descriptionResName is used.
 */
private fun Fragment.resolveDescription(hints: OnboardingHeaderHints): String {
    if (hints.showDesc) {
        val remoteText = if (hints.showABTest)
            Provider.remoteConfig.multiofferHeaderTitle
        else
            ""
        return if (remoteText.isNotEmpty())
            HtmlCompat.fromHtml(remoteText, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        else
            requireContext().getStringByName(hints.onboardingHeader.descriptionResName)
    } else {
        return ""
    }
}

/**
 * Follows the same rules as resolveDescription, but uses showSubDesc, the remote subtitle and
 * subDescriptionResName.
 */
private fun Fragment.resolveSubDescription(hints: OnboardingHeaderHints): String {
    if (hints.showSubDesc) {
        val remoteText = if (hints.showABTest)
            Provider.remoteConfig.multiofferHeaderSubtitle
        else
            ""
        return if (remoteText.isNotEmpty())
            HtmlCompat.fromHtml(remoteText, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        else
            requireContext().getStringByName(hints.onboardingHeader.subDescriptionResName)
    } else {
        return ""
    }
}

private fun Fragment.resolveTitle(hints: OnboardingHeaderHints): String =
    requireContext().getStringByName(hints.onboardingHeader.titleResName)

/**
 * Uses the company logo resource rather than imageResName, so it can differ from the drawable that
 * fetchHeaderImage returns.
 */
private fun Fragment.resolvePlaceholderDrawable(hints: OnboardingHeaderHints): Drawable? =
    requireContext().getDrawableByName(hints.onboardingHeader.imageCompanyLogoResName)

/**
 * Order of preference: first a remote image URL (only when showABTest is set), then a raw
 * animation with the header image as its placeholder, then the header image alone. The header
 * image may be null if its name matches no drawable.
 */
private suspend fun Fragment.fetchHeaderImage(hints: OnboardingHeaderHints): OnboardingHeaderImage {
    val imageUrl = if (hints.showABTest) Provider.remoteConfig.getOnboardingImageUrl(
        requireContext()
    ) else ""
    // A non-empty URL returns at once, so the animation and the local image are never looked up in
    // that case.
    if (imageUrl.isNotEmpty()) {
        return OnboardingHeaderImage.Static(
            requireContext().loadUrlDrawable(imageUrl, offline = false)
        )
    }
    val animationRes = requireContext().getRawResourceId(
        hints.onboardingHeader.animationResName
    )
    val placeholderDrawable = requireContext().getDrawableByName(
        hints.onboardingHeader.imageResName
    )
    // A null id means no raw resource matched animationResName.
    return if (animationRes != null)
        OnboardingHeaderImage.Animated(placeholderDrawable, animationRes)
    else
        OnboardingHeaderImage.Static(placeholderDrawable)
}

/**
 * Replaces the whole arguments bundle, so any arguments set earlier are lost.
 */
internal fun Fragment.setHints(hints: OnboardingHeaderHints) {
    arguments = bundleOf("hints" to hints)
}

/**
 * Throws if the arguments are missing or hold no hints, so setHints must have run on this fragment
 * first.
 */
internal fun Fragment.getHints(): OnboardingHeaderHints {
    return requireArguments().getParcelable("hints")!!
}

internal fun Fragment.getTitle(hints: OnboardingHeaderHints): String = resolveTitle(hints)

internal fun Fragment.getDescription(hints: OnboardingHeaderHints): String =
    resolveDescription(hints)

internal fun Fragment.getSubDescription(hints: OnboardingHeaderHints): String =
    resolveSubDescription(hints)

/**
 * This is a suspend function, so it must be called from a coroutine, such as one tied to the
 * fragment's lifecycle.
 */
internal suspend fun Fragment.getHeaderImage(hints: OnboardingHeaderHints): OnboardingHeaderImage =
    fetchHeaderImage(hints)

internal fun Fragment.getPlaceholderDrawable(hints: OnboardingHeaderHints): Drawable? =
    resolvePlaceholderDrawable(hints)

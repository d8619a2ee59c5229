/*
 * Opens the redirect service's policy pages from a fragment: the licence agreement (LSA) and, as
 * the alternative page, the privacy policy.
 */
package com.pritario.feature.licensing

import androidx.fragment.app.Fragment

internal fun Fragment.openSiteDirectoryPage() {
    openUrl(SiteDirectorUrl.getLsaUrl(requireContext(), requireContext().packageName))
}

internal fun Fragment.openSiteDirectoryAltPage() {
    openUrl(SiteDirectorUrl.getPrivacyPolicyUrl(requireContext(), requireContext().packageName))
}

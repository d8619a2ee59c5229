/*
 * The paywall's configurable look: the restore-purchase sheet's image, title, description and
 * button labels by resource name. An empty name keeps the sheet's built-in image or text.
 */
package com.pritario.feature.licensing

data class PaywallConfig(
    val options: RestorePurchaseOptions = RestorePurchaseOptions(),
) {
    data class RestorePurchaseOptions(
        val imageResName: String = "",
        val titleResName: String = "",
        val descriptionResName: String = "",
        val primaryButtonResName: String = "",
        val secondaryButtonResName: String = "",
    )
}

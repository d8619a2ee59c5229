/*
 * Groups the companion apps of GenApp by the kind of product they are; callers ask a family
 * whether one of its apps is installed, or for the app of the family that this build's brand
 * offers. Each family lists the Avast app first and the Norton app last.
 */
package com.avast.android.cleaner.flavors.model

import com.avast.android.cleaner.core.Flavor

enum class GenAppFamily(vararg apps: GenApp) {
    ANTIVIRUS(GenApp.AVAST_MOBILE_SECURITY, GenApp.AVG_ANTIVIRUS, GenApp.NORTON_360),
    VPN(GenApp.AVAST_SECURELINE, GenApp.AVG_VPN, GenApp.NORTON_VPN);

    val apps: List<GenApp> = apps.toList()

    val flavorSpecificApp: GenApp
        get() = if (Flavor.isNortonBuild) apps.last() else apps.first()
}

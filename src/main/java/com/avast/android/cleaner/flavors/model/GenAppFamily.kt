/*
 * Groups the companion apps of GenApp by the kind of product they are; callers ask a family
 * whether one of its apps is installed.
 */
package com.avast.android.cleaner.flavors.model

enum class GenAppFamily(vararg apps: GenApp) {
    ANTIVIRUS(GenApp.AVAST_MOBILE_SECURITY, GenApp.AVG_ANTIVIRUS, GenApp.NORTON_360);

    val apps: List<GenApp> = apps.toList()
}

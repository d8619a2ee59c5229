/*
 * Build traits read through AppInfo: the internal (ACL) builds report to the stage backends.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.Flavor

val AppInfo.isAclApp: Boolean
    get() = Flavor.isInternal

/*
 * Supplies the abstract ShepherdService with its app info, network utility and tracking manager by
 * passing the constructor arguments straight through to the overridden properties; one instance is
 * shared across the app scope.
 */
package com.avast.android.cleaner.service

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.util.NetworkUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class ShepherdServiceImpl(
    appInfo: AppInfo,
    networkUtil: NetworkUtil,
    trackingManager: TrackingManager
) : ShepherdService() {
    override val appInfo: AppInfo = appInfo
    override val trackingManager: TrackingManager = trackingManager
    override val networkUtil: NetworkUtil = networkUtil
}

/*
 * Supplies the About screen with the app's version name.
 */
package com.avast.android.cleaner.about

import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.appInfo.AppInfo
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AboutViewModel(
    private val appInfo: AppInfo,
) : ViewModel() {

    val versionName: String
        get() = appInfo.appVersionName()
}

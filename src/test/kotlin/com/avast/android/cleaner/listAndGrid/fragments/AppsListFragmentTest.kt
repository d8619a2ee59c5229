/*
 * Job 35: the collection list of installed apps, opened at its route (through the trampoline to
 * the filter screen): it lists the apps installed on the device by their names.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.openInstalledAppsList
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppsListFragmentTest {

    @Test
    fun theInstalledAppsListShowsTheApps() = withEulaAccepted {
        withPaidLicence {
            installTestPackage("com.example.maps", "Maps")
            installTestPackage("com.example.radio", "Radio")
            openInstalledAppsList("Maps", "Radio")
            Unit
        }
    }
}

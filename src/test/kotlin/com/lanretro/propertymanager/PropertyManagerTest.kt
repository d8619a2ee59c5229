/*
 * PropertyManager as the app's billing start calls it: initialize reads the properties asset the
 * manifest names, and the merged set is served by the getters and written to runtime.properties.
 */
package com.lanretro.propertymanager

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun forgetEarlierInitialization() {
        // initialize runs once per process; other tests of this JVM have initialized it already
        PropertyManager::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theAppsPropertiesAssetIsReadAndWrittenToRuntimeProperties() {
        PropertyManager.initialize(app)

        assertEquals("license.example", PropertyManager().getProperty("gen.license.service_host"))
        val runtime = File(app.filesDir, "runtime.properties")
        assertTrue(runtime.exists())
        val written = Properties().apply { runtime.inputStream().use { load(it) } }
        assertEquals(PropertyManager().properties, written)
        assertEquals("spoc-api-key", written.getProperty("firebase.spoc.api.key"))
    }

    @Test
    fun aNamedAssetThatIsAbsentStopsInitialization() {
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData
        metaData.putString("com.lanretro.properties.absent", "absent.properties")
        assertThrows(RuntimeException::class.java) { PropertyManager.initialize(app) }

        // the tests after this one find PropertyManager initialized from the app's own asset
        metaData.remove("com.lanretro.properties.absent")
        forgetEarlierInitialization()
        PropertyManager.initialize(app)
    }
}

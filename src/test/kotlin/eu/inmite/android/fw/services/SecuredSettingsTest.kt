/*
 * The app's settings store (BaseSecuredSettingsService): values of every type read back as
 * written, while the preferences file holds no plain value.
 */
package eu.inmite.android.fw.services

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecuredSettingsTest {

    private class Service(context: Context) : BaseSecuredSettingsService(context) {
        override fun getEncryptKeyPassword() = "password"
        fun prefs() = preferences
    }

    @Test
    fun valuesRoundTripAndAreStoredEncrypted() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = Service(context).prefs()
        prefs.edit()
            .putString("name", "plain-secret")
            .putInt("count", 3)
            .putLong("time", 42L)
            .putBoolean("flag", true)
            .putStringSet("set", setOf("a", "b"))
            .commit()

        // A second service (a new start) reads the same values back.
        val again = Service(context).prefs()
        assertEquals("plain-secret", again.getString("name", null))
        assertEquals(3, again.getInt("count", 0))
        assertEquals(42L, again.getLong("time", 0))
        assertEquals(true, again.getBoolean("flag", false))
        assertEquals(setOf("a", "b"), again.getStringSet("set", null))
        // A value read as another type falls back to the default.
        assertEquals(7, again.getInt("name", 7))

        val raw = context.getSharedPreferences(context.packageName + "_secured_settings", Context.MODE_PRIVATE)
        assertFalse(raw.all.values.any { it.toString().contains("plain-secret") })
    }
}

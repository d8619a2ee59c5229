package com.evtevo.securecache

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureSharedPreferenceTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun valueIsStoredEncryptedAndReadBackByANewInstance() {
        SecureSharedPreference(app, "sso_cache", "sso_key").putString("token", "secret-token-value").applyEdits()

        val stored = app.getSharedPreferences("sso_cache", Context.MODE_PRIVATE).all
        assertFalse(stored.values.any { it.toString().contains("secret-token-value") })
        assertTrue(stored.keys.any { it.endsWith("token") && it != "token" })
        assertEquals("secret-token-value", SecureSharedPreference(app, "sso_cache", "sso_key").getString("token", null))
    }

    @Test
    fun valueStoredByAnOlderVersionIsMigratedAndReadBack() {
        // a file of an older format: a plain entry and no version stamp
        app.getSharedPreferences("old_cache", Context.MODE_PRIVATE).edit().putString("PlainContent_token", "old-token-value").commit()

        assertEquals("old-token-value", SecureSharedPreference(app, "old_cache", "old_key").getString("token", null))
    }
}

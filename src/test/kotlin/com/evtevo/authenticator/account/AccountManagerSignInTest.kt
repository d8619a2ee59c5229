package com.evtevo.authenticator.account

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.evtevo.authenticator.oidctoken.OidcTokenInfo
import com.evtevo.authenticator.oidctoken.OidcTokens
import com.evtevo.securecache.TestAndroidKeyStore
import com.lanretro.propertymanager.PropertyManager
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagerSignInTest {

    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        server.start()
        app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle()
        PropertyManager.initialize(app)
        // the login host setting points at the local server
        PropertyManager().properties.setProperty("cas.rest.uri.hostname", server.url("/login").toString())
        // a WorkManager of this test only (token refreshes are scheduled); other tests initialize their own
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        AccountManager.sInstance = AccountManager(app)
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        server.shutdown()
    }

    private fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    private fun accessToken(manager: AccountManager): String {
        val answer = CompletableFuture<String>()
        manager.queryAccessToken("scope-a", true, object : OidcTokens.AccessTokenCallback {
            override fun onSuccess(accessToken: String) { answer.complete(accessToken) }
            override fun onExpired() { answer.complete("expired") }
            override fun onFailure() { answer.complete("failure") }
        })
        return await { answer.get(10, TimeUnit.SECONDS) }
    }

    @Test
    fun signInRefreshesTokensUntilTheLoginHostRejectsThemThenSignsOut() {
        val manager = AccountManager.getInstance()
        val account = Account("user@example.test", "guid-1", "Ann", "Lee", "idp", Date(1000), "psn-1")

        assertTrue(await { manager.saveAccount(account, OidcTokenInfo("id-1", "refresh-1")) })
        assertEquals("guid-1", await { manager.accountFlow.first() }?.accountGuid)
        assertTrue(manager.hasOidcToken())

        server.enqueue(MockResponse().setBody(
            """{"access_token":"access-2","refresh_token":"refresh-2","id_token":"id-2","expires_in":3600}"""))
        assertEquals("access-2", accessToken(manager))
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/login/sso/oidc1/tokens", request.path)
        val form = request.body.readUtf8()
        assertTrue(form, form.contains("grant_type=refresh_token") && form.contains("refresh_token=refresh-1"))
        // the refreshed tokens are saved in the background; wait for them before the next refresh
        await { while (manager.getCachedOidcToken() != "id-2") Thread.sleep(10) }

        // the login host no longer accepts the refresh token: the tokens are dropped
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant"}"""))
        assertEquals("expired", accessToken(manager))
        await { while (manager.hasOidcToken()) Thread.sleep(10) }
        assertFalse(manager.hasOidcToken())

        await { manager.clearAccount() }
        assertNull(await { manager.accountFlow.first() })
    }
}

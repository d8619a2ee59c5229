package com.lanretro.rpc

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.Signature
import android.util.Base64
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RpcRoundTripTest {

    /** A self-signed test certificate: the app's own signature, so the service trusts its own package. */
    private val testCertificate =
        "MIIBczCCARmgAwIBAgIUDiBH+3xZaX/H7oJkNL9pk1dYxtAwCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEdGVzdDAeFw0yNjEyMTgwNDU2MDdaFw0zNjEyMTUwNDU2MDdaMA8xDTALBgNVBAMMBHRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQLK+BFdwu6OyJGsuayXzP7D6SJrJL9GBBQMSQoXZ2kbmXfuGxqbgEoRPjd9GwJ01u4v/rtafKKY1wQxVJyJzvNo1MwUTAdBgNVHQ4EFgQUv18g9yROfnneOlqTOchHxGyyjlUwHwYDVR0jBBgwFoAUv18g9yROfnneOlqTOchHxGyyjlUwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiBHkpP5fbzcLMD3tqz/NIghTt4qhERhDw8PHpjLe5IP8gIhAIAJtUvB0/K8U2FjQOVtzmsuzE/3YDM/rDRJJAZhqyjc"

    private fun bindEchoService(): Intent {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature(Base64.decode(testCertificate, Base64.DEFAULT)))
        val intent = Intent("rpc.intent.action.RPC_SERVICE_BIND").setPackage(app.packageName)
        val service = Robolectric.buildService(EchoService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, EchoService::class.java), service.onBind(intent)
        )
        return intent
    }

    class EchoService : RpcService() {
        override fun getApiProviders(): List<Any> = listOf(Echo())
        override fun getTrustedKeys(): List<Any> = emptyList()
    }

    class Echo {
        @RpcService.Api(name = "echo")
        fun echo(args: JsonArray, response: RpcService.ApiResponse) {
            response.onResponse(0, args, true)
        }
    }

    @Test
    fun callIsAnsweredByTheBoundService() {
        val intent = bindEchoService()
        val client = RpcClient.Builder(RuntimeEnvironment.getApplication()).setIntent(intent).build()
        var code = Int.MIN_VALUE
        var reply: JsonElement? = null

        client.callApi({ result, data, _ -> code = result; reply = data }, "echo", "ping")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, code)
        assertEquals("ping", reply!!.asJsonArray[0].asString)
    }

    @Test
    fun callAfterDisconnectAndRebindIsAnsweredByTheService() {
        val intent = bindEchoService()
        val client = RpcClient.Builder(RuntimeEnvironment.getApplication()).setIntent(intent).build()
        client.callApi({ _, _, _ -> }, "echo", "first")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(client.disconnect())
        shadowOf(Looper.getMainLooper()).idle()
        var code = Int.MIN_VALUE
        var reply: JsonElement? = null

        // This call binds again, so it is queued and sent from onServiceConnected.
        client.callApi({ result, data, _ -> code = result; reply = data }, "echo", "again")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, code)
        assertEquals("again", reply!!.asJsonArray[0].asString)
    }

    @Test
    fun unknownApiIsAnsweredWithAnError() {
        val intent = bindEchoService()
        val client = RpcClient.Builder(RuntimeEnvironment.getApplication()).setIntent(intent).build()
        var code = 0

        client.callApi({ result, _, _ -> code = result }, "missing")
        shadowOf(Looper.getMainLooper()).idle()

        assert(code < 0) { "expected a negative result code, got $code" }
    }
}

package com.lanretro.javascriptbridge

import android.app.Application
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JavaScriptBridgeTest {

    class LicenseApi {
        @JavaScriptBridge.Api(names = ["getLicense"])
        fun getLicense(api: String, data: JSONArray, callback: JavaScriptBridge.ApiCallback) {
            callback.onComplete(0, "state-of-" + data.getString(0))
        }
    }

    private fun lastResponse(webView: WebView): JSONObject {
        val script = shadowOf(webView).lastEvaluatedJavascript
        val encoded = script.substringAfter("onResponseFromNative('").substringBefore("')")
        return JSONObject(String(Base64.decode(encoded, Base64.DEFAULT)))
    }

    @Test
    fun requestFromPageIsAnsweredThroughTheBridge() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        val bridge = JavaScriptBridge(webView, object : JavaScriptBridge.Listener {
            override fun shouldExecuteJavaScriptApi(api: String) = true
            override fun getJavaScriptApiHandlers(): List<Any> = listOf(LicenseApi())
        })
        assertSame(bridge, shadowOf(webView).getJavascriptInterface("_JavaScriptCommunicator"))

        bridge.onRequestFromJavaScript("getLicense", "[\"device-1\"]", "cb-1")
        shadowOf(Looper.getMainLooper()).idle()
        val answer = lastResponse(webView)
        assertEquals(0, answer.getInt("code"))
        assertEquals("state-of-device-1", answer.getString("data"))
        assertEquals("cb-1", answer.getString("callbackId"))

        // an API the app does not expose is answered with the name error
        bridge.onRequestFromJavaScript("deleteAccount", "[]", "cb-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, lastResponse(webView).getInt("code"))
        assertEquals("cb-2", lastResponse(webView).getString("callbackId"))
    }
}

package com.lanretro.productinfo

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.lanretro.maf.ce.CENode
import com.lanretro.maf.ce.CeAttributes
import com.lanretro.maf.ce.ClientEnvironment
import com.lanretro.maf.ce.MAFCEMonitor
import com.lanretro.maf.ce.NodeAttributes
import com.lanretro.maf.ce.NodeBridge
import com.lanretro.maf.ce.NodeInfo
import com.lanretro.maf.ce.NodeObserver
import com.lanretro.maf.ce.NodeProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's client environment node for this test. */
class MAFCENode_privateTest_main : CENode()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductInfoBusTest {

    /** An element of the same node that asks the product info element and keeps the answer. */
    class Requester : NodeBridge {
        var answer: NodeAttributes? = null
        override fun getProperties(node: ClientEnvironment): NodeProperties = ClientEnvironment.createProperties("Requester", 1)
        override fun connect(node: ClientEnvironment, data: NodeAttributes, subscriber: NodeInfo, publisher: NodeInfo) {
            answer = data
        }
        override fun connectWithExtras(node: ClientEnvironment, data: NodeAttributes, subscriber: NodeInfo, publisher: NodeInfo, extras: CeAttributes) = Unit
        override fun setPaused(node: ClientEnvironment, paused: Boolean) = Unit
        override fun disconnect(node: ClientEnvironment) = Unit
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun productInfoElementAnswersARequestOverTheBus() {
        val app = RuntimeEnvironment.getApplication()
        val requester = Requester()
        var stable: ClientEnvironment? = null
        ProductInfoManager.getInstance().initialize(app, MAFCENode_privateTest_main::class.java)
        MAFCEMonitor.getInstance().register(object : NodeObserver() {
            override fun onBusStable(node: ClientEnvironment) {
                node.registerBridge(requester)
                node.start()
                stable = node
                MAFCEMonitor.getInstance().unregister(this)
            }
        }, MAFCENode_privateTest_main::class.java)

        val node = Robolectric.buildService(MAFCENode_privateTest_main::class.java).create().get()
        idleUntil { stable != null }
        // the product info element is on the bus once it is stable
        val found = node.queryNodes(NodeProperties().apply { put("maf.ce.name", "ProductInfo") })
        assertEquals(app.packageName, found.single()["maf.ce.package"])

        // a connect-with-extras request (what 5) from the requester to the ProductInfo element
        val request = Message.obtain(null, 5)
        request.data = Bundle().apply {
            putString("l", found.single()["maf.ce.location"])
            putStringArray("m", arrayOf("maf.pi", "getAll"))
            putString("s", "Requester")
            putString("d", "ProductInfo")
            putString("a", "request-1")
            putParcelable("maf.ce.pi", PendingIntent.getBroadcast(app, 0, Intent("test").setPackage(app.packageName),
                PendingIntent.FLAG_IMMUTABLE))
        }
        Messenger(node.onBind(Intent())).send(request)
        idleUntil { requester.answer != null }

        assertEquals(app.packageName, requester.answer!!["maf.pi.Context.PackageName"])
    }
}

/*
 * Reward videos at an entry point: offered only while the remote config enables them and the named
 * mediator has a video; a show then plays through that mediator and is tracked, otherwise the
 * listener hears that no video is available.
 */
package com.avast.android.rewardvideos

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.avast.android.rewardvideos.tracking.RewardVideoShowEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.config.ConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultRewardVideoTest {

    private val config = object : ConfigProvider<Boolean>() {
        override fun toBundle(enabled: Boolean) = Bundle().apply { putBoolean(KEY_ENABLED, enabled) }
    }

    private val shown = mutableListOf<String>()

    private val network = object : RewardVideoMediatorBase {
        override val name = "network"
        override fun setConfig(config: Bundle) = Unit
        override fun isAvailable(entryPointId: String) = true
        override fun show(entryPointId: String) { shown += entryPointId }
        override fun onCreate(activity: Activity) = Unit
        override fun onResume(activity: Activity) = Unit
        override fun onPause(activity: Activity) = Unit
        override fun onStop(activity: Activity) = Unit
        override fun onDestroy(activity: Activity) = Unit
        override fun setListener(rewardListener: RewardVideoListener?) = Unit
    }

    @Test
    fun videoIsOfferedAndShownOnlyWhileEnabled() {
        val tracked = mutableListOf<DomainEvent>()
        val availability = mutableListOf<Boolean>()
        val video = DefaultRewardVideo(config, object : Tracker<DomainEvent> {
            override fun track(event: DomainEvent) { tracked += event }
        })
        video.setMediator(network)
        video.setListener(object : RewardVideoListener {
            override fun onRewardVideoAvailabilityChanged(isAvailable: Boolean) { availability += isAvailable }
        })

        config.update(false)
        assertFalse(video.checkPlacement("p4f", "network"))
        video.show("p4f", "network")

        config.update(true)
        assertTrue(video.checkPlacement("p4f", "network"))
        assertFalse(video.checkPlacement("p4f", "other"))
        video.show("p4f", "network")

        assertEquals(listOf(false), availability)
        assertEquals(listOf("p4f"), shown)
        assertEquals("p4f", (tracked.single() as RewardVideoShowEvent).entryPointId)
    }
}

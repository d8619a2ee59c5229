package com.avast.android.ui.compose.components.storyviewer.data

import android.app.Application
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiStoryViewerStateTest {

    private val stories = persistentListOf(
        UiStoryViewer.Story("a", 1000),
        UiStoryViewer.Story("b", 1000),
        UiStoryViewer.Story("c", 1000),
    )

    @Test
    fun `taps move between stories within bounds and report skips and rewinds`() = runBlocking {
        val state = UiStoryViewer.State(stories)
        val events = mutableListOf<UiStoryViewer.Event>()
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { state.eventFlow.collect { events += it } }

        state.goToPreviousStory()
        state.goToNextStory()
        state.skipToNext()
        state.goToNextStory()
        state.rewindToPrevious()
        yield()
        collector.cancel()

        assertEquals(1, state.currentIndex.value)
        assertEquals(
            listOf(UiStoryViewer.Event.Skipped(0), UiStoryViewer.Event.Skipped(1), UiStoryViewer.Event.Rewind(2)),
            events,
        )
    }
}

/*
 * The model of the Compose story viewer. A State holds the stories in order, the index of the
 * shown one as a flow and the shown story's progress from 0 to 1. animate() runs the progress of
 * the shown story for the rest of its duration and then moves on to the next story, or reports that
 * the viewer completed after the last one. Taps and buttons move between stories and report
 * skips and rewinds on the event flow.
 */
package com.avast.android.ui.compose.components.storyviewer.data

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State as ComposeState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

object UiStoryViewer {

    /** One story: its id and how long it is shown before the viewer moves on. */
    data class Story(
        val id: String,
        val durationMillis: Long,
    )

    sealed interface Event {
        /** The last story was shown to its end. */
        data object ViewerCompleted : Event

        /** The user moved on to the next story before the shown one ended. */
        data class Skipped(val fromIndex: Int) : Event

        /** The user went back to the previous story. */
        data class Rewind(val fromIndex: Int) : Event
    }

    /**
     * @param shouldRewindToStartOnSwipeToPrevious when set, going back from the first story restarts
     * it; otherwise going back from the first story does nothing.
     */
    @Stable
    class State(
        val stories: ImmutableList<Story>,
        private val shouldRewindToStartOnSwipeToPrevious: Boolean = false,
    ) {
        private val index = MutableStateFlow(0)
        private val progress = Animatable(0f)
        private val events = MutableSharedFlow<Event>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        /** Index of the shown story in [stories]. */
        val currentIndex: StateFlow<Int> = index.asStateFlow()

        /** Progress of the shown story, from 0 to 1. */
        val progressState: ComposeState<Float> get() = progress.asState()

        val eventFlow: SharedFlow<Event> = events.asSharedFlow()

        /**
         * Runs the shown story's progress to its end over what is left of its duration, then shows
         * the next story and runs that one too; after the last story it reports ViewerCompleted.
         * Cancelling the caller pauses the progress where it is; a story change makes it go on with the
         * story shown next.
         */
        suspend fun animate() {
            while (true) {
                val current = index.value
                val story = stories.getOrNull(current) ?: return
                val remaining = ((1f - progress.value) * story.durationMillis).toInt().coerceAtLeast(0)
                val finished = try {
                    progress.animateTo(1f, tween(durationMillis = remaining, easing = LinearEasing)).endReason ==
                        AnimationEndReason.Finished
                } catch (e: CancellationException) {
                    // A story change interrupts the progress; only a cancelled caller stops here.
                    currentCoroutineContext().ensureActive()
                    false
                }
                if (!finished || index.value != current) continue
                if (current >= stories.lastIndex) {
                    events.emit(Event.ViewerCompleted)
                    return
                }
                show(current + 1)
            }
        }

        /** Interrupts the running progress, which goes on with the story shown next. */
        suspend fun onCancelAnimation() {
            progress.stop()
        }

        /** Shows the next story after a tap and reports the skip; on the last story it does nothing. */
        suspend fun goToNextStory() {
            val from = index.value
            if (from < stories.lastIndex) {
                show(from + 1)
                events.emit(Event.Skipped(from))
            }
        }

        /** Shows the previous story after a tap and reports the rewind. */
        suspend fun goToPreviousStory() {
            val from = index.value
            if (from > 0) {
                show(from - 1)
                events.emit(Event.Rewind(from))
            } else if (shouldRewindToStartOnSwipeToPrevious) {
                progress.snapTo(0f)
            }
        }

        /** Moves to the next story from a button. */
        suspend fun skipToNext() {
            onCancelAnimation()
            goToNextStory()
        }

        /** Moves to the previous story from a button. */
        suspend fun rewindToPrevious() {
            onCancelAnimation()
            goToPreviousStory()
        }

        private suspend fun show(newIndex: Int) {
            index.value = newIndex
            progress.snapTo(0f)
        }
    }
}

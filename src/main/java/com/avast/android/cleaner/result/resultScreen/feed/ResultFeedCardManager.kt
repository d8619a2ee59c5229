/*
 * Loads feed cards for result-screen containers and publishes them as one map keyed by container.
 * startLoadingCards launches one coroutine per container on the default dispatcher and waits for
 * all of them to finish. Each coroutine runs loadFeed, which marks its container as started under
 * a shared lock, so a container is fetched at most once for this manager's lifetime. A successful
 * fetch is trimmed, indexed and added to cardsState. Failures and exceptions are only logged, so
 * the container gets no entry and is never retried.
 */
package com.avast.android.cleaner.result.resultScreen.feed

import android.app.Activity
import com.avast.android.cleaner.feed.FeedUtils
import com.avast.android.cleaner.result.resultScreen.card.ResultCard.FeedCard
import com.avast.android.cleaner.result.resultScreen.card.ResultCardConfiguration.FeedCardsContainer
import com.avast.android.feed.ui.DisplayType
import com.avast.android.feed.util.Result
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Inject
class ResultFeedCardManager(
    private val feedUtils: FeedUtils
) {

    /**
     * Gets a new map on every success, so collectors see the change; a container without loaded
     * cards has no key.
     */
    private val _cardsState: MutableStateFlow<Map<FeedCardsContainer, List<FeedCard>>> = MutableStateFlow(emptyMap())
    /**
     * Read and written only while loadLock is held, together with containerMutexes.
     */
    private val startedContainers = mutableSetOf<FeedCardsContainer>()
    private val containerMutexes = mutableMapOf<FeedCardsContainer, Mutex>()
    private val loadLock = Mutex()

    val cardsState: StateFlow<Map<FeedCardsContainer, List<FeedCard>>>
        get() = _cardsState

    private fun isStarted(container: FeedCardsContainer): Boolean = container in startedContainers

    // Each container is loaded at most once; the check runs under the lock.
    private suspend fun loadFeed(activity: Activity, container: FeedCardsContainer) {
        val mutex = loadLock.withLock {
            if (this.isStarted(container)) return
            startedContainers += container
            containerMutexes.getOrPut(container) { Mutex() }
        }
        // If this container's mutex is already held, the load is skipped rather than waited for;
        // the finally block releases the mutex.
        if (!mutex.tryLock()) return
        try {
            when (val feedResult = feedUtils.loadViewList(activity, container.feedId, container.flowId)) {
                is Result.Success<*> -> {
                    // A cardLimit of 3 with five cards keeps the first three, indexed 0 to 2; a
                    // limit of zero or below keeps every card.
                    val feedCards = (feedResult.value as DisplayType.ListDisplayType).list
                        .let { cards -> if (container.cardLimit > 0) cards.take(container.cardLimit) else cards }
                        .mapIndexed { index, view -> FeedCard(index, view) }
                    DebugLog.debug("ResultFeedCardManager.loadFeed() - successfully loaded ${feedCards.size} cards - $container")
                    // Copies the current map and adds or replaces this container's list.
                    _cardsState.update { current ->
                        current.toMutableMap().apply {
                            put(container, feedCards)
                        }
                    }
                }

                is Result.Failure<*> -> {
                    DebugLog.debug("ResultFeedCardManager.loadFeed() - failed to load - reason: ${feedResult.error} - $container")
                }
            }
        } catch (e: Exception) {
            DebugLog.debug("ResultFeedCardManager.loadFeed() - failed to load - reason: ${e.message} - $container")
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Returns only after every launched load finishes, because coroutineScope waits for its child
     * coroutines.
     */
    suspend fun startLoadingCards(activity: Activity, containers: List<FeedCardsContainer>) = coroutineScope {
        containers.forEach { container ->
            launch(Dispatchers.Default) {
                loadFeed(activity, container)
            }
        }
    }
}

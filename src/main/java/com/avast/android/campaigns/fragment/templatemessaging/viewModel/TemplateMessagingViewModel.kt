/*
 * View model of a template messaging screen. On creation it loads the slides of the messaging
 * named by the screen parameters through TemplateMessagingManager and publishes Loading, then
 * Loaded or Error. It is also the screen's tracker: tracking calls go to the default tracker,
 * which gets the analytics of the first slide once the slides are loaded.
 */
package com.avast.android.campaigns.fragment.templatemessaging.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingDefaultTracker
import com.avast.android.campaigns.fragment.templatemessaging.tracking.TemplateMessagingTracker
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.templatemessaging.TemplateMessagingManager
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TemplateMessagingViewModel @AssistedInject internal constructor(
    @Assisted private val screenParameters: CampaignScreenParameters?,
    private val templateMessagingManager: TemplateMessagingManager,
    private val tracker: TemplateMessagingDefaultTracker,
) : ViewModel(), TemplateMessagingTracker by tracker {

    sealed class State {
        data object Initial : State()

        data object Loading : State()

        class Loaded internal constructor(private val slides: List<TemplateMessagingSlide>) : State() {
            internal fun getSlides() = slides
        }

        class Error(private val message: String?, private val cause: Throwable?) : State() {
            fun getMessage() = message

            fun getCause() = cause
        }
    }

    /**
     * Which kind of template screen is shown, taken from the messaging placement.
     */
    enum class ScreenType {
        VALUE_PROPOSITION,
        POST_UPDATE_MESSAGE,
        UNKNOWN
    }

    @AssistedFactory
    fun interface Factory {
        fun create(params: CampaignScreenParameters?): TemplateMessagingViewModel
    }

    private val state = MutableStateFlow<State>(State.Initial)

    init {
        load()
    }

    fun state(): Flow<State> = state

    private fun load() {
        val params = screenParameters
        if (params == null) {
            state.value = State.Error("Missing screen parameters", null)
            return
        }
        state.value = State.Loading
        viewModelScope.launch {
            state.value = runCatching {
                val slides = templateMessagingManager.obtainTemplateMessaging(params.toMessagingKey())
                slides.firstOrNull()?.let { tracker.setAnalyticsInfo(it.toAnalytics(params)) }
                State.Loaded(slides)
            }.getOrElse {
                LH.campaignsLog.error(it, "Template messaging could not be loaded")
                State.Error(it.message, it)
            }
        }
    }
}

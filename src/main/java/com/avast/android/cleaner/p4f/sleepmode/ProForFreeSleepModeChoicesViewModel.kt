/*
 * Builds the list of choice items for the sleep mode screen. The route is read lazily from saved
 * state, and every enum entry is turned into an item carrying the selected app count. Picking an
 * item posts that choice through the inherited event.
 */
package com.avast.android.cleaner.p4f.sleepmode

import androidx.lifecycle.SavedStateHandle
import com.avast.android.cleaner.p4f.BaseProForFreeViewModel
import com.avast.android.cleaner.p4f.ProForFreeChoiceItem
import com.avast.android.cleaner.p4f.ProForFreeState
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleaner.util.ProForFreeUtil
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class ProForFreeSleepModeChoicesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val proForFreeUtil: ProForFreeUtil,
    override val networkUtil: NetworkUtil
) : BaseProForFreeViewModel<ProForFreeSleepModeChoice>() {
    /**
     * The route is read from the "route" key on first access. If the key is missing, checkNotNull
     * throws IllegalStateException, so a route that was never supplied makes loadChoices fail.
     */
    private val route: ProForFreeSleepModeChoicesRoute by lazy {
        checkNotNull(
            savedStateHandle.get<ProForFreeSleepModeChoicesRoute>(
                "route"
            )
        ) { "Route argument not found for: ${ProForFreeSleepModeChoicesRoute::class.simpleName}" }
    }

    /**
     * Items are built on the Default dispatcher in enum declaration order, so ONE_TIME_USE comes
     * first. The size is null.
     */
    override suspend fun loadChoices(state: ProForFreeState) = withContext(Dispatchers.Default) {
        ProForFreeSleepModeChoice.entries.map { choice ->
            ProForFreeChoiceItem(
                choice = choice,
                count = route.selectedAppCount,
                size = null,
                state = state,
                onButtonClicked = { event.postValue(choice) }
            )
        }
    }
}

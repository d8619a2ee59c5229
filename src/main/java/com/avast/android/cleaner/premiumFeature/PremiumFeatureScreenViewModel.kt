/*
 * Backs the premium feature screen. It reads the route from saved state and publishes, as
 * LiveData, the screen model built for the route's screen type, once at creation and again on each
 * refreshModel call.
 */
package com.avast.android.cleaner.premiumFeature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
public class PremiumFeatureScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val modelProvider: PremiumFeatureScreenModelProvider
) : ViewModel() {
    /**
     * Resolved once under the key "route". Because init calls refreshModel, a missing argument
     * throws as soon as the view model is created.
     */
    private val routeLazy =
        lazy {
            savedStateHandle.get<PremiumFeatureScreenRoute>("route")
                ?: error("Route argument not found for: ${PremiumFeatureScreenRoute::class.simpleName}")
        }

    private val route get() = routeLazy.value

    private val modelLiveData = MutableLiveData<Any>()

    init {
        refreshModel()
    }

    public fun refreshModel() {
        val model = modelProvider.createScreenModel(route.screenType)
        modelLiveData.value = model
    }

    public fun getModelLiveData(): LiveData<Any> = modelLiveData
}

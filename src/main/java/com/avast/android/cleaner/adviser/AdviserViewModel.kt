/*
 * Exposes the adviser manager's advices to the UI and refreshes them on request.
 */
package com.avast.android.cleaner.adviser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleanercore.adviser.AdviserManager
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AdviserViewModel(private val adviserManager: AdviserManager) : ViewModel() {

    val advices = adviserManager.getAdvices()

    fun refreshAdvices() {
        // Runs the refresh on the Default dispatcher in viewModelScope, so it is cancelled when
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            adviserManager.refresh()
        }
    }
}

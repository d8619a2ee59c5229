/*
 * A headless fragment that starts an in-app messages request. Its ViewModel is made by an
 * initializer factory that reads the Application from the creation extras. In onCreate, the store
 * client is fetched for the host activity and passed to that ViewModel.
 */
package com.pritario.feature.licensing.prompt

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider

/**
 * A zero-UI [Fragment] that triggers an in-app messages request through the store client.
 */
internal class RequestInAppMessagesFragment : Fragment() {

    private val viewModel by viewModels<RequestInAppMessagesViewModel> {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(RequestInAppMessagesViewModel::class) {
                // checkNotNull throws IllegalStateException if the creation extras carry no
                // Application.
                Provider.createRequestInAppMessagesViewModel(checkNotNull(this[APPLICATION_KEY]))
            }
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LH.logger.logDebug("$this.onCreate $savedInstanceState")
        val storeClient = Provider.getStoreClient(requireActivity())
        // This runs on every onCreate, including after the fragment is recreated, so a request is
        // made each time it is created.
        viewModel.requestInAppMessages(storeClient)
    }
}

/*
 * Shows a partner logo in an image view that collapses when there is no logo. The AboutViewModel
 * comes from a factory that passes the Application from the creation extras to
 * Provider.createViewModel. onViewCreated collects the view model's partnerLogoFlow and writes
 * each drawable into the binding. The binding exists only between onCreateView and onDestroyView,
 * so collection is tied to viewLifecycleOwner rather than to the fragment, which keeps it from
 * reaching a cleared binding.
 */
package com.pritario.feature.licensing.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.databinding.LicenseFragmentCoBrandingBinding
import kotlinx.coroutines.launch

/**
 * Fragment that shows Partner logo
 */
class CoBrandingFragment : Fragment() {

    private var binding: LicenseFragmentCoBrandingBinding? = null

    /**
     * Throws when called outside the view's lifetime, because the binding is null there.
     */
    private fun requireBinding() = binding!!

    private val viewModel: AboutViewModel by viewModels { createViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LicenseFragmentCoBrandingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val flow = viewModel.partnerLogoFlow()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns to STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { drawable ->
                    requireBinding().secondImage.also {
                        // A null drawable sets the view to GONE, so it takes no layout space. Any
                        // other drawable makes it VISIBLE.
                        it.setVisibility(if (drawable != null) View.VISIBLE else View.GONE)
                        it.setImageDrawable(drawable)
                    }
                }
            }
        }
    }

    companion object {
        private fun createViewModelFactory(): ViewModelProvider.Factory {
            return InitializerViewModelFactoryBuilder().apply {
                addInitializer(AboutViewModel::class) {
                    Provider.createViewModel(
                        checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
                    )
                }
            }.build()
        }
    }
}

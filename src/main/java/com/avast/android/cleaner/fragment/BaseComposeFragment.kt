/*
 * Hosts a fragment's Jetpack Compose UI inside a ComposeView from a shared container layout.
 * Subclasses supply only the composable content. onViewCreated wraps that content so the
 * fragment's NavController is available as LocalFragmentNavController, inside UiThemeInterop.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.navigation.LocalFragmentNavController
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.ui.databinding.FragmentComposeContainerBinding
import com.avast.android.ui.compose.UiThemeInterop

abstract class BaseComposeFragment : BaseFragment(R.layout.fragment_compose_container) {

    private val binding by fragmentViewBinding(FragmentComposeContainerBinding::bind)

    @Composable
    protected abstract fun FragmentContent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.composeView) {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The NavController is looked up once, when content is set, and handed down to
                // every composable in FragmentContent.
                CompositionLocalProvider(LocalFragmentNavController provides this@BaseComposeFragment.findNavController()) {
                    UiThemeInterop {
                        FragmentContent()
                    }
                }
            }
        }
    }
}

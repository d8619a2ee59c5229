/*
 * Shows an onboarding header whose content comes from hints fetched with getHints. The view
 * binding exists only between onCreateView and onDestroyView. onViewCreated starts a coroutine
 * tied to the view lifecycle that waits for STARTED, then fills a placeholder image, the header
 * image or animation, and the title and subtitle of screenHeader. It then cancels itself so this
 * runs once per view. Build it through newInstance so setHints runs before the fragment is used.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pritario.feature.licensing.databinding.LicenseFragmentOnboardingHeaderSpec1Binding
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

public class OnboardingHeaderSpec1Fragment : Fragment() {
    private var binding: LicenseFragmentOnboardingHeaderSpec1Binding? = null
    /**
     * Throws IllegalStateException if read while binding is null, that is before onCreateView or
     * after onDestroyView.
     */
    private val requireBinding: LicenseFragmentOnboardingHeaderSpec1Binding get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = LicenseFragmentOnboardingHeaderSpec1Binding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hints = getHints()
        val owner = viewLifecycleOwner
        // Because the scope belongs to viewLifecycleOwner, this coroutine is cancelled when the
        // view is destroyed, before binding could be read as null.
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                requireBinding.imageView.setImageDrawable(getPlaceholderDrawable(hints))
                // A Static image sets one drawable. An Animated image shows placeholderDrawable
                // first and then loads animationRes into the same view.
                when (val headerImage = getHeaderImage(hints)) {
                    is OnboardingHeaderImage.Static -> {
                        requireBinding.animationView.setImageDrawable(headerImage.drawable)
                    }
                    is OnboardingHeaderImage.Animated -> {
                        requireBinding.animationView.setImageDrawable(headerImage.placeholderDrawable)
                        requireBinding.animationView.setAnimation(headerImage.animationRes)
                    }
                }
                requireBinding.screenHeader.setTitle(getDescription(hints))
                requireBinding.screenHeader.setSecondSubtitle(getSubDescription(hints))
                // Only the first STARTED pass is wanted; stop the outer job so it does not repeat.
                this@launch.coroutineContext.job.cancel()
            }
        }
    }

    public companion object {
        public fun newInstance(hints: OnboardingHeaderHints): OnboardingHeaderSpec1Fragment {
            val fragment = OnboardingHeaderSpec1Fragment()
            fragment.setHints(hints)
            return fragment
        }
    }
}

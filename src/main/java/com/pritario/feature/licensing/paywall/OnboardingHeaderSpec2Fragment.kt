/*
 * Shows a second onboarding header layout, fed by hints from getHints. Its binding is held only
 * while the view exists. Once the view lifecycle reaches STARTED, a coroutine fills animationView
 * with a static image or a placeholder plus animation. It then sets three text views from the
 * title, description and subtitle, and cancels itself so the fill runs once per view. newInstance
 * calls setHints on a new fragment before returning it.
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
import com.pritario.feature.licensing.databinding.LicenseFragmentOnboardingHeaderSpec2Binding
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

public class OnboardingHeaderSpec2Fragment : Fragment() {
    private var binding: LicenseFragmentOnboardingHeaderSpec2Binding? = null
    /**
     * checkNotNull throws IllegalStateException whenever the view is absent and binding is null.
     */
    private val requireBinding: LicenseFragmentOnboardingHeaderSpec2Binding
        get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LicenseFragmentOnboardingHeaderSpec2Binding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree, which is destroyed while the fragment
        // object may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hints = getHints()
        val owner = viewLifecycleOwner
        // lifecycleScope of viewLifecycleOwner stops this work when the view goes away, so
        // requireBinding is never hit after onDestroyView.
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (val headerImage = getHeaderImage(hints)) {
                    is OnboardingHeaderImage.Static -> {
                        requireBinding.animationView.setImageDrawable(headerImage.drawable)
                    }
                    is OnboardingHeaderImage.Animated -> {
                        requireBinding.animationView.setImageDrawable(headerImage.placeholderDrawable)
                        requireBinding.animationView.setAnimation(headerImage.animationRes)
                    }
                }
                // The on-screen order does not follow the names: thirdTextView gets the title,
                // firstTextView the description and secondTextView the subtitle.
                requireBinding.thirdTextView.text = getTitle(hints)
                requireBinding.firstTextView.text = getDescription(hints)
                requireBinding.secondTextView.text = getSubDescription(hints)
                // Only the first STARTED pass is wanted; stop the outer job so it does not repeat.
                this@launch.coroutineContext.job.cancel()
            }
        }
    }

    public companion object {
        /**
         * The only shown way to supply hints, because onViewCreated reads them through getHints.
         */
        public fun newInstance(hints: OnboardingHeaderHints): OnboardingHeaderSpec2Fragment {
            val fragment = OnboardingHeaderSpec2Fragment()
            fragment.setHints(hints)
            return fragment
        }
    }
}

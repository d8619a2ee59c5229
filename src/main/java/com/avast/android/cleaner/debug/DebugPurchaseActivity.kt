package com.avast.android.cleaner.debug

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.databinding.FragmentDebugPurchaseBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.subscription.premiumService.MockPremiumService
import com.avast.android.cleaner.subscription.premiumService.PremiumServiceSwitcher
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.ActivityHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugPurchaseActivity : BaseBindingActivity() {

    override val isToolbarVisible = false

    override val isStatusBarVisible = false

    override val isBottomNavVisible = false

    /**
     * Extras are passed through unchanged, so the keys written in start are exactly the ones the
     * fragment reads.
     */
    override fun createInitialFragment(): Fragment = DebugPurchaseFragment().apply { arguments = intent.extras }

    override val isBackEnabled = false

    override val trackedScreen = TrackedScreenList.NONE

    @Injected
    class DebugPurchaseFragment : BaseToolbarFragment(R.layout.fragment_debug_purchase) {

        private val binding by fragmentViewBinding(FragmentDebugPurchaseBinding::bind)
        /**
         * All three injected fields are lateinit, so reading any of them before injection throws
         * UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var onboardingSettings: OnboardingSettings

        @Inject
        lateinit var premiumServiceSwitcher: PremiumServiceSwitcher

        @Inject
        lateinit var mockPremiumService: MockPremiumService

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setTitleRes(R.string.debug_purchase_title)

            // A missing extra or one that is not a HashMap gives an empty map, so the text view
            // ends up blank instead of failing.
            val parameters = arguments?.getSerializable("EXTRA_PARAMETERS") as? HashMap<*, *> ?: hashMapOf<Any?,Any?>()
            val redirection = arguments?.getParcelableCompat("EXTRA_REDIRECTION", PurchaseSuccessRedirection::class.java)

            // Each entry becomes one "key: value" line joined by <br>, so {a=1, b=2} shows as the
            // two lines "a: 1" and "b: 2".
            binding.textView.text = HtmlCompat.fromHtml(
                parameters.entries.joinToString("<br>") { "${it.key}: ${it.value}" },
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            binding.secondButton.setOnClickListener {
                lifecycleScope.launch {
                    // If onboarding is already done, the screen just closes. Otherwise the flag is
                    // set first, so the main screen opens as after onboarding, and this screen
                    // stays in the back stack.
                    if (onboardingSettings.onboardingStoryCompleted.get()) {
                        requireActivity().finish()
                    } else {
                        onboardingSettings.onboardingStoryCompleted.set(true)
                        MainActivityNavigator.openDashboard(requireActivity())
                    }
                }
            }

            binding.firstButton.setOnClickListener {
                lifecycleScope.launch {
                    // Without premium reported by the switcher, only a toast appears and the
                    // screen stays open.
                    if (!premiumServiceSwitcher.isPremium()) {
                        Toast
                            .makeText(
                                requireContext(),
                                "Requires mocking of premium service",
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    } else {
                        mockPremiumService.purchaseProDebug()
                        // Unfinished onboarding sends the user to the main screen and ignores the
                        // redirection. Otherwise the redirection's intent starts only when both
                        // the redirection and its intent are non-null.
                        if (!onboardingSettings.onboardingStoryCompleted.get()) {
                            MainActivityNavigator.openDashboard(requireActivity())
                        } else {
                            redirection?.createIntent(requireActivity())?.let {
                                startActivity(it)
                            }
                        }
                        // Runs on both branches, so this screen never stays behind after a
                        // simulated purchase.
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    companion object {

        fun start(context: Context, purchaseSuccessRedirection: PurchaseSuccessRedirection, parameters: HashMap<Any?,Any?>) {
            val extras = bundleOf(
                "EXTRA_PARAMETERS" to parameters,
                "EXTRA_REDIRECTION" to purchaseSuccessRedirection
            )
            ActivityHelper(context, DebugPurchaseActivity::class.java).startActivity(extras = extras)
        }
    }
}

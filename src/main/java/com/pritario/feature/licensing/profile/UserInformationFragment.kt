/*
 * Shows a profile header for the licensing feature that switches between a sign-in prompt and a
 * signed-in user's greeting, email and avatar initial. Once the view is created, the fragment
 * starts collecting the view model's UI state and then asks it to load. Each emitted state picks
 * one of three render paths, and anything other than a loaded sign-in or user profile hides the
 * whole header. All render methods share the binding, which exists only between onCreateView and
 * onDestroyView.
 */
package com.pritario.feature.licensing.profile

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.avast.android.ui.utils.AttrsUtils
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R as LicensingR
import com.pritario.feature.licensing.databinding.LicenseFragmentUserInformationBinding
import com.pritario.feature.licensing.profile.LicensingViewModel.ProfileUIState
import com.pritario.feature.licensing.profile.LicensingViewModel.UIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UserInformationFragment : Fragment() {

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment itself
     * outlives its view.
     */
    private var binding: LicenseFragmentUserInformationBinding? = null

    /**
     * The factory builds the view model through Provider from the Application in the creation
     * extras; checkNotNull throws if that key is absent.
     */
    private val viewModel by viewModels<LicensingViewModel>(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    val application = checkNotNull(this[APPLICATION_KEY])
                    Provider.createLicensingViewModel(application)
                }
            }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = LicenseFragmentUserInformationBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference frees the old views; any later requireBinding call would throw
        // until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before loadUIState, so a collector is already running when the load
        // produces its state.
        collectUIState()
        viewModel.loadUIState()
    }

    /**
     * Throws NullPointerException outside the view lifecycle, so callers must only run while the
     * view exists.
     */
    private fun requireBinding() = binding!!

    // Collects the UI state while the view lifecycle is at least started.
    private fun collectUIState(): Job {
        val uiStateFlow = viewModel.uiState
        val lifecycleOwner = viewLifecycleOwner
        // The coroutine runs in the view lifecycle's scope, and repeatOnLifecycle cancels
        // collection below STARTED and restarts it when the view returns to STARTED.
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    if (uiState is UIState.Loaded) {
                        // Profile states other than SignIn and User hide the header, the same as a
                        // UI state that is not Loaded.
                        when (val profile = uiState.profileState) {
                            ProfileUIState.SignIn -> showFragmentSignInState()

                            is ProfileUIState.User -> showFragmentUserState(profile)
                            else -> hideFragmentContent()
                        }
                    } else {
                        hideFragmentContent()
                    }
                }
            }
        }
    }

    private fun hideFragmentContent() {
        requireBinding().root.visibility = View.GONE
    }

    private fun showFragmentSignInState() {
        requireBinding().let { fragmentBinding ->
            fragmentBinding.root.visibility = View.VISIBLE
            fragmentBinding.planText.text = getString(
                LicensingR.string.sign_in_plan_text,
            )
            // Three lines leave room for the wrapped sign-in sentence, and the movement method
            // lets the clickable span receive taps.
            fragmentBinding.emailText.maxLines = 3
            fragmentBinding.emailText.text = buildSignInText(createSignInClickableSpan())
            fragmentBinding.emailText.movementMethod = LinkMovementMethod.getInstance()
            fragmentBinding.avatarInitials.visibility = View.GONE
            fragmentBinding.avatarDefaultIcon.visibility = View.VISIBLE
        }
    }

    private fun showFragmentUserState(profile: ProfileUIState.User) {
        requireBinding().let { fragmentBinding ->
            fragmentBinding.root.visibility = View.VISIBLE
            fragmentBinding.planText.text = getString(
                LicensingR.string.welcome_user_name,
                profile.firstName,
            )
            fragmentBinding.emailText.maxLines = 1
            fragmentBinding.emailText.text = profile.email
            // Cleared so the plain email text does not keep link tap handling from an earlier
            // sign-in render.
            fragmentBinding.emailText.movementMethod = null
            // A blank first name yields no initial, so the default icon is shown; for example,
            // "anna" shows "A" instead.
            getInitial(profile.firstName)?.let { initial ->
                fragmentBinding.avatarInitials.visibility = View.VISIBLE
                fragmentBinding.avatarInitials.text = initial
                fragmentBinding.avatarDefaultIcon.visibility = View.GONE
            } ?: run {
                fragmentBinding.avatarInitials.visibility = View.GONE
                fragmentBinding.avatarDefaultIcon.visibility = View.VISIBLE
            }
        }
    }

    private fun createSignInClickableSpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Runs when the link text is tapped: it records the click, then navigates to the
            // license registration deep link.
            Provider.analytics.trackClick(trackKey = "#SignIn")
            findNavController().navigate(DeepLink.Type.REGISTER_LICENSE.toUri())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color comes from the theme's linkColor attribute, and the underline marks the
            // text as tappable.
            ds.color = AttrsUtils.getThemeInt(
                requireContext(),
                com.avast.android.ui.R.attr.linkColor,
                0,
            )
            ds.isUnderlineText = true
        }
    }

    private fun buildSignInText(clickableSpan: ClickableSpan): SpannableStringBuilder {
        val linkText = getString(LicensingR.string.sign_in_link_text)
        return SpannableStringBuilder(
            getString(LicensingR.string.sign_in_prompt_format, linkText),
        ).apply {
            // The span covers the first occurrence of the link text inside the formatted prompt,
            // so the format result must contain it. For example, with the prompt "Please Sign in
            // now" and the link "Sign in", start is 7 and the span ends at 14.
            val start = indexOf(linkText)

            setSpan(clickableSpan, start, start + linkText.length, 0)
        }
    }

    /**
     * Blank or whitespace-only names give null; otherwise the first character is uppercased, so
     * "bob" gives "B".
     */
    private fun getInitial(fullName: String) = fullName.takeIf { it.isNotBlank() }
        ?.firstOrNull()
        ?.toString()
        ?.uppercase()
}

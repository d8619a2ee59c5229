/*
 * Shows a full-screen error page, set up through navigation arguments, and reports the user's
 * choice as an ErrorAction. createArguments wraps the title, subtitle, primary button and app-bar
 * flag in a private Prompt. onViewCreated reads that Prompt back, sets the action bar and fills
 * the page. A primary click reports BUTTON1 and a back press reports CANCEL. Both then navigate
 * up, so this screen never closes without a result.
 */
package com.pritario.feature.licensing.prompt

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pritario.appsdk.setResult
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.feature.licensing.setActionBarVisible
import com.pritario.feature.licensing.databinding.LicenseFragmentActionErrorBinding
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
internal class ErrorFragment : Fragment() {

    /**
     * Held only between onCreateView and onDestroyView, so the view is not kept after it is
     * destroyed.
     */
    private var binding: LicenseFragmentActionErrorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LicenseFragmentActionErrorBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must have been built by createArguments, since Prompt is private; otherwise
        // this throws.
        val prompt = requireArguments().getParcelable<Prompt>(BUNDLE_KEY)!!
        // The action bar is shown or hidden before the page is filled, as the prompt's showAppBar
        // asks.
        setActionBarVisible(prompt.showAppBar)
        with(binding!!) {
            page.run {
                // An id of 0 skips the setter and leaves the layout's default in place.
                if (prompt.titleResId != 0) {
                    setTitle(getString(prompt.titleResId))
                }
                if (prompt.subtitleResId != 0) {
                    setSubTitle(getString(prompt.subtitleResId))
                }
                if (prompt.buttonPrimaryResId != 0) {
                    setPrimaryButtonText(
                        getString(prompt.buttonPrimaryResId)
                    )
                    setPrimaryButtonOnClickListener { onPrimaryClick(it) }
                }
            }
        }
        // The back action is turned into a CANCEL result instead of a plain pop.
        setOnNavigateBackListener { onCancelAction() }
    }

    @Parcelize
    private data class Prompt(
        val titleResId: Int,
        val subtitleResId: Int,
        val buttonPrimaryResId: Int,
        val showAppBar: Boolean
    ) : Parcelable

    companion object {
        // bundle keys
        private const val BUNDLE_KEY = "prompt"

        /**
         * Gives callers a way to build arguments for this screen without seeing the private Prompt
         * type.
         */
        fun createArguments(
            titleResId: Int,
            subtitleResId: Int,
            buttonPrimaryResId: Int,
            showAppBar: Boolean
        ) = bundleOf(
            BUNDLE_KEY to Prompt(titleResId, subtitleResId, buttonPrimaryResId, showAppBar)
        )

        // click handlers
        private fun ErrorFragment.onPrimaryClick(view: View) {
            setResult(ErrorAction.BUTTON1)
            // The result is set first, then the screen leaves by navigating up.
            findNavController().navigateUp()
        }

        private fun ErrorFragment.onCancelAction() {
            setResult(ErrorAction.CANCEL)
            findNavController().navigateUp()
        }
    }
}

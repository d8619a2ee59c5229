/*
 * Shows open source licence text on screen. Once the view lifecycle reaches STARTED, it reads the
 * raw resource named by the licensing static settings and renders it as HTML. If the settings
 * name no resource, the text view is left as the layout defines it.
 */
package com.pritario.feature.licensing.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.readRawResourceByName
import com.pritario.feature.licensing.launchInMainScope
import com.pritario.feature.licensing.setActionBarVisible

class OpenSourceLicenseFragment : Fragment(R.layout.license_fragment_open_source_license) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarVisible(true)
        // Uses the view lifecycle owner, not the fragment, so the work is tied to this view's
        // lifecycle.
        viewLifecycleOwner.launchInMainScope(Lifecycle.State.STARTED) {
            // Loads the licence HTML named by the static settings, if any
            Provider.getStaticSettings(requireContext()).openSourceLicensesResName?.let {
                // Flag 0 is legacy mode, which separates block-level HTML elements with blank
                // lines.
                view.findViewById<TextView>(R.id.open_source_license_text).text =
                    HtmlCompat.fromHtml(readRawResourceByName(requireContext(), it), 0)
            }
        }
    }
}

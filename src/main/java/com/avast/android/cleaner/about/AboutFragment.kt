/*
 * The settings About screen: shows the app's version name from AboutViewModel and is tracked as
 * SETTINGS_ABOUT.
 */
package com.avast.android.cleaner.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@Injected
class AboutFragment :
    BaseFragment(R.layout.fragment_about),
    TrackedFragment {

    override val trackedScreen = TrackedScreenList.SETTINGS_ABOUT

    private val viewModel by injectedViewModel<AboutViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.about_version_text).text = getString(R.string.about_version, viewModel.versionName)
    }
}

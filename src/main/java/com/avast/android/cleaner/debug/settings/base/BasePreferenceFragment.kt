/*
 * Base of the debug settings screens: a preference screen that is injected when attached (for the
 * screens marked @Injected) and shows the title handed to it in its "title" argument
 * (DebugSettingsActivity sets it from the preference that opened the screen) in the action bar.
 */
package com.avast.android.cleaner.debug.settings.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import net.torvador.easyAnvil.core.injectors.injectFragment
import net.torvador.easyAnvil.core.utils.isFragmentInjected

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (isFragmentInjected()) {
            injectFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("title")?.let { title ->
            (activity as? AppCompatActivity)?.supportActionBar?.title = title
        }
    }
}

/*
 * Base of the debug settings screens: a preference screen that shows the title handed to it in
 * its "title" argument (DebugSettingsActivity sets it from the preference that opened the screen)
 * in the activity's action bar.
 */
package com.avast.android.cleaner.debug.settings.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("title")?.let { title ->
            (activity as? AppCompatActivity)?.supportActionBar?.title = title
        }
    }
}

/*
 * Hosts the debug settings screens: it shows DebugSettingsFragment first and swaps in nested
 * preference fragments whenever a preference names one. AppInfo is injected before onCreate runs
 * and decides whether the screen stays open.
 */
package com.avast.android.cleaner.debug.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.databinding.ActivityDebugSettingsBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsActivity : BaseBindingActivity(),
    PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    private val fragmentContainerId = R.id.fragment_content_container

    @Inject
    lateinit var appInfo: AppInfo

    override val binding by activityViewBinding(ActivityDebugSettingsBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Closes the screen unless appInfo.isRestricted is true; finish() does not return from
        // onCreate, so the toolbar setup below still runs.
        if (!appInfo.isRestricted) {
            finish()
        }

        setSupportActionBar(binding.toolbar)

        // setup action bar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override val isToolbarVisible = false

    override val isBackEnabled = false

    override val contentContainerId = fragmentContainerId

    override val isStatusBarVisible: Boolean = false

    override fun createInitialFragment() = DebugSettingsFragment()

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // pref.fragment holds the class name of the target fragment and must be non-null here,
        // otherwise the !! throws. The preference's extras become the new fragment's arguments,
        // with its title added under the "title" key.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, pref.fragment!!)
            .apply {
                arguments = pref.extras.apply { putString("title", pref.title?.toString()) }
                setTargetFragment(caller, 0)
            }
        // Replace the existing Fragment with the new Fragment
        supportFragmentManager.beginTransaction()
            .replace(contentContainerId, fragment)
            .addToBackStack(null)
            .commit()
        // Returning true tells the preference library the navigation was handled; because of
        // addToBackStack, Back returns to the calling screen.
        return true
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, DebugSettingsActivity::class.java)
        }
    }
}

/*
 * Hosts a screen's fragments in one container inside an inflated view binding. On a fresh start,
 * onCreate asks the subclass for an initial fragment, copies the intent extras into its arguments
 * and adds it, optionally on top of additional fragments, all under one shared tag that
 * currentFragment looks up. Toolbar home and system back both offer the current BaseFragment the
 * event first. If the fragment declines, toolbar home pops the back stack or finishes, while
 * system back goes to the platform handling.
 */
package com.avast.android.cleaner.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.ui.R
import com.avast.android.cleaner.ui.databinding.ActivitySingleContainerBinding
import com.avast.android.cleaner.util.IntentUtil
import eu.inmite.android.fw.DebugLog

/**
 * Base activity hosting fragments in a single container.
 */
abstract class BaseBindingActivity : BaseActivity() {

    /**
     * A subclass that supplies another binding must still contain a view with contentContainerId,
     * since every transaction targets that id.
     */
    protected open val binding: ViewBinding by activityViewBinding(
        viewBinder = ActivitySingleContainerBinding::inflate
    )

    @IdRes
    protected open val contentContainerId: Int = R.id.container

    override val shouldApplyInsets: Boolean = true

    private fun addInitialFragments(fragments: Array<out Fragment?>) {
        fragments.forEachIndexed { index, fragment ->
            if (fragment == null) {
                // forEachIndexed is inline, so this return exits the whole function: for [A, null,
                // B] only A is added and B is skipped.
                return
            }
            // Put first element as root
            if (index == 0) {
                // The first fragment is added without a back stack entry; each later one replaces
                // it with an entry, so back walks them in reverse.
                supportFragmentManager.beginTransaction().apply {
                    add(contentContainerId, fragment, rootTag)
                }.commit()
            } else {
                replaceFragment(fragment, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Show root fragment
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragments itself, so adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    private fun showInitialFragment() {
        val initialFragment = createInitialFragment() ?: return
        applyIntentArguments(initialFragment)
        val additionalFragments = getAdditionalFragments(initialFragment)
        if (additionalFragments.isEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                add(contentContainerId, initialFragment, rootTag)
                commit()
            }
        } else {
            // Example: extras [A, B] give A as root, then B on the stack, then the initial
            // fragment on top; two back pops return to A.
            addInitialFragments(additionalFragments)
            replaceFragment(initialFragment, true)
        }
    }

    protected open fun createInitialFragment(): Fragment? = null

    protected open fun getAdditionalFragments(targetFragment: Fragment): Array<out Fragment?> = arrayOf()

    /**
     * Applies bundle extras to the fragment arguments.
     *
     * @param fragment Fragment to apply extras to.
     */
    private fun applyIntentArguments(fragment: Fragment) {
        val args = fragment.arguments ?: Bundle()
        // Extras are put over existing arguments, so a key in both takes the extra's value:
        // {mode=1} with extras {mode=2} becomes {mode=2}.
        args.putAll(IntentUtil.getExtras(this.intent))
        fragment.arguments = args
    }

    override fun getSharedPreferences(name: String, mode: Int): SharedPreferences {
        // We use application context to get the SharedPreference, not the activity context.
        return applicationContext.getSharedPreferences(name, mode)
    }

    /**
     * Handle action bar icon click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar home button clicked
        return if (item.itemId == android.R.id.home && handleBackPress()) {
            // Reached when the fragment or the default handling consumed the press; a false
            // result, as for an empty back stack in the task root, falls through to super.
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the menu panel is still displayed.
        return true
    }

    override fun onBackPressed() {
        val currentFragment = currentFragment

        // Passes false here and true from the toolbar path, so the fragment can tell system back
        // from toolbar home.
        if (currentFragment is BaseFragment && currentFragment.onBackPressed(false)) {
            return
        }

        super.onBackPressed()
    }

    /**
     * Subclasses can override what toolbar home does after the current fragment declines it.
     */
    protected open fun handleDefaultBack(): Boolean = popBackStackOrFinish()

    /**
     * Replace current fragment with given one.
     *
     * @param fragment       New fragment.
     * @param addToBackStack Whether to add new fragment to backstack or not.
     * @return Added fragment.
     */
    fun replaceFragment(fragment: Fragment?, addToBackStack: Boolean): Fragment? {
        fragment ?: return null
        // commit can throw IllegalStateException, for example after the state is saved; the error
        // is logged and null is returned instead of the fragment.
        try {
            supportFragmentManager.beginTransaction().apply {
                if (addToBackStack) {
                    addToBackStack(null)
                }
                applyFadeTransition(this)
                // Every fragment shares rootTag, and replace takes out what the container held, so
                // currentFragment resolves to this new fragment.
                replace(contentContainerId, fragment, rootTag)
                commit()
            }
            return fragment
        } catch (e: Exception) {
            // it can cause an exception, just report it
            DebugLog.error("replaceFragment failed", e)
            return null
        }
    }

    private fun handleBackPress(): Boolean {
        val currentFragment = currentFragment
        if (currentFragment is BaseFragment && currentFragment.onBackPressed(true)) {
            return true
        }
        return handleDefaultBack()
    }

    private fun applyFadeTransition(transaction: FragmentTransaction) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }

    private fun popBackStackOrFinish(): Boolean {
        // With back stack entries, the current fragment is removed in its own transaction and then
        // the stack is popped; otherwise a non-root activity finishes and a task-root activity
        // returns false.
        return if (supportFragmentManager.backStackEntryCount > 0) {
            removeCurrentFragment()
            supportFragmentManager.popBackStack()
            true
        } else if (!isTaskRoot) {
            finish()
            true
        } else {
            false
        }
    }

    /**
     * Removes the current root [Fragment].
     */
    private fun removeCurrentFragment() {
        val currentFragment = currentFragment

        if (currentFragment != null) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction().apply {
                remove(currentFragment)
            }
            ft.commit()
        }
    }

    /**
     * Currently visible fragment created by [createInitialFragment].
     * Null if no fragment with the root tag is present.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag(rootTag)

    companion object {
        /**
         * Tag for root fragments.
         */
        private var rootTag = "eu.inmite.ROOT"
    }
}

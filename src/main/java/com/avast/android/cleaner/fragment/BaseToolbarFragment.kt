/*
 * Wires a fragment's toolbar in onViewCreated. First it attaches the toolbar to the activity, with
 * a scroll listener that raises the toolbar's elevation once content scrolls. Then it configures
 * the home and up buttons. Under a BaseActivity the toolbar becomes the support action bar, and
 * titles and buttons go through currentActionBar. Otherwise the toolbar is bound to the fragment's
 * NavController and titles are set on it directly.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.avast.android.cleaner.activity.BaseActivity
import com.avast.android.cleaner.ui.R

abstract class BaseToolbarFragment(
    @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId) {
    /**
     * Returned by getScrollContainer; subclasses override getScrollContainer to supply their
     * scrolling view. When it is null, no elevation listener is attached.
     */
    private var contentGroup: ViewGroup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupToolbar(), so the toolbar has been set as support action bar before the
        // action bar's buttons are configured.
        setupToolbar(getScrollContainer())
        setupToolbar()
    }

    open fun getScrollContainer(): ViewGroup? = contentGroup

    /**
     * Null before the view exists, or when the layout has no view with R.id.toolbar.
     */
    protected open fun getToolbar(): Toolbar? =
        view?.findViewById<Toolbar>(R.id.toolbar)

    protected fun setTitleRes(@StringRes titleResId: Int) {
        setTitle(getString(titleResId))
    }

    protected open fun setTitle(title: CharSequence) {
        val supportActionBar = requireActivity() as AppCompatActivity
        if (supportActionBar is BaseActivity) {
            supportActionBar.supportActionBar?.title = title
        } else {
            getToolbar()?.title = title
        }
    }

    protected open fun setupToolbar() {
        val supportActionBar = requireActivity() as AppCompatActivity
        if (supportActionBar is BaseActivity) {
            supportActionBar.supportActionBar?.let {
                // The up arrow follows shouldShowToolbar, while the home button is always enabled.
                it.setDisplayHomeAsUpEnabled(shouldShowToolbar())
                it.setDisplayShowHomeEnabled(true)
                it.setHomeButtonEnabled(true)
            }
        }
    }

    private fun updateToolbarElevation(
        scrollContainer: ViewGroup,
        toolbarFragment: BaseToolbarFragment,
        newElevation: Float
    ) {
        // canScrollVertically(-1) is false at the very top. So elevation is 0 at the top and
        // becomes toolbar_elevation after scrolling down by one pixel.
        if (!scrollContainer.canScrollVertically(-1)) {
            toolbarFragment.getToolbar()?.elevation = 0f
        } else {
            toolbarFragment.getToolbar()?.elevation = newElevation
        }
    }

    protected open fun setupToolbar(scrollContainer: ViewGroup?) {
        if (getToolbar() != null) {
            if (requireActivity() is BaseActivity) { // use support actionbar
                (requireActivity() as AppCompatActivity).setSupportActionBar(getToolbar())
            } else {
                // findNavController throws when the fragment is not in a navigation host.
                // runCatching turns that into null, and the toolbar is then left unbound.
                runCatching { findNavController() }.getOrNull()?.let {
                    getToolbar()!!.setupWithNavController(it)
                }
            }
            val toolBarElevation = resources.getDimension(R.dimen.toolbar_elevation)
            // Elevation is recalculated on every scroll change anywhere in this view tree, not
            // only in scrollContainer.
            scrollContainer?.viewTreeObserver?.addOnScrollChangedListener {
                updateToolbarElevation(scrollContainer, this, toolBarElevation)
            }
        }
    }

    /**
     * In this class, this only decides whether the up arrow is shown.
     */
    protected open fun shouldShowToolbar() = true
}

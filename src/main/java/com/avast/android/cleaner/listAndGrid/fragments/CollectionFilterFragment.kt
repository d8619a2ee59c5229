/*
 * Hosts a filter screen inside a tool layout by building a child fragment from the bundle carried
 * in its route argument. When the view is created, it reads the FilterConfig stored under
 * DEFAULT_FILTER and asks FilterEntryPoint for the matching fragment class. It then creates that
 * fragment and gives it the same bundle. If this fails, debug builds rethrow and other builds
 * navigate back. The home button pops back to the adviser screen when the bundle marks a visit
 * from tips.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.view.MenuItem
import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.AdviserRoute
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.ktextensions.getSerializableCompat
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class CollectionFilterFragment : BaseFragment(R.layout.activity_tool) {

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var navigator: Navigator

    /**
     * Resolved on first use. A missing route argument raises an error instead of giving null.
     */
    private val route: CollectionFilterDirectRoute by lazy {
        requireArguments().getParcelableCompat("route", CollectionFilterDirectRoute::class.java)
            ?: error("Route argument not found for: ${CollectionFilterDirectRoute::class.simpleName}")
    }

    /**
     * Returns the ARG_CAME_FROM_TIPS flag and, when it is true, pops the back stack to the adviser
     * route. A false result leaves the home press to the default handling.
     */
    private fun handleTipsBack(): Boolean {
        return route.bundle.getBoolean(
            "ARG_CAME_FROM_TIPS",
            false
        ).also { cameFromTips ->
            if (cameFromTips) {
                navigator.popBackStack(findNavController(), AdviserRoute::class, true)
            }
        }
    }

    private fun attachFilterFragment() {
        // Skips this step when a fragment already sits in the container, for example after
        // recreation, so the child is never added twice.
        if (childFragmentManager.findFragmentById(R.id.fl_container) == null) {
            val fragment = createFilterFragment()
            if (fragment == null) {
                navigateBack(this@CollectionFilterFragment)
                return
            }
            childFragmentManager.commit {
                add(
                    R.id.fl_container,
                    fragment,
                )
            }
        }
    }

    private fun createFilterFragment(): Fragment? {
        return try {
            val filter = route.bundle.getSerializableCompat(
                "DEFAULT_FILTER",
                FilterConfig::class.java
            ) ?: throw IllegalArgumentException("Missing FilterConfig in arguments")

            // The class must have a no-argument constructor. The whole route bundle, not just the
            // config, becomes its arguments.
            (FilterEntryPoint.getFragmentClass(filter).getDeclaredConstructor().newInstance() as Fragment).apply {
                arguments = this@CollectionFilterFragment.route.bundle
            }
        } catch (e: Exception) {
            DebugLog.error(
                "CollectionFilterFragment.createFragmentInstance() - ${e.message}"
            )

            // Debug builds rethrow the failure. Other builds return null, which makes
            // attachFilterFragment navigate back instead of adding a child.
            if (appInfo.isDebugBuild()) {
                throw e
            } else {
                null
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        // The when stops early, so handleTipsBack runs only for the home item and never pops the
        // stack for other menu items.
        item.itemId == android.R.id.home && handleTipsBack() -> true
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachFilterFragment()
    }
}

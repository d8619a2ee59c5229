/*
 * Test support: opens the installed-apps list at its route and waits until it shows [labels].
 */
package com.avast.android.cleaner.main

import com.avast.android.cleaner.R
import com.avast.android.cleaner.listAndGrid.fragments.AppsListFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterFragment
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint

internal fun openInstalledAppsList(vararg labels: String): AppsListFragment {
    grantAllFilesAccess()
    val (main, _) = openRoute(CollectionFilterRoute(FilterEntryPoint.INSTALLED_APPS))
    check(idleUntil { currentScreen(main) is CollectionFilterFragment && texts(main.window.decorView).containsAll(labels.toList()) }) {
        "the apps list shows ${texts(main.window.decorView)}"
    }
    return (currentScreen(main) as CollectionFilterFragment).childFragmentManager.findFragmentById(R.id.fl_container) as AppsListFragment
}

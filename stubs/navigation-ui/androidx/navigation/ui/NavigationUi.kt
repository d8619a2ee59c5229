/*
 * Stand-in for androidx.navigation:navigation-ui (not served here): the action bar or toolbar shows the
 * current destination's label, and an up arrow everywhere but on the graph's start destination.
 */
package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination

private fun NavDestination.isTopLevel(controller: NavController): Boolean =
    controller.graph.startDestinationId == id

fun AppCompatActivity.setupActionBarWithNavController(navController: NavController) {
    navController.addOnDestinationChangedListener { controller, destination, _ ->
        supportActionBar?.let { actionBar ->
            destination.label?.let { actionBar.title = it }
            actionBar.setDisplayHomeAsUpEnabled(!destination.isTopLevel(controller))
        }
    }
}

fun Toolbar.setupWithNavController(navController: NavController) {
    navController.addOnDestinationChangedListener { controller, destination, _ ->
        destination.label?.let { title = it }
        if (destination.isTopLevel(controller)) {
            navigationIcon = null
        }
    }
    setNavigationOnClickListener { navController.navigateUp() }
}

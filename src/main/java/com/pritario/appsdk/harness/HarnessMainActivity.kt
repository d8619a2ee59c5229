/*
 * Reorders features into the iteration order of the given ids, dropping unlisted features and
 * unknown ids; an empty id set returns the list unchanged.
 */
package com.pritario.appsdk.harness

import com.pritario.appsdk.Feature
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.MaterialToolbar
import com.pritario.appsdk.AppBar
import com.pritario.appsdk.HamburgerMenu
import com.pritario.appsdk.HamburgerMenuViewModel
import com.pritario.appsdk.HomeDialog
import com.pritario.appsdk.HomeDialogViewModel
import com.pritario.appsdk.getAppState
import com.pritario.appsdk.harness.databinding.ActivityMainHarnessBinding
import com.pritario.appsdk.inflateFeatureGraph
import com.pritario.appsdk.navigateWithIntentExtras
import com.pritario.appsdk.setupDecor
import com.pritario.appsdk.startDecorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * For unit test.
 */
internal fun List<Feature>.sortFeaturesByIds(featureIds: Set<String>): List<Feature> {
    if (featureIds.isEmpty()) {
        return this
    }
    val featureMap = associateBy(Feature::getFeatureId)
    return buildList {
        featureIds.forEach { id ->
            val feature = featureMap[id]
            if (feature != null) {
                add(feature)
            }
        }
    }
}

/*
 * Hosts a feature-driven navigation graph in an abstract activity. onCreate attaches a
 * NavHostFragment and rebuilds the graph from saved feature IDs through restoreFeatureState and
 * setGraph. It then wires the action bar, drawer listener and decor, and finally collects
 * mainViewModel.startDestinationFlow so that any change to the top-level feature list rebuilds the
 * graph. setGraph is the single path that replaces the graph, switches the drawer and decor job on
 * or off, and records topLevelFeatureIds, which the flow filter and onSaveInstanceState both read.
 * Subclasses supply the graph resource, the drawer feature IDs and the view model.
 */
/**
 * Fulfils AppBar, HamburgerMenu and HomeDialog by exposing activity-scoped view models and
 * canNavigateUp; subclasses provide mainViewModel, getNavGraphId and getNavDrawerFeatures.
 */
abstract class HarnessMainActivity :
    AppCompatActivity(),
    AppBar,
    HamburgerMenu,
    HomeDialog {
    /**
     * Assigned in onCreate before any drawer method reads it; an earlier access throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ActivityMainHarnessBinding
    /**
     * Resolved lazily, so the first access must come after setContentView.
     */
    protected val toolbar: MaterialToolbar by lazy { requireViewById(R.id.idToolbar) }

    override val hamburgerMenuViewModel: HamburgerMenuViewModel by viewModels()

    override val homeDialogViewModel: HomeDialogViewModel by viewModels()

    /**
     * The NavController of the NavHostFragment that hosts the navigation within the Main Activity.
     */
    protected val navController: NavController by lazy {
        (supportFragmentManager.findFragmentByTag("NavHostFragment") as NavHostFragment).navController
    }

    /**
     * The AppBarConfiguration for the Main Activity.
     * This lateinit var is initialized the first time the graph is set.
     */
    protected lateinit var appBarConfiguration: AppBarConfiguration

    protected val drawerLayout by lazy { requireViewById<DrawerLayout>(R.id.drawer_layout) }

    /**
     * Decor job from startDecorJob; null means none is running, which lets setGraph start at most
     * one and restart it after licensing cleared it.
     */
    private var featureJob: Job? = null

    /**
     * Feature IDs of the features in the current graph, in order.
     */
    private var topLevelFeatureIds: List<String> = emptyList()

    /**
     * Retrieves the ViewModel for the Main Activity. This ViewModel is responsible for managing
     * the state and data specific to the Main Activity of app SDK harness.
     *
     * @return The ViewModel for the Main Activity.
     */
    abstract val mainViewModel: HarnessMainActivityViewModel

    /**
     * Retrieves the resource ID of the navigation graph specific to the main app SDK harness.
     *
     * @return The resource ID of the navigation graph for the main harness.
     */
    abstract fun getNavGraphId(): Int

    /**
     * Retrieves the list of top-level features available in the main navigation drawer.
     *
     * @return A list of feature IDs representing the top-level features in the navigation drawer.
     */
    abstract fun getNavDrawerFeatures(): List<String>

    /**
     * Closes the navigation drawer if it is open, otherwise handles the back press as usual.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LH.logger.ʻ("$this.onCreate ${intent.toUri(0)}")
        savedInstanceState?.let { bundle ->
            bundle.keySet()?.forEach {
                LH.logger.ʻ("$this.onCreate $it=${bundle[it]}")
            }
        }

        // Inflate main layout and set view
        binding = ActivityMainHarnessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is the first access to toolbar, so it must follow setContentView.
        setSupportActionBar(toolbar)

        // Add a new NavHostFragment on the initial inflation, if not recreating from a prior state
        if (savedInstanceState == null) {
            // commitNow makes the fragment, and so navController, available before
            // restoreFeatureState calls setGraph; on recreation the fragment manager restores the
            // tagged fragment itself, so adding one here would create a duplicate.
            val navHostFragment = NavHostFragment()
            supportFragmentManager
                .beginTransaction()
                .setPrimaryNavigationFragment(navHostFragment)
                .add(R.id.nav_host_container, navHostFragment, "NavHostFragment")
                .commitNow()
        }

        // Must run before setupActionBarWithNavController because setGraph initializes
        // appBarConfiguration; it runs even with no saved state, so first launch gets an empty
        // feature list and the XML start destination.
        restoreFeatureState(savedInstanceState)

        setupActionBarWithNavController(navController, appBarConfiguration)

        addDestinationListener()

        setupDecor(this, navController, toolbar)

        // Started last so flow emissions only replace a graph that is already fully set up.
        observeStartDestination()
    }

    override fun onDestroy() {
        LH.logger.ʻ("$this.onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        LH.logger.ʻ("$this.onPause")
        super.onPause()
        drawerLayout.closeDrawer(GravityCompat.START) // so it's not open on next resume
    }

    override fun onResume() {
        LH.logger.ʻ("$this.onResume")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves every created feature ID plus the current top-level order, so restoreFeatureState
        // can rebuild the same graph after recreation.
        val createdFeatures =
            getAppState(this).createdFeatures.value.map { it.featureId }
        outState.putStringArrayList(CREATED_FEATURE_IDS_KEY, ArrayList(createdFeatures))
        outState.putStringArrayList(TOP_LEVEL_FEATURE_IDS_KEY, ArrayList(topLevelFeatureIds))
        outState.keySet()?.forEach {
            LH.logger.ʻ("$this.onSaveInstanceState $it=${outState[it]}")
        }
    }

    override fun onStart() {
        LH.logger.ʻ("$this.onStart")
        super.onStart()
    }

    override fun canNavigateUp(): Boolean {
        // From the navigation-ui library: at the graph's start destination this opens the drawer,
        // elsewhere it pops up one level.
        return navController.navigateUp(drawerLayout)
    }

    override fun onStop() {
        LH.logger.ʻ("$this.onStop")
        super.onStop()
    }

    /**
     * Restores the created features from the saved state and sets the graph from the saved
     * top-level features.
     */
    private fun restoreFeatureState(savedInstanceState: Bundle?) {
        // Null when there is no saved state or the key is absent; the top-level list falls back to
        // empty.
        val createdFeatureIds: List<String>? =
            savedInstanceState?.getStringArrayList(CREATED_FEATURE_IDS_KEY)
        val topLevelFeatureIds: List<String> =
            savedInstanceState?.getStringArrayList(TOP_LEVEL_FEATURE_IDS_KEY) ?: emptyList()
        LH.logger.ʻ("$this.setGraph: savedCreatedFeatureIds=$createdFeatureIds")
        LH.logger.ʻ("$this.setGraph: savedTopLevelFeatureIds=$topLevelFeatureIds")
        // Only a non-empty saved list restores created features; otherwise the app state is used
        // as it stands.
        if (!createdFeatureIds.isNullOrEmpty()) {
            getAppState(this).restoreCreatedFeatures(createdFeatureIds.toSet())
        }
        val createdFeatures = getAppState(this).createdFeatures.value
        // Keeps only created features that were top-level, in created order; for example, saved
        // IDs ["a","b"] with created features c, b, a give b, a, and c is dropped.
        val features = createdFeatures.filter { topLevelFeatureIds.contains(it.featureId) }
        // toSet keeps the list's iteration order, so the saved order reaches sortFeaturesByIds.
        val sorted = features.sortFeaturesByIds(topLevelFeatureIds.toSet())
        setGraph(sorted)
    }

    private fun setGraph(features: List<Feature>) {
        LH.logger.ʻ("$this.setGraph: features=$features")
        // The licensing feature is shown without the navigation drawer and decor
        if (features.firstOrNull()?.featureId == "licensing") {
            // Licensing runs with the drawer locked and the decor job cancelled; nulling the job
            // lets a later non-licensing graph start a new one.
            removeNavDrawer()
            featureJob?.cancel()
            featureJob = null
        } else {
            addNavDrawer()
            // Repeated setGraph calls reuse the running decor job instead of launching another.
            if (featureJob == null) {
                featureJob = startDecorJob(this, navController)
            }
        }
        val navInflater = navController.navInflater
        // A fresh inflation on every call keeps feature graphs from earlier calls out of the new
        // graph.
        val mainGraph = navInflater.inflate(getNavGraphId())

        // With no features, the inflated graph keeps its own start destination and no
        // start_destination_action is added.
        if (features.isNotEmpty()) {
            val featureGraphs = features.map { feature ->
                val featureGraph = inflateFeatureGraph(mainGraph, navController.navInflater, feature)
                val featureGraphIdentifier = Integer.toHexString(System.identityHashCode(featureGraph))
                LH.logger.ʻ("${feature.featureId} featureGraph=$featureGraph 0x$featureGraphIdentifier")
                featureGraph
            }
            // The first feature's graph becomes the start destination
            val graphId = featureGraphs[0]!!.id
            // The action pops up to and including the first feature graph before entering it, so
            // taking it leaves a single instance of that graph at the bottom of the back stack.
            mainGraph.putAction(
                com.pritario.appsdk.R.id.start_destination_action,
                NavAction(graphId, navOptions {
                    popUpTo(graphId) { inclusive = true }
                })
            )
            mainGraph.setStartDestination(graphId)
        }

        // Updated here so the startDestinationFlow filter and onSaveInstanceState see the new
        // list.
        topLevelFeatureIds = features.map { it.featureId }

        // setupActionBarWithNavController holds the first configuration, so later graphs edit its
        // top-level set in place, and only when it is a MutableSet; findStartDestination follows
        // nested start destinations down to a leaf, matching what AppBarConfiguration(mainGraph)
        // uses.
        if (!::appBarConfiguration.isInitialized) {
            appBarConfiguration = AppBarConfiguration(mainGraph, drawerLayout)
        } else {
            val topLevelDestinations: MutableSet<Int>? = appBarConfiguration.topLevelDestinations as? MutableSet<Int>
            topLevelDestinations?.let {
                it.clear()
                it.add(mainGraph.findStartDestination().id)
            }
        }

        // The newly built graph is passed on here instead of being assigned directly; the log that
        // follows reads the controller's resulting graph.
        navigateWithIntentExtras(this, navController, mainGraph)
        LH.logger.ʻ("$this.setGraph: graph=${navController.graph}")
    }

    private fun addDestinationListener() {
        // Any navigation, including a drawer item tap, closes the drawer.
        navController.addOnDestinationChangedListener { _, _, _ ->
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    private fun addNavDrawer() {
        // The tag check stops a second drawer fragment being stacked on repeated setGraph calls or
        // after recreation; commit is asynchronous, so the fragment appears on a later frame.
        if (supportFragmentManager.findFragmentByTag(NAV_DRAWER_FRAGMENT_TAG) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.nav_drawer_container,
                    NavDrawerFragment::class.java,
                    NavDrawerFragment.createArgs(ArrayList(getNavDrawerFeatures())),
                    NAV_DRAWER_FRAGMENT_TAG
                )
                .commit()
        }
        // Unlocked on every call so the drawer works again after a licensing graph locked it.
        binding.drawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun removeNavDrawer() {
        val fragment = supportFragmentManager.findFragmentByTag(NAV_DRAWER_FRAGMENT_TAG)
        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
        // LOCKED_CLOSED also blocks edge swipes from opening the drawer while licensing is shown.
        binding.drawerLayout.setDrawerLockMode(
            androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    private fun observeStartDestination() {
        // Only feature lists that differ from the current graph's trigger a new graph
        val startDestinationFlow = mainViewModel.startDestinationFlow.filter { features ->
            features.map { it.featureId } != topLevelFeatureIds
        }
        // repeatOnLifecycle cancels collection on stop and restarts it on start; the filter runs
        // per emission, so a list equal to the current graph's, such as ["a","b"] against
        // ["a","b"], is dropped, while ["b","a"] rebuilds because order differs.
        this.lifecycleScope.launch {
            this@HarnessMainActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                startDestinationFlow.collect { features ->
                    LH.logger.ʻ("${this@HarnessMainActivity}.startDestinationFlow: ${features.map { it.featureId }}")
                    setGraph(features)
                }
            }
        }
    }

    companion object {
        /**
         * Bundle keys written in onSaveInstanceState and read back in restoreFeatureState.
         */
        private const val CREATED_FEATURE_IDS_KEY = "createdFeatureIds"
        private const val TOP_LEVEL_FEATURE_IDS_KEY = "topLevelFeatureIds"
        /**
         * Tag that addNavDrawer and removeNavDrawer use to find the drawer fragment.
         */
        private const val NAV_DRAWER_FRAGMENT_TAG = "nav_drawer_fragment_tag"
    }
}

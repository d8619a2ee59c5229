/*
 * Shows the current security issues in a list where each row can be acted on or ignored, and
 * offers a menu action that restores ignored issues. When the view is created, the shared
 * SecurityToolProvider is configured from the route argument and the list is wired to the view
 * model's issues, which switch between the empty tips and the list. Every resume asks the view
 * model to refresh, and results come back through that observer. Resetting from the menu or
 * ignoring a row both invalidate the options menu, so onPrepareOptionsMenu re-reads the settings
 * to decide whether the reset item is shown. When the view is destroyed, showAll is cleared again
 * if the route had turned it on.
 */
package com.avast.android.cleaner.securityTool

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentSecurityIssuesBinding
import com.avast.android.cleaner.databinding.ItemSecurityIssueBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.SecurityIssueEvent
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class SecurityIssuesFragment : BaseToolbarFragment(R.layout.fragment_security_issues), TrackedFragment {

    private val binding by fragmentViewBinding(FragmentSecurityIssuesBinding::bind)

    override val trackingEnabled: Boolean = true

    override val trackedScreen: TrackedScreenList
        get() = TrackedScreenList.SECURITY_ISSUES

    /**
     * The factory comes from the app component looked up for this fragment's class, and the view
     * model is only created on first access.
     */
    private val viewModel: SecurityIssuesViewModel by viewModels {
        ComponentHolder.requireAppComponent(this::class).viewModelFactory
    }

    private val adapter = SecurityIssueAdapter()

    /**
     * Lazy, so the arguments are read on first use, and a missing "route" parcelable fails with
     * IllegalStateException at that point.
     */
    private val routeArg: SecurityIssuesRoute by kotlin.lazy {
        requireArguments().getParcelableCompat("route", SecurityIssuesRoute::class.java) ?: throw IllegalStateException("Route argument not found for: ${SecurityIssuesRoute::class.simpleName}")
    }

    @Inject
    lateinit var securityToolProvider: SecurityToolProvider
    @Inject
    lateinit var settings: AppSettingsService
    @Inject
    lateinit var trackingManager: TrackingManager

    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: android.view.MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.security_issues, menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        if (item.itemId == R.id.action_reset_issues) {
            viewModel.resetIssues()
            // Invalidating makes onPrepareOptionsMenu run again, so the reset item is checked
            // against the settings after the reset.
            requireActivity().invalidateOptionsMenu()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: android.view.Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.action_reset_issues)
        if (item != null) {
            // The item is visible and enabled together, and only while the settings report ignored
            // issues.
            val isNotEmpty = !settings.isSecurityToolIgnoredEmpty()
            item.isVisible = isNotEmpty
            item.isEnabled = isNotEmpty
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume updates the list after returning from another screen, and new
        // data arrives through the issues observer.
        viewModel.refreshIssues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated copied this flag into showAll, so showAll is cleared here only when this
        // screen turned it on.
        if (routeArg.showAllCardsForTesting) {
            securityToolProvider.showAll = false
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        securityToolProvider.showAll = routeArg.showAllCardsForTesting
        securityToolProvider.refreshEnabled = false
        setTitleRes(com.avast.android.cleaner.translations.R.string.security_issues_title)

        with(binding) {
            securityIssuesList.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Stable ids can only be changed before the adapter is attached
                if (!this@SecurityIssuesFragment.adapter.hasStableIds()) {
                    this@SecurityIssuesFragment.adapter.setHasStableIds(true)
                }
                adapter = this@SecurityIssuesFragment.adapter
                setLayoutAnimationListener(object : android.view.animation.Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: android.view.animation.Animation?) {
                    }

                    override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                        // The null check runs first because routeArg uses requireArguments, which
                        // throws when there are no arguments.
                        if (arguments != null && routeArg.hideAnnouncement) {
                            with(securityToolProvider) {
                                // This runs only after the list's layout animation ends, and only
                                // for routes with hideAnnouncement, enabling cross promo and then
                                // refreshing the provider's issues.
                                showCrossPromo = true
                                refreshSecurityIssues()
                            }
                        }
                    }

                    override fun onAnimationStart(animation: android.view.animation.Animation?) {
                    }
                })
            }
        }

        viewModel.getIssues().observe(viewLifecycleOwner) { securityIssues ->
            val isIssuesEmpty = securityIssues.isEmpty()
            binding.emptySecurityTips.isVisible = isIssuesEmpty
            binding.securityIssuesList.isVisible = isIssuesEmpty.not()
            // On an empty result the adapter keeps its old items but the list is hidden, and
            // onShown is not called.
            if (isIssuesEmpty) return@observe
            adapter.setItems(securityIssues)
            // onShown runs for every issue on each emission, so a refresh that re-delivers the
            // same issues calls it again.
            securityIssues.onEach { it.onShown() }
        }
    }

    override val isToolbarVisible: Boolean
        get() = true


    private inner class SecurityIssueAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
        private val items = mutableListOf<com.avast.android.cleaner.securityTool.SecurityIssue>()
        override fun getItemCount(): Int {
            return this.items.size
        }

        override fun getItemId(position: Int): Long {
            // Stable ids come from the issue type's ordinal, so each type is expected at most once
            // in items.
            return items[position].type.ordinal.toLong()
        }

        fun setItems(data: List<com.avast.android.cleaner.securityTool.SecurityIssue>) {
            items.clear()
            items.addAll(data)
            // Every row is rebound, and the stable ids let RecyclerView match existing views to
            // items by type.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            (viewHolder as SecurityIssueViewHolder).bind(items[position])
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val binding = ItemSecurityIssueBinding.inflate(LayoutInflater.from(context), parent, false)
            return SecurityIssueViewHolder(binding)
        }
    }

    inner class SecurityIssueViewHolder(private val binding: ItemSecurityIssueBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(item: com.avast.android.cleaner.securityTool.SecurityIssue) {
            binding.issueRow.setTitle(item.title)
            binding.issueRow.setSubtitle(item.description)

            with(binding.actionButton) {
                setPrimaryButtonText(item.summary)
                setPrimaryButtonOnClickListener {
                    // The issue's own action runs first, and then a Tapped event is tracked with
                    // the type's track id.
                    item.clickOnPrimaryButton()
                    trackingManager.trackEvent(SecurityIssueEvent.Tapped(item.type.trackId))
                }
                setSecondaryButtonText(item.header)
                setSecondaryButtonOnClickListener {
                    // Ignoring registers the issue with the provider, and the menu is invalidated
                    // so the reset item can appear.
                    item.register(securityToolProvider)
                    requireActivity().invalidateOptionsMenu()
                    trackingManager.trackEvent(SecurityIssueEvent.Ignored(item.type.trackId))
                }
            }
        }
    }
}

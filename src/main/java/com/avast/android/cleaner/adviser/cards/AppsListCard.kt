/*
 * Shows a feed card with a checkable list of apps from an AppsProvider, plus an action button that
 * hands the checked apps to an OnButtonClickedListener. bind attaches the view binding and then
 * calls setupView. setupView gives the adapter an empty list right away, fills that same list on a
 * background coroutine, and then, on the main thread, either removes the card or refreshes the
 * rows. The checked state lives only in selectedApps. The adapter reads it through a live
 * read-only view and reports toggles back through OnAppCheckChangedListener, which updates the
 * list and the button's enabled state.
 */
package com.avast.android.cleaner.adviser.cards

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.databinding.ItemFeedCardAppBinding
import com.avast.android.cleaner.databinding.TipAppsListCardBinding
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.ktextensions.setCompoundRowDescription
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.ui.ktextensions.findActivity
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.ui.view.list.CheckBoxRow
import com.avast.android.ui.view.list.CompoundRow
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AppsListCard(
    adviceClass: Class<*>,
    open val provider: AppsProvider? = null,
    private val buttonText: String? = null,
    private val alwaysEnabled: Boolean = false,
    private val buttonListener: OnButtonClickedListener? = null
) : AdviceCard(adviceClass) {

    /**
     * The only mutable record of checked apps. Rows add and remove entries as they toggle, and
     * onCardRemoved empties it. Because App equality uses packageName, lookups here match rows by
     * package.
     */
    private val selectedApps = mutableListOf<App>()
    protected lateinit var binding: TipAppsListCardBinding

    /**
     * A live unmodifiable view, not a copy, so the adapter and button listener always see the
     * current selection.
     */
    protected val readOnlySelectedApps: List<App>
        get() = Collections.unmodifiableList(selectedApps)

    override val cardType: Int
        get() = R.layout.tip_apps_list_card

    private fun createOnAppCheckChangedListener(rootView: View) =
        object : AppsListAdapter.OnAppCheckChangedListener {
            override fun onAppCheckChanged(app: App, isChecked: Boolean) {
                if (isChecked) {
                    selectedApps.add(app)
                } else {
                    selectedApps.remove(app)
                }
                updateEnabledState(rootView)
                val row = rootView.findViewById<CompoundRow>(R.id.checkbox_row)
                row.setCompoundRowDescription(app.appName)
            }
        }

    /**
     * A null provider gives false, so the card counts as active only when a provider exists and
     * says it is hideable.
     */
    override val isActive: Boolean
        get() = provider?.isHideable ?: false

    /**
     * binding is lateinit and is set here, so setupView and updateEnabledState must not run before
     * bind.
     */
    override fun bind(rootView: View, thumbnailLoaderService: ThumbnailLoaderService) {
        super.bind(rootView, thumbnailLoaderService)
        binding = TipAppsListCardBinding.bind(rootView)
        setupView()
    }

    protected open fun setupView() {
        // This list is handed to the adapter before the coroutine fills it, so the first layout
        // has zero rows until notifyDataSetChanged runs on the main thread.
        val apps = mutableListOf<App>()
        (findActivity(binding) as FragmentActivity).lifecycleScope.launch(Dispatchers.Default) {
            // If provider is null, apps stays empty and shouldHide returns true, so the card is
            // removed.
            val hideDeferred = async {
                val loadedApps = provider?.apps.orEmpty()
                loadedApps to shouldHide(loadedApps)
            }
            // Card removal and adapter refresh touch views, so they run on Main after the
            // background result is ready.
            withContext(Dispatchers.Main) {
                val (loadedApps, hide) = hideDeferred.await()
                apps.addAll(loadedApps)
                if (hide) {
                    removeCard()
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        with(binding.recyclerView) {
            adapter = AppsListAdapter(apps, readOnlySelectedApps, createOnAppCheckChangedListener(rootView))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }

        with(binding.headerView) {
            provider?.let {
                setTitle(it.title)
                setSubtitle(it.subtitle)
            }
            // The subtitle is shown even without a provider, keeping whatever text the header
            // already had.
            showSubtitle()
        }
        binding.thirdButton.apply {
            visibility = View.VISIBLE
            text = buttonText
            setAccessibilityDescription(ClickContentDescription.OpenList)
            setOnClickListener { onButtonClick() }
        }
        binding.footerLayout.visibility = View.GONE

        // At first nothing is selected, so the button starts disabled unless alwaysEnabled is set.
        updateEnabledState(binding.root)
    }

    protected open fun updateEnabledState(rootView: View) {
        binding.thirdButton.apply {
            // For example, with alwaysEnabled false and one app checked, the button is enabled;
            // unchecking that app disables it again.
            isEnabled = alwaysEnabled || selectedApps.isNotEmpty()
        }
    }

    // The card is hidden when none of the apps can be selected.
    private fun shouldHide(apps: List<App>): Boolean {
        // An empty list also yields true, because none is true when there are no elements.
        return apps.none { it.selectable }
    }

    /**
     * onCardTapped always runs first. The activity is looked up only when a listener exists, and
     * the listener receives the live selection view.
     */
    private fun onButtonClick() {
        onCardTapped()
        buttonListener?.let {
            val activity = findActivity(binding) as FragmentActivity
            it.onButtonClicked(readOnlySelectedApps, activity)
        }
    }

    override fun onCardRemoved() {
        selectedApps.clear()
    }

    /**
     * One row of the card. selectable controls whether checking is allowed, and showValue controls
     * whether appValue appears as the row label and in its description.
     */
    class App(
        private val packageName: String?,
        val appName: String,
        val appIcon: Drawable,
        val appValue: String,
        val appValueContentDescription: String = appValue,
        val iGroupItem: AppItem,
        val selectable: Boolean = true,
        val showValue: Boolean = true
    ) {
        /**
         * The providers' form: the description is the shown value, appUsageDetails (when given)
         * its spoken form, and a package that is not installed can't be checked. isBadged is kept
         * for the row.
         */
        constructor(
            packageName: String?,
            name: String,
            icon: Drawable,
            description: String,
            appItem: AppItem,
            isNotInstalledApp: Boolean = false,
            isBadged: Boolean = false,
            appUsageDetails: String? = null
        ) : this(
            packageName = packageName,
            appName = name,
            appIcon = icon,
            appValue = description,
            appValueContentDescription = appUsageDetails ?: description,
            iGroupItem = appItem,
            selectable = !isNotInstalledApp
        ) {
            this.isBadged = isBadged
        }

        var isBadged: Boolean = false
            private set

        /**
         * Identity is only packageName. Two Apps with the same package but different names or
         * icons are equal, and two Apps with null packages are also equal (hash 0).
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other == null || javaClass != other.javaClass -> false
                else -> packageName == (other as App).packageName
            }

        }

        override fun hashCode(): Int {
            return packageName?.hashCode() ?: 0
        }
    }

    /**
     * apps is read on a background dispatcher in setupView, while title and subtitle are read on
     * the caller's thread.
     */
    open interface AppsProvider {
        val apps: List<App>
        val title: String
        val subtitle: String

        val isHideable: Boolean
    }

    interface OnButtonClickedListener {
        fun onButtonClicked(apps: List<App>, activity: FragmentActivity)
    }

    private class AppsListAdapter(
        private val apps: List<App>,
        private val appsChecked: List<App>,
        private val listener: OnAppCheckChangedListener?
    ) : RecyclerView.Adapter<AppsListAdapter.AppViewHolder>() {

        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onBindViewHolder(itemHolder: AppViewHolder, position: Int) {
            val app = apps[position]

            val row = itemHolder.checkBoxRow
            row.setTitle(app.appName)
            row.setIconDrawable(app.appIcon)
            row.setLabel(if (app.showValue) app.appValue else null)

            // Clearing the listener first keeps the programmatic isChecked below from firing the
            // previous app's listener on a recycled row.
            row.setOnCheckedChangeListener(null)
            row.isChecked = appsChecked.contains(app)
            bindRow(row, app)
            // The new listener captures this position's app, so toggles are reported for the app
            // now shown.
            row.setOnCheckedChangeListener { view, isChecked ->
                onRowCheckChanged(app, row, this, view, isChecked)
            }

            // Unselectable apps are dimmed to 30% but still receive taps. onRowCheckChanged undoes
            // the check.
            row.alpha = if (app.selectable) 1f else 0.3f
        }

        private fun bindRow(row: CheckBoxRow, app: App) {
            // The checkbox itself is hidden from accessibility, so the row speaks once as "name,
            // value" (or just the name when the value is hidden).
            row.compoundButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            row.setCompoundRowDescription(app.appName)
            row.contentDescription =
                if (app.showValue) "${app.appName}, ${app.appValueContentDescription}" else app.appName
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AppViewHolder {
            val binding =
                ItemFeedCardAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val row = binding.checkboxRow

            // Layout tweaks are applied once per created holder, not on every bind, since recycled
            // rows keep them.
            adjustRowLayout(row)

            return AppViewHolder(binding)
        }

        private fun adjustRowLayout(row: CheckBoxRow) {
            // The icon's ConstraintLayout parent is widened to the card's dimension, and the
            // spacer's top margin is zeroed.
            val frame = row.findViewById<AppCompatImageView>(com.avast.android.ui.R.id.row_icon)
                .parent as ConstraintLayout
            val frameLayoutParams = frame.layoutParams as ViewGroup.MarginLayoutParams
            frameLayoutParams.width =
                row.resources.getDimensionPixelSize(R.dimen.feed_card_app_icon_frame_width)
            frame.layoutParams = frameLayoutParams

            val space = row.findViewById<View>(com.avast.android.ui.R.id.row_spacer)
            val spaceLayoutParams = space.layoutParams as ViewGroup.MarginLayoutParams
            spaceLayoutParams.topMargin = 0
            space.layoutParams = spaceLayoutParams
        }

        class AppViewHolder(binding: ItemFeedCardAppBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val checkBoxRow: CheckBoxRow = binding.checkboxRow
        }

        interface OnAppCheckChangedListener {
            fun onAppCheckChanged(app: App, isChecked: Boolean)
        }

        companion object {

            private fun onRowCheckChanged(
                app: App,
                row: CheckBoxRow,
                adapter: AppsListAdapter,
                compoundRow: CompoundRow,
                isChecked: Boolean
            ) {
                // An unselectable app shows a toast and is unchecked without notifying the card,
                // so selectedApps never gains an unselectable app.
                if (!app.selectable) {
                    Toast.makeText(
                        ProjectApp.instance,
                        com.avast.android.cleaner.translations.R.string.app_not_selectable_toast,
                        Toast.LENGTH_LONG
                    ).show()
                    row.isChecked = false
                    return
                }
                // With no listener, toggles are silently dropped and the card's selection stays
                // unchanged.
                adapter.listener?.onAppCheckChanged(app, isChecked)
            }
        }
    }
}

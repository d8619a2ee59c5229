/*
 * Builds the main settings screen. Rows for quick clean, analysis, notifications, real time,
 * cloud, privacy and the log report all share one click handler that picks a destination by view
 * id. The language row, and on internal builds the theme row, open popup menus at the touch point
 * instead. Language choices go to the view model, whose install state drives the progress display
 * and failure toasts. Theme choices are applied through ThemeUtil and the dashboard is reopened.
 */
package com.avast.android.cleaner.fragment.settings

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.databinding.FragmentDashboardSettingsBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.AnalysisSettingsRoute
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.fragment.feedback.PersonalPrivacyRoute
import com.avast.android.cleaner.fragment.viewmodel.DashboardSettingsViewModel
import com.avast.android.cleaner.fragment.viewmodel.LanguageInstallState
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityClickAction
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.ktextensions.setOnToolbarEventListener
import com.avast.android.cleaner.ktextensions.showToast
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.notifications.realTime.RealTimeNotificationSettingsRoute
import com.avast.android.cleaner.notifications.settings.ScheduledNotificationSettingsRoute
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsRoute
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.themes.ThemePackage
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.util.LanguageUtil
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleaner.util.ThemeUtil
import com.avast.android.cleaner.view.popupMenu.PopupMenu
import com.avast.android.feedback.FeedbackSupport
import com.avast.android.ui.view.list.ActionRow
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.util.Locale
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected
import kotlin.LazyThreadSafetyMode

@FragmentDestination
@Injected
class DashboardSettingsFragment : BaseToolbarFragment(R.layout.fragment_dashboard_settings), View.OnClickListener, TrackedFragment {

    companion object {
        private const val VISIBILITY_GONE = View.GONE
    }

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    @Suppress("SpellCheckingInspection")
    lateinit var networkUtil: NetworkUtil

    private val hasToolbarBackButton = true
    private val isNavigationEnabled: Boolean = true
    private val binding by fragmentViewBinding(FragmentDashboardSettingsBinding::bind)
    override val trackedScreen: TrackedScreenList = TrackedScreenList.SETTINGS_MAIN

    // view model created through the factory of the injected component
    private val viewModel: DashboardSettingsViewModel by run {
        // The owner is the fragment itself, wrapped in a Lazy so the store and extras producers
        // reach it only when the view model is first read.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // The store is the fragment's own, so the model outlives view recreation. Extras come from
        // the fragment's default creation extras when it provides them, otherwise
        // CreationExtras.Empty.
        createViewModelLazy(
            DashboardSettingsViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory },
        )
    }

    override fun getScrollContainer(): ViewGroup = binding.scrollContainer

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Runs first so the base class has handled the view before the title is set and the rows
        // are wired.
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        setTitleRes(TranslationsR.string.settings_title)
        setupThemesItem()
        bindSettingsItems()
        observeLanguageInstallState()
    }

    private fun setupThemesItem() {
        // The theme row is shown and wired only on internal builds. Otherwise it is left as the
        // layout defines it.
        if (Flavor.isInternal) {
            binding.settingsThemesItem.isVisible = true
            binding.settingsThemesItem.setSubtitle(
                settings.getSelectedThemePackage().nameResId
            )
            // Opens the menu on ACTION_UP at the finger's coordinates. Returning false lets the
            // row still process the same touch normally.
            binding.settingsThemesItem.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    showThemePopupMenu(
                        event.x,
                        event.y,
                    )
                }
                return@setOnTouchListener false
            }
            // Accessibility activation has no touch point, so the popup falls back to the default
            // offset of 0,0 from the anchor.
            binding.settingsThemesItem.setAccessibilityClickAction {
                showThemePopupMenu()
            }
        }
    }

    private fun observeLanguageInstallState() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and
        // resubscribes when it is recreated.
        viewModel.installState.observe(viewLifecycleOwner) { state ->
            when (state) {
                LanguageInstallState.INSTALLING -> {
                    showLanguageInstalling()
                }
                LanguageInstallState.INSTALLED -> {
                    hideLanguageProgress()
                }
                // A failure both ends the progress display and shows a toast explaining it.
                LanguageInstallState.FAILED -> {
                    hideLanguageProgress()
                    showConnectionToast()
                }
            }
        }
    }

    private fun bindSettingsItems() {
        bindRowClickListener(binding.settingsQuickCleanItem)
        bindRowClickListener(binding.settingsAnalysisPreferencesItem)
        bindRowClickListener(binding.settingsNotificationsItem)
        bindRowClickListener(binding.settingsRealTimeItem)
        bindRowClickListener(binding.settingsCloudServicesItem)
        bindRowClickListener(binding.settingsSendLogReport)
        // The log report row is hidden unless a trial is active.
        if (!premiumService.isTrialActive()) {
            binding.settingsSendLogReport.visibility = VISIBILITY_GONE
        }

        // reveal the log report row once the toolbar reports a count of 5
        getToolbar()?.setOnToolbarEventListener { eventCount ->
            if (eventCount == 5) {
                // Only a count of exactly 5 reveals the row. Later counts do not hide it again.
                binding.settingsSendLogReport.visibility = View.VISIBLE
            }
        }

        bindRowClickListener(binding.settingsPersonalPrivacyItem)
        setupPrivacyRow(binding)
    }

    private fun showConnectionToast() {
        // Without a connection the toast names that cause, otherwise it shows a generic install
        // failure.
        val errorMessage = if (!networkUtil.isConnected()) {
            TranslationsR.string.language_install_no_connection
        } else {
            TranslationsR.string.language_install_failed
        }
        requireContext().showToast(getString(errorMessage))
    }

    // The language download shows the fragment's progress overlay until it ends either way.
    private fun showLanguageInstalling() {
        showProgress()
    }

    private fun hideLanguageProgress() {
        hideProgress()
    }

    private fun bindRowClickListener(row: ActionRow) {
        // Every row shares the fragment as its listener, so onClick must tell rows apart by view
        // id.
        row.setOnClickListener(this)
        row.setAccessibilityDescription(ClickContentDescription.Open)
    }

    private fun setupPrivacyRow(binding: FragmentDashboardSettingsBinding) {
        // Gives the language row the same touch-point popup and accessibility action pattern as
        // the theme row.
        binding.settingsLanguageItem.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showLanguagePopupMenu(
                    event.x,
                    event.y,
                )
            }
            return@setOnTouchListener false
        }
        binding.settingsLanguageItem.setAccessibilityClickAction {
            showLanguagePopupMenu()
        }
    }

    private fun showLanguagePopupMenu(
        x: Float = 0f,
        y: Float = 0f,
    ) {
        // Runs in the view lifecycle's coroutine scope, so the work is cancelled if the view is
        // destroyed before the menu is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            val languagesList = LanguageUtil.getLanguages(resources)

            val mPopup =
                PopupMenu(
                    requireContext(),
                    languagesList.map { it.displayName },
                    -1,
                )
            mPopup.setOnMenuOptionChangedListener { menu, pos ->
                val selectedLanguage = languagesList[pos].languageTag
                val currentLanguage = Locale.getDefault().toLanguageTag()

                DebugLog.d("DashboardSettingsFragment.onMenuOptionChanged() - changing $currentLanguage to $selectedLanguage")

                // Both values are language tags. Picking the current language does nothing and
                // leaves the menu open. Otherwise the menu is dismissed only when the view model
                // invokes the callback.
                if (selectedLanguage != currentLanguage) {
                    viewModel.changeLanguage(selectedLanguage) {
                        menu.dismiss()
                    }
                }
            }
            mPopup.showAtAnchor(binding.settingsLanguageItem, x, y)
        }
    }

    private fun showThemePopupMenu(
        x: Float = 0f,
        y: Float = 0f,
    ) {
        val themeList = ThemeUtil.getAvailableThemes()
        // Menu positions follow the order of themeList.
        val items = themeList.map { getString(it.nameResId) }
        val mPopup =
            PopupMenu(
                requireContext(),
                items,
                -1,
            )
        mPopup.setOnMenuOptionChangedListener { menu, pos ->
            onThemeMenuItemSelected(
                menu = menu,
                pos = pos,
            )
        }
        mPopup.showAtAnchor(binding.settingsThemesItem, x, y)
    }

    private fun onThemeMenuItemSelected(menu: PopupMenu, pos: Int) {
        // The position is compared with the stored theme's ordinal. A match means no change, but
        // the menu is dismissed either way.
        if (pos != settings.getSelectedThemePackage().ordinal) {
            applyThemeSelection(pos)
        }
        menu.dismiss()
    }

    private fun applyThemeSelection(pos: Int) {
        // Positions 0, 1 and 2 map to LIGHT, DARK and SYSTEM. Any other position applies nothing.
        when (pos) {
            0 -> applyTheme(ThemePackage.LIGHT)
            1 -> applyTheme(ThemePackage.DARK)
            2 -> applyTheme(ThemePackage.SYSTEM)
        }
    }

    private fun applyTheme(tp: ThemePackage) {
        ThemeUtil.applyTheme(tp)

        // After the theme is applied, the dashboard is opened with a fresh intent built from the
        // current activity.
        startActivity(MainActivityNavigator.createDashboardIntent(requireActivity()))
    }

    override fun onClick(view: View) {
        // The log report row opens the feedback screen instead of navigating to a route.
        if (view.id == R.id.settings_send_log_report) {
            FeedbackSupport.startReportActivity(requireActivity())
        } else {
            val navigationRoute: Route? = when (view.id) {
                R.id.settings_quick_clean_item -> QuickCleanSettingsRoute
                R.id.settings_analysis_preferences_item -> AnalysisSettingsRoute
                R.id.settings_notifications_item -> ScheduledNotificationSettingsRoute
                R.id.settings_real_time_item -> RealTimeNotificationSettingsRoute
                // CloudSettingsRoute is built anew on each click, while the other destinations are
                // referenced as they are.
                R.id.settings_cloud_services_item -> CloudSettingsRoute()
                R.id.settings_personal_privacy_item -> PersonalPrivacyRoute
                else -> {
                    // An unrecognised id is only logged. The null route then skips navigation
                    // entirely.
                    DebugLog.i("Settings id ${view.id} not recognized")
                    null
                }
            }

            navigationRoute?.let { route ->
                navigator.navigate(
                    findNavController(),
                    route,
                )
            }
        }
    }
}

/*
 * Shows a theme picker: a grid of theme groups, three cards that switch between the dark, light
 * and system variants, a live preview, and a primary button that applies the chosen package and
 * opens the dashboard. A pro package that is still locked can be unlocked by watching a Google
 * Mobile Ads rewarded video. The ad is preloaded on resume and when connectivity returns, and
 * confirming the offer shows a progress overlay. Three delayed main-thread tasks then drive the
 * flow: a show attempt, a check that force-reloads if the video never opened, and a timeout that
 * offers an automatic unlock instead. The overlay's visibility is the state all of them check, and
 * stopRewardedVideoUnlocking ends the flow by hiding it.
 */
package com.avast.android.cleaner.fragment.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.avast.android.cleaner.R
import com.avast.android.cleaner.busEvents.ConnectivityOnlineEvent
import com.avast.android.cleaner.databinding.FragmentThemesBinding
import com.avast.android.cleaner.databinding.PartDownloadVideoProgressBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.detail.GridSpacingItemDecoration
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.themes.SuperThemesAdapter
import com.avast.android.cleaner.themes.ThemePackage
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleaner.util.ThemeUtil
import com.avast.android.cleaner.util.ThemeUtil.ThemeType
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.dialogs.RichDialog
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives theme clicks from the adapter and positive-button clicks from its own dialogs; the
 * request id tells which dialog answered.
 */
@FragmentDestination
@Injected
class ThemesSettingsFragment : BaseToolbarFragment(R.layout.fragmentThemes),
    TrackedFragment,
    SuperThemesAdapter.IThemesClickListener,
    IPositiveButtonDialogListener {

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var settings: AppSettingsService

    /**
     * Created in onViewCreated; migrationUnlockSuperTheme and unlockTheme notify it only while the
     * fragment is added.
     */
    private lateinit var superThemesAdapter: SuperThemesAdapter
    private var rewardedAd: RewardedAd? = null

    /**
     * True from the start of RewardedAd.load until either load callback runs, so a second
     * non-forced load is refused meanwhile.
     */
    @Volatile
    private var adLoading = false

    /**
     * Set when the ad reports it went full screen; both the video-ad watchdog and the timeout
     * watchdog read false as "the video never started".
     */
    @Volatile
    private var videoOpened = false

    /**
     * Marks that a show was requested; if the ad arrives later, onAdLoaded uses it to show
     * straight away. It is cleared when an attempt is scheduled or stopped.
     */
    @Volatile
    private var rewardedVideoShowing = false
    private val toolbarEnabled = true
    private val navigationEnabled = true
    private val trackedScreenList: TrackedScreenList = TrackedScreenList.SETTINGS_THEMES
    /**
     * Label of the last load failure, produced by mapAdErrorCode and reset to null before each
     * load.
     */
    private var rewardedAdErrorReason: String? = null
    private val viewBinding by fragmentViewBinding(FragmentThemesBinding::bind)
    private val progressBinding by fragmentViewBinding(PartDownloadVideoProgressBinding::bind)
    /**
     * One entry per group of light, dark and system variants, built in onViewCreated; unlockTheme
     * searches it for the group of the chosen package.
     */
    private val superThemes = ArrayList<SuperTheme>()

    /**
     * Kept in saved instance state, so after recreation onViewCreated can restore the pending
     * selection and the unlock dialog.
     */
    var themePackageForChange: ThemePackage? by instanceStateDelegateOf<ThemePackage?>(null)

    /**
     * One slot per watchdog kind, indexed by the WATCHDOG_IDX constants. Keeping the posted
     * Runnable lets a repost remove the earlier one, so each kind has at most one pending run.
     */
    private val watchdogTasks = arrayOfNulls<Runnable>(3)
    /**
     * All watchdogs run on the main thread, so they can read and change views directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Loads when forced, or when no ad is loaded and none is loading. In both cases it loads only
     * while some pro theme is still locked and no trial is active. Synchronized so two callers
     * cannot both pass the check. Example: onResume with an ad already loaded does nothing, while
     * the video-ad watchdog passes force true and reloads anyway.
     */
    @Synchronized
    private fun loadRewardedVideoIfNeeded(force: Boolean) {
        val alreadyLoaded: Boolean = rewardedAd != null
        DebugLog.debug(
            "ThemesSettingsFragment.loadRewardedVideoIfNeeded() - force: $force" +
                ", already loaded: $alreadyLoaded, loading: $adLoading"
        )
        if ((force || (!alreadyLoaded && !adLoading))
            && hasLockedProTheme()
            && !premiumService.isTrialActive()
        ) {
            val unitRes: Int = R.string.rewardedAdUnitId
            val unitId: String = getString(unitRes)
            rewardedAdErrorReason = null
            // The flag goes up before the request, so a call arriving during loading sees it and
            // starts nothing.
            adLoading = true
            RewardedAd.load(
                requireActivity(),
                unitId,
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                        adLoading = false
                        DebugLog.debug("ThemesSettingsFragment.onAdLoaded()")
                        // If a show was requested while we were loading, show now
                        if (rewardedVideoShowing) {
                            rewardedAd?.show(requireActivity()) {
                                onRewarded(it)
                            }
                        }
                        // The full-screen callback is attached after any immediate show above. Its
                        // dismiss handler hides the overlay and cancels the watchdogs whether or
                        // not a reward was earned.
                        rewardedAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                    DebugLog.debug("ThemesSettingsFragment.onAdFailedToShowFullScreenContent()")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    DebugLog.debug("ThemesSettingsFragment.onRewardedVideoAdOpened()")
                                    // Once this is true, the watchdogs stop treating the attempt
                                    // as stalled.
                                    videoOpened = true
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    DebugLog.debug("ThemesSettingsFragment.onRewardedVideoAdClosed()")
                                    rewardedAd = null
                                    stopRewardedVideoUnlocking()
                                }

                                override fun onAdImpression() {
                                    DebugLog.debug("ThemesSettingsFragment.onAdImpression()")
                                }
                            }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        rewardedAd = null
                        adLoading = false
                        // Codes outside 0 to 3 leave the reason null.
                        rewardedAdErrorReason = mapAdErrorCode(error.code)
                        DebugLog.debug(
                            "ThemesSettingsFragment.onAdFailedToLoad() - reason: $rewardedAdErrorReason"
                        )
                    }
                }
            )
            DebugLog.debug("ThemesSettingsFragment.loadRewardedVideoIfNeeded() - loading started")
        }
    }

    // OnUserEarnedRewardListener
    private fun onRewarded(rewardItem: RewardItem) {
        // The attempt is stopped first, cancelling the timeout so it cannot also offer the
        // automatic unlock. Then the whole group of themePackageForChange is unlocked.
        DebugLog.debug("ThemesSettingsFragment.onRewarded()")
        stopRewardedVideoUnlocking()
        unlockTheme()
    }

    /**
     * The return inside the inline forEach leaves the whole function at the first available pro
     * theme that is still locked.
     */
    private fun hasLockedProTheme(): Boolean {
        ThemeUtil.getAvailableThemes().forEach { theme ->
            if (theme.isPro && !settings.isThemeUnlocked(theme)) {
                return true
            }
        }
        return false
    }

    /**
     * Lines existing data up with group unlocking: if exactly one of a group's light and dark
     * variants is unlocked, the other is unlocked too, and the system variant is left as it is.
     * Example: light unlocked and dark locked unlocks dark, while both locked changes nothing.
     */
    private fun migrationUnlockSuperTheme() {
        DebugLog.debug("ThemesSettingsFragment.migrationUnlockSuperTheme()")
        superThemes.forEach { superTheme ->
            if (settings.isThemeUnlocked(superTheme.themeLight) && !settings.isThemeUnlocked(superTheme.themeDark)) {
                DebugLog.debug("ThemesSettingsFragment unlock theme " + superTheme.themeDark.id)
                settings.unlockTheme(superTheme.themeDark)
            }
            if (!settings.isThemeUnlocked(superTheme.themeLight) && settings.isThemeUnlocked(superTheme.themeDark)) {
                DebugLog.debug("ThemesSettingsFragment unlock theme " + superTheme.themeLight.id)
                settings.unlockTheme(superTheme.themeLight)
            }
        }
        if (isAdded) {
            superThemesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps dark to firstCard, light to secondCard and system to thirdCard. It passes false to
     * setThemeType, whereas the card clicks pass true.
     */
    private fun updateSelectedTheme(themePackage: ThemePackage) {
        val card: CardView = when(themePackage.type) {
            ThemeType.LIGHT -> viewBinding.secondCard
            ThemeType.DARK -> viewBinding.firstCard
            ThemeType.SYSTEM -> viewBinding.thirdCard
        }
        applyCardForeground(card)
        superThemesAdapter.setThemeType(themePackage.type, false)
        viewBinding.themePreview.setThemePackage(themePackage)

        // The apply button is enabled only when the selection differs from the theme in use.
        viewBinding.anchoredButton.setPrimaryButtonEnabled(themePackage != settings.selectedThemePackage)
    }

    /**
     * The click is remembered even for a locked package, so a later unlock or a restore knows
     * which group to act on. A locked pro package leaves the selection as it is: online users get
     * the video offer and offline users the pro dialog.
     */
    override fun onThemeClick(themePackage: ThemePackage) {
        themePackageForChange = themePackage
        if (themePackage.isPro && !premiumService.isTrialActive()
            && !settings.isThemeUnlocked(themePackage)) {
            if (networkUtil.isOnline()) {
                showRewardedVideoUnlockDialog()
            } else {
                showProThemeDialog()
            }
        } else {
            updateSelectedTheme(themePackage)
            superThemesAdapter.setSelectedPackage(themePackage)
        }
    }

    /**
     * Shown after a video timeout. Its positive button arrives with
     * REQUEST_ID_ADD_THEME_AUTOMATICALLY and leads straight to unlockTheme.
     */
    private fun showAutomaticUnlockDialog() {
        DebugLog.debug("ThemesSettingsFragment.showAutomaticUnlockDialog()")
        InAppDialog.builder(requireContext(), parentFragmentManager)
            .setTargetFragment(this, REQUEST_ID_ADD_THEME_AUTOMATICALLY)
            .setTitle(com.avast.android.cleaner.translations.R.string.automaticUnlockDialogTitle)
            .setMessage(com.avast.android.cleaner.translations.R.string.automaticUnlockDialogMessage)
            .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.automaticUnlockDialogButton)
            .showAllowingStateLoss()
    }

    private fun showProThemeDialog() {
        InAppDialog.builder(requireContext(), parentFragmentManager)
            .setTitle(com.avast.android.cleaner.translations.R.string.proThemeDialogTitle)
            .setMessage(com.avast.android.cleaner.translations.R.string.proThemeDialogMessage)
            .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.proThemeDialogButton)
            .showAllowingStateLoss()
    }

    /**
     * The tag lets onViewCreated find this dialog after recreation and replace it.
     */
    private fun showRewardedVideoUnlockDialog() {
        InAppDialog.builder(requireContext(), parentFragmentManager)
            .setTargetFragment(this, REQUEST_ID_VIDEO_UNLOCK)
            .setTitle(com.avast.android.cleaner.translations.R.string.videoUnlockDialogTitle)
            .setMessage(com.avast.android.cleaner.translations.R.string.videoUnlockDialogMessage)
            .setPositiveButtonText(com.avast.android.cleaner.translations.R.string.videoUnlockDialogButton)
            .setTag(VIDEO_UNLOCK_DIALOG_TAG)
            .showAllowingStateLoss()
    }

    private fun startTimeoutWatchdog() {
        postWatchdog(
            task = { runTimeoutWatchdog() },
            timeoutMs = VIDEO_TIMEOUT_WATCHDOG_MS,
            index = WATCHDOG_IDX_TIMEOUT,
        )
    }

    /**
     * Runs after the video dialog is confirmed. Measured from the tap, the show attempt runs at
     * 1000 ms, the video check at about 2000 ms and the timeout at 6000 ms. Each task returns
     * early once the overlay made visible here has been hidden.
     */
    private fun startUnlockingByRewardedVideo() {
        DebugLog.debug("ThemesSettingsFragment.startUnlockingByRewardedVideo() - loaded: ${rewardedAd != null}")
        resetAndScheduleVideoShow()
        startTimeoutWatchdog()
        progressBinding.progressLayout.visibility = View.VISIBLE
    }

    private fun resetAndScheduleVideoShow() {
        // Both flags are cleared, so a new attempt starts as neither requested nor opened and
        // values left from an earlier attempt cannot satisfy the watchdogs.
        rewardedVideoShowing = false
        videoOpened = false
        postWatchdog(
            task = { showRewardedAd() },
            timeoutMs = VIDEO_SHOW_DELAY_MS,
            index = WATCHDOG_IDX_SHOW,
        )
    }
    /**
     * If the overlay is still up at 6000 ms and the video never opened, the automatic unlock is
     * offered and the attempt ends.
     */
    private fun runTimeoutWatchdog() {
        if (isVideoProgressVisible() && !videoOpened) {
            DebugLog.debug("RewardedVideoFragment.startTimeoutWatchdog() - video loading timeout")
            showAutomaticUnlockDialog()
            stopRewardedVideoUnlocking()
        }
    }

    private fun postWatchdog(task: Runnable, timeoutMs: Long, index: Int) {
        // Any pending task in the same slot is removed before the new one is stored and posted.
        watchdogTasks[index]?.let { mainHandler.removeCallbacks(it) }
        watchdogTasks[index] = task
        mainHandler.postDelayed(task, timeoutMs)
    }

    /**
     * Does nothing if the overlay was already closed, for example by back press. With no ad loaded
     * the flag still goes up, so onAdLoaded can show the ad later, and the watchdog starts either
     * way.
     */
    private fun showRewardedAd() {
        if (!isVideoProgressVisible()) {
            return
        }

        rewardedVideoShowing = true
        rewardedAd?.let {
            it.show(requireActivity()) {
                onRewarded(it)
            }
        }
        startVideoAdWatchdog()
    }

    private fun startVideoAdWatchdog() {
        postWatchdog(
            task = { runVideoAdWatchdog() },
            timeoutMs = VIDEO_AD_WATCHDOG_MS,
            index = WATCHDOG_IDX_VIDEO_AD,
        )
    }

    /**
     * One second after the show attempt, a video that has not opened triggers a forced reload,
     * even while a load is running. When that reload finishes, onAdLoaded shows the ad because
     * rewardedVideoShowing is still true.
     */
    private fun runVideoAdWatchdog() {
        if (!isVideoProgressVisible()) {
            return
        }

        if (!videoOpened) {
            DebugLog.debug("ThemesSettingsFragment.startVideoAdWatchdog() - video was not opened successfully, reloading")
            loadRewardedVideoIfNeeded(true)
        } else {
            DebugLog.debug("ThemesSettingsFragment.startVideoAdWatchdog() - video was opened successfully")
        }
    }

    /**
     * The overlay's visibility is the shared "attempt in progress" flag. The isAdded check comes
     * first, so the binding is read only while the fragment is added.
     */
    private fun isVideoProgressVisible(): Boolean =
        isAdded && progressBinding.progressLayout.visibility == View.VISIBLE

    /**
     * Delivered on the main thread. A non-forced load means regained connectivity loads only when
     * no ad is loaded or loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectivityOnline(event: ConnectivityOnlineEvent) {
        loadRewardedVideoIfNeeded(false)
    }

    /**
     * Preloads the ad so it may already be ready when the user confirms the dialog.
     */
    override fun onResume() {
        loadRewardedVideoIfNeeded(false)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(com.avast.android.cleaner.translations.R.string.settingsThemesTitle)
        // The overlay always starts hidden, so after recreation any watchdog still pending returns
        // early.
        progressBinding.progressLayout.visibility = View.GONE
        val lightThemes = ThemePackage.entries.filter { it.type == ThemeType.LIGHT }
        val darkThemes = ThemePackage.entries.filter { it.type == ThemeType.DARK }
        val systemThemes = ThemePackage.entries.filter { it.type == ThemeType.SYSTEM }

        // Groups packages by position within each type: the i-th light, dark and system entries
        // form one group. The dark and system lists need at least as many entries as the light
        // list.
        superThemes.clear()
        for (i in lightThemes.indices) {
            superThemes.add(SuperTheme(lightThemes[i], darkThemes[i], systemThemes[i]))
        }

        superThemesAdapter = SuperThemesAdapter(requireContext(), superThemes).apply {
            setClickListener(this@ThemesSettingsFragment)
        }

        viewBinding.recyclerView.apply{
            adapter = superThemesAdapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(spacing = this.resources.getDimensionPixelSize(R.dimen.gridSpacing)))
        }

        // Placed after the adapter is created because it notifies the adapter.
        migrationUnlockSuperTheme()
        viewBinding.firstCard.apply {
            setOnClickListener { onDarkThemeClicked() }
            setAccessibilityDescription(ClickContentDescription.SelectItem())
            contentDescription = resources.getString(
                com.avast.android.cleaner.translations.R.string.selectItemContentDescription,
                resources.getString(com.avast.android.cleaner.translations.R.string.themeTypeDark)
            )
        }
        viewBinding.secondCard.apply {
            setOnClickListener { onLightThemeClicked() }
            setAccessibilityDescription(ClickContentDescription.SelectItem())
            contentDescription = resources.getString(
                com.avast.android.cleaner.translations.R.string.selectItemContentDescription,
                resources.getString(com.avast.android.cleaner.translations.R.string.themeTypeLight)
            )
        }

        // The third card keeps its layout visibility unless an available theme is of the system
        // type.
        val isSystemAvailable = ThemeUtil.getAvailableThemes().any { it.type == ThemeType.SYSTEM }

        if (isSystemAvailable) {
            viewBinding.thirdCard.apply {
                visibility = View.VISIBLE
                setOnClickListener { onSystemThemeClicked() }
                setAccessibilityDescription(ClickContentDescription.SelectItem())
                contentDescription = resources.getString(
                    com.avast.android.cleaner.translations.R.string.selectItemContentDescription,
                    resources.getString(com.avast.android.cleaner.translations.R.string.themeTypeSystem)
                )
            }
        }

        viewBinding.anchoredButton.apply {
            setPrimaryButtonOnClickListener { onProButtonClicked() }
        }

        // With a pending selection after recreation, an open video dialog is dismissed and
        // replaced by a new one that targets this instance.
        if (themePackageForChange != null) {

            val unlockDialog: Fragment? = parentFragmentManager.findFragmentByTag(VIDEO_UNLOCK_DIALOG_TAG)
            if (unlockDialog != null) {
                (unlockDialog as RichDialog).dismissAllowingStateLoss()
                showRewardedVideoUnlockDialog()
            }
        }

        // A pending selection takes precedence over the saved theme, and the return skips the
        // fallback below.
        themePackageForChange?.let {
            superThemesAdapter.setSelectedPackage(it)
            updateSelectedTheme(it)
            return
        }

        superThemesAdapter.setSelectedPackage(settings.selectedThemePackage)
        updateSelectedTheme(settings.selectedThemePackage)
    }


    private fun onDarkThemeClicked() {
        superThemesAdapter.setThemeType(ThemeType.DARK, true)
    }

    private fun onLightThemeClicked() {
        superThemesAdapter.setThemeType(ThemeType.LIGHT, true)
    }

    private fun onSystemThemeClicked() {
        superThemesAdapter.setThemeType(ThemeType.SYSTEM, true)
    }

    /**
     * With no package chosen, the button does nothing. Otherwise the package is applied before the
     * dashboard intent is started.
     */
    private fun onProButtonClicked() {
        themePackageForChange?.let {
            ThemeUtil.applyTheme(it)
            startActivity(MainActivityNavigator.createDashboardIntent(requireActivity()))
        }
    }

    /**
     * All three cards are reset to the default foreground before one is marked, so exactly one
     * card looks selected.
     */
    private fun applyCardForeground(card: CardView) {
        val normal = ContextCompat.getDrawable(requireContext(), R.drawable.drawableDefault)
        with(viewBinding) {
            firstCard.foreground = normal
            secondCard.foreground = normal
            thirdCard.foreground = normal
        }
        card.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.drawableSelected)
    }

    override val trackedScreen: TrackedScreenList
        get() = trackedScreenList
    /**
     * Ends an attempt on every path: reward, dismiss, timeout or back press. Cancelling the
     * watchdogs and hiding the overlay also makes any task already queued return early.
     */
    fun stopRewardedVideoUnlocking() {
        cancelWatchdogs()
        rewardedVideoShowing = false
        progressBinding.progressLayout.visibility = View.GONE
    }

    /**
     * Only removes the callbacks; the slots keep their Runnables until postWatchdog replaces them.
     */
    private fun cancelWatchdogs() {
        watchdogTasks.forEach { task ->
            task?.let { mainHandler.removeCallbacks(it) }
        }
    }

    override fun getScrollContainer(): ViewGroup = viewBinding.contentScroll
    private fun isToolbarScrollable(): Boolean = toolbarEnabled
    private fun isNavigationEnabled(): Boolean = navigationEnabled

    /**
     * While an attempt is running, back cancels it and consumes the event instead of leaving the
     * screen.
     */
    override fun onBackPressed(fromSystem: Boolean): Boolean {
        return if (progressBinding.progressLayout.visibility == View.VISIBLE) {
            stopRewardedVideoUnlocking()
            true
        } else {
            super.onBackPressed(fromSystem)
        }
    }

    /**
     * The video offer starts the rewarded flow, while the automatic unlock offered after a timeout
     * unlocks at once without a video.
     */
    override fun onPositiveButtonClicked(requestId: Int) {
        when (requestId) {
            REQUEST_ID_VIDEO_UNLOCK -> startUnlockingByRewardedVideo()
            REQUEST_ID_ADD_THEME_AUTOMATICALLY -> unlockTheme()
        }
    }

    /**
     * Turns an ad load error code into a label. Example: code 2 gives "network_error", and null or
     * any other unlisted code gives null.
     */
    fun mapAdErrorCode(errorCode: Int?): String? = when (errorCode) {
        2 -> "network_error"
        3 -> "no_fill"
        0 -> "internal_error"
        1 -> "invalid_request"
        else -> null
    }

    fun unlockTheme() {
        DebugLog.debug("ThemesSettingsFragment.unlockTheme()")
        // Unlocks the light, dark and system variants of the group that contains the pending
        // package. first throws NoSuchElementException if no group contains it. With no pending
        // package, only the adapter refresh below runs.
        themePackageForChange?.let { themePackage ->
            val superTheme = superThemes.first {
                it.themeLight == themePackage || it.themeDark == themePackage || it.themeSystem == themePackage
            }
            settings.unlockTheme(superTheme.themeLight)
            settings.unlockTheme(superTheme.themeDark)
            settings.unlockTheme(superTheme.themeSystem)
        }
        if (isAdded) {
            superThemesAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val REQUEST_ID_VIDEO_UNLOCK = 11
        private const val REQUEST_ID_ADD_THEME_AUTOMATICALLY = 12
        private const val VIDEO_TIMEOUT_WATCHDOG_MS = 6_000L
        private const val VIDEO_AD_WATCHDOG_MS = 1_000L
        private const val VIDEO_SHOW_DELAY_MS = 1_000L
        private const val VIDEO_UNLOCK_DIALOG_TAG = "rewardedVideoUnlockingDialog"

        /**
         * Slot indices 0 to 2 must stay below the size 3 of watchdogTasks.
         */
        private const val WATCHDOG_IDX_TIMEOUT = 2
        private const val WATCHDOG_IDX_VIDEO_AD = 1
        private const val WATCHDOG_IDX_SHOW = 0
    }

    /**
     * One theme in its three variants; unlockTheme and migrationUnlockSuperTheme treat a group as
     * one unit.
     */
    data class SuperTheme(val themeLight: ThemePackage, val themeDark: ThemePackage, val themeSystem: ThemePackage)
}

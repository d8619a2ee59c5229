/*
 * Builds the adviser card for sensitive photos. One button opens the sensitive-photos collection
 * filter, and the other depends on whether the antivirus app is bundled with the user's license
 * and installed. resolveMode picks one of three modes when the card is created, and that same mode
 * drives both the card title and the second button's action. The premium service is fetched lazily
 * through a dependency-injection entry point, the first time resolveMode reads the license.
 * Navigation and button handlers live in the private companion and receive the advice instance as
 * a parameter.
 */
package com.avast.android.cleanercore.adviser.advices

import com.avast.android.cleanercore.scanner.model.FileItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.adviser.cards.AdviceCard
import com.avast.android.cleaner.adviser.cards.PhotosCard
import com.avast.android.cleaner.adviser.cards.PhotosCardTwoButtons
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.flavors.model.GenAppFamily
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.AnalyticsUtil
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleaner.util.MoreFileUtils
import com.avast.android.cleaner.util.StringResource
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import com.avast.android.cleaner.translations.R as TranslationsR

class SensitivePhotosAdvice(
    group: AbstractGroup
) : AbstractPhotosAdvice(
    group,
    ProjectApp.instance.getString(R.string.stringTwentySeventh)
) {

    /**
     * Resolved on first access, so the component lookup in loadPremiumService runs only when
     * resolveMode first needs the license; if the component is missing, the exception is thrown
     * then rather than at construction.
     */
    private val premiumService: PremiumService by lazy { loadPremiumService() }

    enum class AdviceMode {
        OPEN_ANTIVIRUS,
        UPGRADE_TO_ULTIMATE,
        INSTALL_ANTIVIRUS
    }

    @Throws(PhotosCard.NotEnoughPhotosGiven::class)
    override fun createCardCore(context: Context): AdviceCard {
        // The mode is captured once per card, so a card built before the antivirus is installed
        // keeps showing and acting on INSTALL_ANTIVIRUS until a new card is created.
        val mode = resolveMode()

        return PhotosCardTwoButtons(
            title = analyticsId,
            adviceClass = SensitivePhotosAdvice::class.java,
            buttonText = context.getString(TranslationsR.string.sensitive_photos_advice_description),
            buttonSecondText = { getTitleResource(mode) },
            photoProvider = object : PhotosCard.PhotoProvider(group) {
                override fun getComparator(): Comparator<FileItem> = MoreFileUtils.defaultComparator
                // The title and subtitle are fixed strings that ignore the count and total size
                // passed in.
                override fun formatTitle(photosCount: Int): String =
                    context.getString(TranslationsR.string.sensitive_photos_card_title)
                override fun formatSubtitle(photosCount: Int, photosTotalSize: Long): String =
                    context.getString(
                        TranslationsR.string.sensitive_photos_card_subtitle,
                        context.getString(TranslationsR.string.sensitive_photos_subtitle_argument)
                    )
            },
            buttonListener = { activity ->
                openSensitivePhotos(activity)
            },
            secondButtonListener = { activity ->
                handleButtonClick(mode, this, context, activity)
            }
        )
    }

    /**
     * Supplies the card title through adviceTitleProvider, so the title always names the action
     * the second button will take.
     */
    private fun getTitleResource(mode: AdviceMode): StringResource {
        return when (mode) {
            AdviceMode.OPEN_ANTIVIRUS -> StringResource(TranslationsR.string.open_antivirus_button)
            AdviceMode.UPGRADE_TO_ULTIMATE -> StringResource(TranslationsR.string.upgrade_to_ultimate_button)
            AdviceMode.INSTALL_ANTIVIRUS -> StringResource(TranslationsR.string.install_antivirus_button)
        }
    }

    /**
     * Example: bundled and installed gives OPEN_ANTIVIRUS, and bundled but not installed gives
     * INSTALL_ANTIVIRUS. Not bundled gives UPGRADE_TO_ULTIMATE even when the app is installed,
     * because both earlier branches require the license check.
     */
    private fun resolveMode(): AdviceMode {
        val antivirus = GenAppFamily.ANTIVIRUS.flavorSpecificApp
        val antivirusInstalled = antivirus.isInstalled(ProjectApp.instance)
        val licenseBundledAntivirus = premiumService.productType.bundledApps.contains(antivirus)

        return when {
            licenseBundledAntivirus && antivirusInstalled -> AdviceMode.OPEN_ANTIVIRUS
            licenseBundledAntivirus -> AdviceMode.INSTALL_ANTIVIRUS
            else -> AdviceMode.UPGRADE_TO_ULTIMATE
        }
    }

    /**
     * Launches the antivirus app's photo vault through a fixed action limited to the antivirus
     * package. NEW_TASK makes it open in its own task.
     */
    private fun openPhotoVault(activity: Activity) {
        val intent = Intent("com.avast.android.mobilesecurity.RUN_PHOTO_VAULT")
            .addCategory(Intent.CATEGORY_DEFAULT)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage(GenAppFamily.ANTIVIRUS.flavorSpecificApp.getPackageName(activity))
        val resolveInfo = intent.resolveActivityInfo(activity.packageManager, PackageManager.MATCH_DEFAULT_ONLY)
        // Another app's activity can only be started if it is exported. When the action does not
        // resolve to an exported activity, the fallback just opens the antivirus app by its
        // package name.
        if (resolveInfo != null && resolveInfo.exported) {
            activity.startActivity(intent)
        } else {
            IntentHelper.forActivity(activity)
                .tryOpenApplication(GenAppFamily.ANTIVIRUS.flavorSpecificApp.getPackageName(activity))
        }
    }

    private companion object {
        private fun openSensitivePhotos(activity: AppCompatActivity) {
            // The single entry tells the collection filter screen which advice opened it.
            val bundle = Bundle(1).apply {
                putSerializable("ADVICE_CLASS", SensitivePhotosAdvice::class.java)
            }
            MainActivityNavigator.openCollectionFilter(
                activity,
                CollectionFilterRoute(
                    FilterEntryPoint.SENSITIVE_PHOTOS,
                    bundle
                )
            )
        }

        private fun handleButtonClick(
            mode: AdviceMode,
            advice: SensitivePhotosAdvice,
            context: Context,
            activity: AppCompatActivity
        ) {
            // Dispatches on the mode captured at card creation, not on the current install or
            // license state.
            when (mode) {
                AdviceMode.OPEN_ANTIVIRUS -> advice.openPhotoVault(activity)
                AdviceMode.UPGRADE_TO_ULTIMATE -> {
                    // The purchase flow runs in the activity's lifecycleScope, so it is cancelled
                    // if the activity is destroyed.
                    activity.lifecycleScope.launch {
                        advice.premiumService.purchaseFromActivity(
                            activity,
                            PurchaseOrigin.UPSELL_SENSITIVE_PHOTOS
                        )
                    }
                }
                AdviceMode.INSTALL_ANTIVIRUS -> {
                    // The package name comes from the given context and is combined with fixed
                    // feed-card parameters into a URI, which IntentHelper then opens.
                    val appPackage = GenAppFamily.ANTIVIRUS.flavorSpecificApp.getPackageName(context)
                    val uri = AnalyticsUtil.buildUri(
                        appPackage,
                        AnalyticsUtil.buildParams("feed_card", "mxp-feed")
                    )
                    IntentHelper.forActivity(activity).openUri(uri)
                }
            }
        }

        /**
         * Verifies the entry point and finds the application component that provides it, throwing
         * IllegalStateException through error when none is registered. The injection map entry is
         * then cast to the entry point to get the premium service.
         */
        private fun loadPremiumService(): PremiumService {
            val entryPointInterface = AdviserEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointInterface.java)
            val appComponent = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
                ?: error(
                    "Component for " + AdviserEntryPoint::class.simpleName +
                        " was not found. Did you forget to annotate the entry point with @EntryPoint?"
                )
            return (appComponent.injectionMap[entryPointInterface] as AdviserEntryPoint).getPremiumService()
        }
    }
}

/*
 * Models each navigation drawer entry as an immutable value in one sealed hierarchy, so a renderer
 * can switch exhaustively over headers, menu rows, cross-promotion entries, upsell rows and
 * buttons. Most rows pass fixed string and drawable resources and an accessibility description to
 * a shared base, so the caller supplies only the click handler, plus a size label or installed
 * flag for some. Optional traits such as a size label or badge count come from small interfaces,
 * so code can test for them with an is check whatever the row kind. Data-class equality includes
 * the click handler, so rows built with fresh lambdas compare unequal.
 */
package com.avast.android.cleaner.menu.model

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.avast.android.cleaner.flavors.model.GenApp
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.view.brandlogo.BrandAndPartnerLogoProvider

/**
 * Sealed, so every implementation is in this file, and a when that lists all variants needs no
 * else branch.
 */
sealed interface NavigationDrawerItem {

    /**
     * Holds only the logo provider; as a data class, two headers are equal exactly when their
     * providers are equal.
     */
    data class Header(
        val brandAndPartnerLogoProvider: BrandAndPartnerLogoProvider,
    ) : NavigationDrawerItem

    /**
     * A singleton, so every drawer list shares one instance; its resource IDs are constants in the
     * body and give it no per-instance state.
     */
    data object PremiumUpgradeDescription : NavigationDrawerItem {
        val titleResId = com.avast.android.cleaner.R.string.my_subscription_upgrade_title
        val iconResId = com.avast.android.cleaner.ui.R.drawable.ic_crown
        val subtitleResId = com.avast.android.cleaner.R.string.my_subscription_upgrade_title
        val descriptionResId = R.string.navigation_drawer_premium_upgrade_description
    }

    /**
     * Nullable, so a row that mixes this in may carry no size text at all.
     */
    interface WithSizeLabel {
        val sizeLabel: String?
    }

    /**
     * Only WhatsNew implements this here; it lets callers read a count without knowing the
     * concrete row type.
     */
    interface WithBadgeCount {
        val badgeCount: Int
    }

    /**
     * Each subclass passes its own fixed title, icon and content description here, so these never
     * differ between instances of the same subclass.
     */
    sealed class MenuRow(
        @StringRes val titleResId: Int,
        @DrawableRes val iconResId: Int,
        val contentDescription: ClickContentDescription?,
    ) : NavigationDrawerItem {

        abstract val onClick: DrawerItemClick

        data class MySubscription(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
            titleResId = R.string.my_subscription_title,
            iconResId = com.avast.android.ui.R.drawable.ic_star,
            contentDescription = ClickContentDescription.Default,
        )

        /**
         * Apps, Photos, Video, Audio and Files share this shape: a size label plus a handler, with
         * OpenList as the description. The label takes part in equality, so a changed size
         * produces an unequal row.
         */
        data class Apps(
            override val sizeLabel: String?,
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.category_app,
                iconResId = com.avast.android.ui.R.drawable.ic_apps,
                contentDescription = ClickContentDescription.OpenList,
            ),
            WithSizeLabel

        data class Photos(
            override val sizeLabel: String?,
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.category_photos,
                iconResId = com.avast.android.ui.R.drawable.ic_images,
                contentDescription = ClickContentDescription.OpenList,
            ),
            WithSizeLabel

        data class Video(
            override val sizeLabel: String?,
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.category_video,
                iconResId = com.avast.android.ui.R.drawable.ic_videos,
                contentDescription = ClickContentDescription.OpenList,
            ),
            WithSizeLabel

        data class Audio(
            override val sizeLabel: String?,
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.category_audio,
                iconResId = com.avast.android.ui.R.drawable.ic_audios,
                contentDescription = ClickContentDescription.OpenList,
            ),
            WithSizeLabel

        data class Files(
            override val sizeLabel: String?,
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.category_files,
                iconResId = com.avast.android.ui.R.drawable.ic_files,
                contentDescription = ClickContentDescription.OpenList,
            ),
            WithSizeLabel

        /**
         * From here on, rows take only a handler; the fixed description is Open or MoreInfo
         * depending on the row.
         */
        data class AutoClean(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.drawer_label_autoclean,
                iconResId = com.avast.android.ui.R.drawable.ic_clear,
                contentDescription = ClickContentDescription.Open,
            )

        data class PhotoOptimizer(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.photo_optimization_title,
                iconResId = com.avast.android.ui.R.drawable.ic_photo_optimization,
                contentDescription = ClickContentDescription.Open,
            )

        data class SleepMode(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.drawer_label_sleep_mode,
                iconResId = com.avast.android.ui.R.drawable.ic_ramclean,
                contentDescription = ClickContentDescription.MoreInfo,
            )

        data class SecurityTips(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.drawer_label_security_tips,
                iconResId = com.avast.android.ui.R.drawable.ic_circle_i,
                contentDescription = ClickContentDescription.Open,
            )

        data class BrowserCleaner(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.drawer_label_browser_cleanup,
                iconResId = com.avast.android.cleaner.ui.R.drawable.ic_browser_cleanup,
                contentDescription = ClickContentDescription.MoreInfo,
            )

        data class DeepClean(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.drawer_label_deep_clean,
                iconResId = com.avast.android.ui.R.drawable.ic_deep_clean,
                contentDescription = ClickContentDescription.MoreInfo,
            )

        data class CloudTransfers(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.drawer_label_cloud_transfers,
                iconResId = com.avast.android.ui.R.drawable.ic_cloud_transfers,
                contentDescription = ClickContentDescription.Open,
            )

        /**
         * Shows the What's New screen; the badge counts the news of the installed version that the
         * user has not dismissed yet.
         */
        data class WhatsNew(
            override val badgeCount: Int,
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.whats_new,
                iconResId = com.avast.android.ui.R.drawable.ic_circle_i,
                contentDescription = ClickContentDescription.Open,
            ),
            WithBadgeCount

        data class Themes(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.menu_theme,
                iconResId = com.avast.android.ui.R.drawable.ic_theme,
                contentDescription = ClickContentDescription.Open,
            )

        data class ExploreFeatures(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.tips_benefits_title,
                iconResId = com.avast.android.ui.R.drawable.ic_navi_explore,
                contentDescription = ClickContentDescription.Open,
            )

        data class Settings(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.settings,
                iconResId = com.avast.android.ui.R.drawable.ic_settings,
                contentDescription = ClickContentDescription.Open,
            )

        /**
         * Reuses the settings icon, so only its title tells it apart from Settings.
         */
        data class DebugSettings(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = com.avast.android.cleaner.R.string.debug_settings,
                iconResId = com.avast.android.ui.R.drawable.ic_settings,
                contentDescription = ClickContentDescription.Open,
            )

        data class SystemInfo(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.system_info_activity_title,
                iconResId = com.avast.android.ui.R.drawable.ins_docs,
                contentDescription = ClickContentDescription.Open,
            )

        data class About(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.drawer_item_about,
                iconResId = com.avast.android.cleaner.ui.R.drawable.ic_ins_help,
                contentDescription = ClickContentDescription.Open,
            )

        data class HelpAndFeedback(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.help_and_feedback_section_title,
                iconResId = com.avast.android.ui.R.drawable.ic_drawer_help_feedback,
                contentDescription = ClickContentDescription.Open,
            )

        /**
         * The only row with a second icon and title. Because they are body properties, they stay
         * out of equality and are the same for every instance.
         */
        data class HelpAndSupport(
            override val onClick: DrawerItemClick,
        ) : MenuRow(
                titleResId = R.string.help_and_support_section_title,
                iconResId = com.avast.android.ui.R.drawable.ic_ins_support,
                contentDescription = ClickContentDescription.Open,
            ) {
            // The get: target puts the resource annotation on the getter, so lint checks reads of
            // this property as a drawable ID.
            @get:DrawableRes
            val secondaryIconResId = com.avast.android.cleaner.R.drawable.ic_gfp_badge
            @get:StringRes
            val secondaryTitleResId = R.string.help_and_support_try_pga
        }
    }

    /**
     * Each cross-promotion entry exposes a tracking code, resources, a state and an installed flag
     * as abstract properties, which the two subclasses either fix or derive.
     */
    sealed class XPromoApp : NavigationDrawerItem {

        /**
         * Has two values, so a when over state, as in GenAppXPromo, needs no else branch.
         */
        enum class State {
            NORMAL,
            ALERT,
        }

        abstract val trackingCode: String

        @get:DrawableRes
        abstract val iconResId: Int

        abstract val state: State

        @get:StringRes
        abstract val titleResId: Int

        @get:StringRes
        abstract val descriptionResId: Int

        abstract val isInstalled: Boolean

        /**
         * Everything but the handler is constant: isInstalled is always true and state is always
         * ALERT, and neither is derived from the other.
         */
        data class CleanerXPromo(
            override val onClick: DrawerItemClick,
        ) : XPromoApp() {
            override val trackingCode = "CL"
            override val state = State.ALERT

            override val titleResId = com.avast.android.cleaner.R.string.drawer_cleaner
            override val descriptionResId = R.string.x_promo_cleaner_description
            override val iconResId = com.avast.android.cleaner.R.drawable.ic_avastclean_512

            override val isInstalled = true
        }

        /**
         * Tracking code and resources are copied from genApp once, at construction. Only the three
         * constructor values take part in equality, and every derived property follows from them,
         * so equal entries also match in their derived values.
         */
        data class GenAppXPromo(
            val genApp: GenApp,
            override val isInstalled: Boolean,
            override val onClick: DrawerItemClick,
        ) : XPromoApp() {

            override val trackingCode: String = genApp.trackingCode
            /**
             * Installed apps get NORMAL and others ALERT; for example, isInstalled = false gives
             * ALERT.
             */
            override val state = if (isInstalled) State.NORMAL else State.ALERT

            override val titleResId = genApp.titleResId
            override val iconResId = genApp.iconResId
            /**
             * The description is chosen from state rather than from genApp, so it depends only on
             * the installed flag. For example, isInstalled = false gives ALERT, which selects the
             * passwords description, while true gives NORMAL and the other string.
             */
            override val descriptionResId = when (state) {
                State.NORMAL -> R.string.x_promo_secure_line_description
                State.ALERT -> R.string.x_promo_passwords_description
            }
        }

        abstract val onClick: DrawerItemClick
    }

    /**
     * Equality uses title and onClick only; the icon and label are fixed body values shared by
     * every instance.
     */
    data class Upsell(
        val title: String,
        val onClick: DrawerItemClick,
    ) : NavigationDrawerItem {
        val iconResId = com.avast.android.cleaner.R.drawable.ic_upsell
        val labelResId = R.string.premium_feature
    }

    /**
     * Each button subclass fixes its title here and requires a non-null handler.
     */
    sealed class Button(
        @StringRes val titleResId: Int,
    ) : NavigationDrawerItem {
        abstract val onClick: DrawerItemClick

        /**
         * A plain class, not a data class, so equality is by identity: two buttons with the same
         * handler still differ.
         */
        class PremiumUpgradeButton(
            override val onClick: DrawerItemClick,
        ) : Button(
                titleResId = R.string.navigation_drawer_premium_upgrade_action,
            )

        /**
         * Uses the same title string as MenuRow.ExploreFeatures; only the kind of item tells the
         * two apart.
         */
        class ExploreFeaturesButton(
            override val onClick: DrawerItemClick,
        ) : Button(
                titleResId = R.string.tips_benefits_title,
            )
    }
}

/**
 * A drawer row's click: runs with the hosting activity and the fragment nav controller.
 */
typealias DrawerItemClick = suspend (Activity, NavController) -> Unit

/**
 * A titled (or untitled) block of drawer rows; the drawer draws a separator between blocks.
 */
data class NavigationDrawerItemGroup(
    val title: String? = null,
    val items: List<NavigationDrawerItem>,
)

/**
 * Compose test tag of a row, named after its kind, e.g. "MenuItem.Settings".
 */
val NavigationDrawerItem.testingTag: String?
    get() = this::class.simpleName?.let { "MenuItem.$it" }

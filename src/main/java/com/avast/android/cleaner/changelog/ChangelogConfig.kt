/*
 * Builds the changelog entries for each app version, resolving titles and descriptions through the
 * injected Context at the moment of the call. getItemsForVersion is the only entry point: it picks
 * a branch by Version, and several branches drop entries or buttons based on the Android SDK
 * level, the build flavor, the presence of storage volumes or the trial state. Buttons hold
 * lambdas that navigate through the shared Navigator with the controller handed to them when
 * tapped, so nothing is navigated while the list is built. The class keeps no mutable state, so
 * each call returns a newly built list that reflects the conditions at that moment.
 */
package com.avast.android.cleaner.changelog

import android.content.Context
import android.os.Build
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.fragment.AnalysisSettingsRoute
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.notifications.settings.ScheduledNotificationSettingsRoute
import com.avast.android.cleaner.quickClean.settingsScreen.QuickCleanSettingsRoute
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * Metro keeps one instance per application scope and supplies the Context, StorageUtils,
 * PremiumService and Navigator through the constructor.
 */
@SingleIn(AppScope::class)
@Inject
class ChangelogConfig(
    private val context: Context,
    private val storageUtils: StorageUtils,
    private val premiumService: PremiumService,
    private val navigator: Navigator,
) {
    /**
     * The when has no else branch, so it must cover every Version value; a new Version without a
     * branch here stops compilation. An empty list is a possible result, as the
     * TWENTYTHREE_TWENTYONE branch shows.
     */
    fun getItemsForVersion(version: Version): List<ChangelogItem> =
        when (version) {
            // Always three entries; the second entry's Premium button is replaced by null while
            // PremiumService reports an active trial, leaving that item without a button.
            Version.SIX_SIX -> listOf(
                ChangelogItem(
                    title = context.getString(R.string.ᵡ),
                    description = context.getString(R.string.ᵊ),
                    tags = Tags(
                        TagType.Primary.Improvement,
                    ),
                    button = ChangelogButton.Secondary(
                        R.string.ɿ,
                    ) { context, controller ->
                        navigator.navigate(controller, ScheduledNotificationSettingsRoute)
                    },
                    headerImageRes = AttrUtil.resolveAttrResourceId(
                        context,
                        com.avast.android.cleaner.R.attr.ʽ
                    ),
                ),
                ChangelogItem(
                    title = context.getString(R.string.ḯ),
                    description = context.getString(R.string.ᵪ),
                    tags = Tags(
                        TagType.Primary.New,
                        TagType.Premium,
                    ),
                    button = ChangelogButton.Premium()
                        .takeIf { !premiumService.isTrialActive() },
                ),
                ChangelogItem(
                    title = context.getString(R.string.ị),
                    description = context.getString(R.string.Ị),
                    tags = Tags(
                        TagType.Primary.Improvement,
                    ),
                    descriptionIcon = com.avast.android.ui.R.drawable.ﹴ,
                ),
            )

            // Yields two or three entries, because the first exists only on Android 11 (API 30, R)
            // and above; for example, on API 29 the result holds just the two Premium-tagged
            // entries.
            Version.SIX_SEVEN -> {
                // listOfNotNull drops the null produced when the SDK gate fails, and the remaining
                // entries keep their order.
                listOfNotNull(
                    context.takeIf {
                        // context.takeIf serves only as a gate: it returns the context when the
                        // condition holds so the following let builds the item, otherwise the
                        // whole expression is null.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    }?.let {
                        ChangelogItem(
                            title = context.getString(R.string.ー),
                            description = context.getString(R.string.ゝ, context.getString(R.string.ﹲ)),
                            tags = Tags(
                                TagType.Primary.New,
                            ),
                            button = ChangelogButton.Secondary(
                                R.string.ἷ,
                            ) { context, controller ->
                                navigator.navigate(controller, AnalysisSettingsRoute)
                            }
                                .takeIf {
                                    // Without storage volumes the Secondary button becomes null,
                                    // and the item keeps its title, tags and header image but
                                    // carries no button.
                                    storageUtils.hasStorageVolumes()
                                },
                            headerImageRes = AttrUtil.resolveAttrResourceId(
                                context,
                                com.avast.android.cleaner.R.attr.ˑ
                            ),
                        )
                    },
                    ChangelogItem(
                        title = context.getString(
                            if (Flavor.isInternal) {
                                // Internal builds get a different title and a New tag instead of
                                // Improvement; the Premium tag is added in both cases.
                                R.string.`גּ`
                            } else {
                                R.string.一
                            }
                        ),
                        description = context.getString(R.string.ヽ),
                        tags = Tags(
                            if (Flavor.isInternal) {
                                // The primary tag uses the same flavor check as the title, so the
                                // two always agree.
                                TagType.Primary.New
                            } else {
                                TagType.Primary.Improvement
                            },
                            TagType.Premium
                        ),
                    ),
                    ChangelogItem(
                        title = context.getString(R.string.`נּ`),
                        description = context.getString(R.string.`זּ`),
                        tags = Tags(
                            TagType.Primary.Improvement,
                            TagType.Premium
                        ),
                    )
                )
            }

            // Same SDK gate as SIX_SEVEN: on API 30 and above there are three entries, below it
            // only the two Improvement entries remain.
            Version.SIX_EIGHT -> {
                listOfNotNull(
                    context.takeIf {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    }?.let {
                        // The fifth argument is given by position after the named ones, which
                        // places it in headerImageRes, the same slot the other branches fill by
                        // name.
                        ChangelogItem(
                            title = context.getString(R.string.ﭕ),
                            description = context.getString(R.string.`רּ`),
                            tags = Tags(
                                TagType.Primary.New,
                            ),
                            button = ChangelogButton.Secondary(
                                R.string.ᓱ,
                            ) { context, controller ->
                                navigator.navigate(controller, QuickCleanSettingsRoute)
                            },
                            AttrUtil.resolveAttrResourceId(
                                context,
                                com.avast.android.cleaner.R.attr.ـ
                            ),
                        )
                    },
                    ChangelogItem(
                        title = context.getString(R.string.ﭡ),
                        description = context.getString(R.string.ﭜ),
                        tags = Tags(
                            TagType.Primary.Improvement,
                        ),
                    ),
                    ChangelogItem(
                        title = context.getString(R.string.ﯧ),
                        description = context.getString(R.string.ﭤ),
                        tags = Tags(
                            TagType.Primary.Improvement,
                        ),
                    ),
                )
            }

            // A single entry whose button opens the scheduled notification settings and that uses
            // the same header attribute as the first SIX_SIX entry.
            Version.SIX_TEN -> {
                listOf(
                    ChangelogItem(
                        title = context.getString(R.string.ﮐ),
                        description = context.getString(R.string.ﮌ),
                        tags = Tags(
                            TagType.Primary.New,
                        ),
                        button = ChangelogButton.Secondary(
                            R.string.ᓱ,
                        ) { context, controller ->
                            navigator.navigate(controller, ScheduledNotificationSettingsRoute)
                        },
                        headerImageRes = AttrUtil.resolveAttrResourceId(
                            context,
                            com.avast.android.cleaner.R.attr.ʽ
                        ),
                    ),
                )
            }

            // One Improvement entry whose button opens the collection filter at the
            // PHOTOS_BY_MONTHS entry point.
            Version.TWENTYTHREE_EIGHTEEN -> {

                // listOfNotNull gets only one non-null item here, so it behaves like listOf and
                // the result always has exactly one entry.
                listOfNotNull(
                    ChangelogItem(
                        title = context.getString(R.string.F1),
                        description = context.getString(R.string.B1),
                        tags = Tags(
                            TagType.Primary.Improvement,
                        ),
                        button = ChangelogButton.Secondary(
                            R.string.х,
                        ) { context, controller ->
                            navigator.navigate(controller, CollectionFilterRoute(FilterEntryPoint.PHOTOS_BY_MONTHS))
                        },
                    ),
                )
            }

            // Repeats the first SIX_SEVEN entry for the opposite SDK range, so a device gets it
            // under only one of the two versions: on API 29 this branch returns it, on API 30 it
            // returns an empty list.
            Version.TWENTYTHREE_TWENTYONE -> {
                listOf(
                    ChangelogItem(
                        title = context.getString(R.string.ー),
                        description = context.getString(R.string.ゝ, context.getString(R.string.ﹲ)),
                        tags = Tags(
                            TagType.Primary.New,
                        ),
                        button = ChangelogButton.Secondary(
                            R.string.ἷ,
                        ) { context, controller ->
                            navigator.navigate(controller, AnalysisSettingsRoute)
                        }
                            .takeIf {
                                // The storage-volume check still applies, so the entry can appear
                                // without its button.
                                storageUtils.hasStorageVolumes()
                            },
                        headerImageRes = AttrUtil.resolveAttrResourceId(
                            context,
                            com.avast.android.cleaner.R.attr.ˑ
                        ),
                    ),
                ).takeIf {
                    // takeIf turns the whole list into null above Android 10 (Q), and the elvis
                    // replaces that null with an empty list, so the function never returns null.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                } ?: emptyList()
            }

            // A single Improvement entry without a button, header image or description icon, which
            // keep their null and zero defaults.
            Version.TWENTYFOUR_FIVE -> {
                listOf(
                    ChangelogItem(
                        title = context.getString(R.string.ᵉ),
                        description = context.getString(R.string.ᵅ),
                        tags = Tags(
                            TagType.Primary.Improvement,
                        ),
                    ),
                )
            }
        }
}

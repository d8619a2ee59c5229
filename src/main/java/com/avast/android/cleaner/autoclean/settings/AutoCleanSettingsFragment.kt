/*
 * Auto-clean settings screen: one tab per auto-clean category (junk files, photos, downloads, app
 * data) with the items cleaned automatically and their age limits. The tabs come from
 * AutoCleanSettingsMainViewModel; each tab's items from AutoCleanSettingsTabViewModel, shown with
 * app icons and thumbnails by AutoCleanSettingsItemAdapter.
 */
package com.avast.android.cleaner.autoclean.settings

import com.avast.android.cleaner.autoclean.AutoCleanCategory
import com.avast.android.cleaner.tabSettings.BaseTabSettingsMainFragment
import com.avast.android.cleaner.tabSettings.BaseTabSettingsTabFragment
import com.avast.android.cleaner.tabSettings.TabSettingsAdapter
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@Injected
class AutoCleanSettingsFragment : BaseTabSettingsMainFragment<AutoCleanCategory>() {

    override val viewModel: AutoCleanSettingsMainViewModel by injectedViewModel()

    override fun createTabFragment(): BaseTabSettingsTabFragment<AutoCleanCategory> = TabFragment()

    @Injected
    class TabFragment : BaseTabSettingsTabFragment<AutoCleanCategory>() {

        @Inject
        lateinit var thumbnailLoaderService: ThumbnailLoaderService

        override val viewModel: AutoCleanSettingsTabViewModel by injectedViewModel()

        override val adapter: TabSettingsAdapter by lazy { AutoCleanSettingsItemAdapter(thumbnailLoaderService) }
    }
}

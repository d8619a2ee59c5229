/*
 * Pages through the detail screens of several apps (AppItemDetailRoute: the packages, the page to
 * start at), one AppItemDetailFragment a page, with the apps' icons as page indicator.
 */
package com.avast.android.cleaner.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentAppDetailBrowserBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.viewmodel.AppItemsBrowserViewModel
import com.avast.android.cleaner.itemDetail.model.AppItemDetailInfo
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleaner.view.IconPageIndicator
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@Injected
@FragmentDestination
class AppItemsBrowserFragment : BaseToolbarFragment(R.layout.fragment_app_detail_browser) {

    @Inject
    lateinit var thumbnailService: ThumbnailService

    private val binding by fragmentViewBinding(FragmentAppDetailBrowserBinding::bind)

    private val viewModel: AppItemsBrowserViewModel by injectedViewModel()

    private val route: AppItemDetailRoute by routeArg()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.appItems.observe(viewLifecycleOwner) { apps ->
            binding.viewPager.adapter = AppsPagerAdapter(apps)
            if (savedInstanceState == null) {
                binding.viewPager.currentItem = route.defaultPosition.coerceIn(0, (apps.size - 1).coerceAtLeast(0))
            }
        }
        if (viewModel.appItems.value == null) {
            viewModel.loadApps(route.appPackages)
        }
    }

    private inner class AppsPagerAdapter(private val apps: List<AppItem>) :
        IconPageIndicator.IconsPagerAdapter(childFragmentManager) {

        override fun getCount(): Int = apps.size

        override fun getItem(position: Int): Fragment = AppItemDetailFragment().apply {
            arguments = bundleOf("ITEM_DETAIL_INFO" to AppItemDetailInfo(apps[position]))
        }

        override fun getIconDrawable(position: Int): Drawable? = thumbnailService.getPackageIcon(apps[position].packageName)

        override fun getIconDescription(position: Int): String = apps[position].name
    }
}

/*
 * Fills a media-dashboard block with up to six folder tiles and an optional button that opens the
 * all-folders collection filter. setFolders picks one row of three tiles or two rows of six, based
 * on how many folders it is given. It then fills the tiles in order and hides any tile left
 * without data. setButton decides from a separate count whether the button is shown.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.avast.android.cleaner.databinding.ViewFoldersBinding
import com.avast.android.cleaner.itemDetail.model.FolderItemInfo
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.ui.enums.ColorStatus
import com.google.android.material.button.MaterialButton

class MediaDashboardFoldersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyle,
) {

    private val binding: ViewFoldersBinding = ViewFoldersBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setButton(foldersCount: Int) {
        // The button appears only for more than six folders: a count of 6 hides it, and 7 shows
        // it.
        val show = foldersCount > 6
        binding.button.run {
            if (show) {
                text = resources.getString(R.string.show_all_folders)
                setOnClickListener { openAllFolders(this, it) }
                setAccessibilityDescription(ClickContentDescription.Custom(R.string.open_all_folders_description))
            } else {
                visibility = GONE
            }
        }
    }

    fun setFolders(foldersInfoList: List<FolderItemInfo>) {
        // An empty list hides the whole block, not just the tiles.
        if (foldersInfoList.isEmpty()) {
            visibility = GONE
            return
        }

        val folderViews = when {
            // Three or fewer folders fit in the first row, so the second row is removed from
            // layout. For example, 2 folders fill folder1 and folder2 and hide folder3.
            foldersInfoList.size < 4 -> {
                binding.list2.visibility = GONE
                listOf(binding.folder1, binding.folder2, binding.folder3)
            }
            else -> {
                listOf(
                    binding.folder1, binding.folder2, binding.folder3,
                    binding.folder4, binding.folder5, binding.folder6
                )
            }
        }

        // Folders beyond the sixth are not shown. Slots without data are hidden; for example, 5
        // folders fill folder1 through folder5 and hide folder6.
        folderViews.forEachIndexed { index, folderView ->
            val folderInfo = foldersInfoList.getOrNull(index)
            if (folderInfo != null) {
                // The tile's view id is replaced by one made from the folder's own (string) id.
                folderView.id = folderInfo.id.hashCode()
                folderView.hasAppOwner = folderInfo.hasAppOwner
                folderView.setBubbleText(ConvertUtils.formatSize(folderInfo.size))
                folderView.setFolderTitle(folderInfo.title)
                // Only the first tile gets the critical bubble color; every other tile gets the
                // light one.
                folderView.setBubbleColor(if (index == 0) ColorStatus.CRITICAL else ColorStatus.LIGHT)

                // The icon mode is switched before setFolderIcon is called below. The fallback
                // branch switches neither mode and uses the generic folder drawable.
                val folderIcon: Drawable? = when (val iconType = folderInfo.iconType) {
                    is FolderItemInfo.FolderIconType.IconDrawable -> {
                        folderView.useDrawableIcon()
                        iconType.drawable
                    }
                    is FolderItemInfo.FolderIconType.IconResId -> {
                        folderView.useResIcon()
                        AppCompatResources.getDrawable(folderView.context, iconType.resId)
                    }
                    else -> AppCompatResources.getDrawable(
                        folderView.context,
                        com.avast.android.ui.R.drawable.ic_folder_fallback
                    )
                }

                folderView.setFolderIcon(folderIcon)
            } else {
                folderView.hide()
            }
        }
    }

    companion object {
        /**
         * The clicked view is unused; navigation uses the button's context.
         */
        private fun openAllFolders(button: MaterialButton, view: View) {
            MainActivityNavigator.openCollectionFilter(button.context, CollectionFilterRoute(FilterEntryPoint.ALL_FOLDERS))
        }
    }
}

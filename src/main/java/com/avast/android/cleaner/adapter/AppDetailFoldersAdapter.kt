/*
 * Shows an app's folders in a grid whose item count is rounded up to a multiple of three, so the
 * extra cells past the list are bound as cleared FolderItemViews. onCreateViewHolder builds a bare
 * FolderItemView for each cell and gives it the adapter's bundle and context. onBindViewHolder
 * fills in the size bubble, title and icon. It then has the holder attach one of two click routes,
 * chosen by whether the folder is a path folder.
 */
package com.avast.android.cleaner.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.itemDetail.model.FolderItemInfo
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleaner.view.FolderItemView
import com.avast.android.ui.R
import com.avast.android.ui.enums.ColorStatus

@StabilityInferred(parameters = 0)
class AppDetailFoldersAdapter(
    private val context: Context,
    private val folders: List<FolderItemInfo>,
    private val bundle: Bundle?
) : RecyclerView.Adapter<FoldersViewHolder>() {

    override fun getItemCount(): Int {
        if (folders.isEmpty()) {
            return 0
        }
        // Pad the last grid row up to three cells
        val lastRowSizeDummy = (folders.size + 2) / 3 * 3
        // With 4 folders, (4 + 2) / 3 * 3 = 6, giving two blank trailing cells; 6 folders stay at
        // 6, and an empty list would also give 0.
        return lastRowSizeDummy
    }

    override fun onBindViewHolder(holder: FoldersViewHolder, position: Int) {
        val folderView = holder.folderItemView

        // Positions at or past folders.size are padding cells; clearing them matters because a
        // recycled view may still show an earlier folder.
        if (position >= folders.size) {
            folderView.clear()
            return
        }

        folderView.setBubbleText(ConvertUtils.formatBytes(folders[position].size))
        folderView.setFolderTitle(folders[position].title)
        folderView.setBubbleColor(ColorStatus.ACCENT)
        folderView.getFolderContentIcon()
            .setColorFilter(ContextCompat.getColor(folderView.context, R.color.folder_content_icon_tint))

        // Path folders get the path-folder icon and the path-based click. Other folders get the
        // automatic-folder click and the icon from iconType when it is IconResId, otherwise the
        // generic folder icon.
        val drawable: Drawable? = if (folders[position].directoryItem != null) {
            holder.bindPathFolderClick(folders[position])
            AppCompatResources.getDrawable(folderView.context, R.drawable.ic_path_folder)
        } else {
            holder.bindAutomaticFolderClick(folders[position])

            val iconType = folders[position].iconType
            if (iconType is FolderItemInfo.FolderIconType.IconResId) {
                AppCompatResources.getDrawable(
                    folderView.context,
                    iconType.resId
                )
            } else {
                AppCompatResources.getDrawable(
                    folderView.context,
                    R.drawable.ic_folder
                )
            }
        }

        folderView.setFolderIcon(drawable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoldersViewHolder {
        val context = parent.context
        val view: View = FolderItemView(context)

        view.setLayoutParams(
            GridLayoutManager.LayoutParams(
                GridLayoutManager.LayoutParams.WRAP_CONTENT,
                GridLayoutManager.LayoutParams.WRAP_CONTENT
            )
        )

        // The holder gets the adapter's constructor context rather than parent.context, plus the
        // bundle it later reads for the wizard flag.
        return FoldersViewHolder(view, bundle, this.context)
    }


}

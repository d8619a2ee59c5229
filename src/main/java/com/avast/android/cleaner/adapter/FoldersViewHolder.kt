/*
 * Wraps one FolderItemView and gives it a click listener that opens a filtered collection screen
 * for that folder. The two bind methods differ in entry point and arguments. Path folders use
 * APP_RELATED_ITEMS and pass the directory under "PATH"; automatic folders use AUTOMATIC_FOLDER
 * and set "ARG_FOLDER_HAS_APP_OWNER" to true. Both pass the title, the folder id and a wizard flag
 * taken from the bundle. The adapter calls one of them on every bind, and each call replaces the
 * listener set by the previous bind of a recycled view.
 */
package com.avast.android.cleaner.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.firstrun.FirstRunUtils
import com.avast.android.cleaner.itemDetail.model.FolderItemInfo
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.view.FolderItemView

@StabilityInferred(parameters = 0)
class FoldersViewHolder(folderItemView: View, private val bundle: Bundle?, private val context: Context) :
    RecyclerView.ViewHolder(folderItemView) {
    private val rootView: View = folderItemView
    /**
     * The cast requires the view passed in to be a FolderItemView; any other view makes
     * construction throw ClassCastException.
     */
    val folderItemView: FolderItemView = folderItemView as FolderItemView

    fun bindPathFolderClick(folderInfo: FolderItemInfo) {
        // A path folder must have a directoryItem, or !! throws NullPointerException at bind time;
        // the path is wrapped in a one-element array for the "PATH" argument.
        val directoryPath = arrayOf(folderInfo.directoryItem!!.path)

        // Title, folder id and the wizard flag are read when the tap happens, and navigation uses
        // the root view's context.
        this.folderItemView.setOnClickListener { v ->
            MainActivityNavigator.openCollectionFilter(
                rootView.context, CollectionFilterRoute(
                    FilterEntryPoint.APP_RELATED_ITEMS,
                    bundleOf(
                        "PATH" to directoryPath,
                        "SCREEN_NAME" to folderInfo.title,
                        "FOLDER_ID" to folderInfo.folderId,
                        "ARG_IS_LAUNCHED_FROM_WIZARD" to FirstRunUtils.isLaunchedFromWizard(bundle)
                    )
                )
            )
        }
    }

    fun bindAutomaticFolderClick(folderInfo: FolderItemInfo) {
        this.folderItemView.setOnClickListener { v ->
            MainActivityNavigator.openCollectionFilter(
                rootView.context,
                CollectionFilterRoute(
                    FilterEntryPoint.AUTOMATIC_FOLDER,
                    bundleOf(
                        "SCREEN_NAME" to folderInfo.title,
                        "FOLDER_ID" to folderInfo.folderId,
                        "ARG_IS_LAUNCHED_FROM_WIZARD" to FirstRunUtils.isLaunchedFromWizard(bundle),
                        "ARG_FOLDER_HAS_APP_OWNER" to true
                    )
                )
            )
        }
    }
}

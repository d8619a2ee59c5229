/*
 * Lists only the items that are selected in the group selection, so the user can confirm them for
 * optimisation. Both the action button and an exit request replace SelectedItemsContainer's
 * selection with the ids of the items currently in the adapter. The button also finishes the host
 * activity. The options menu stays empty, the chip group is hidden, and the filter drawer's
 * navigation icon sits at the end edge.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.avast.android.cleaner.listAndGrid.adapter.SelectedItemsContainer
import com.avast.android.cleaner.listAndGrid.adapter.isItemSelected as isGroupItemSelected
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.view.actionSheet.BigButtonButtonConfig
import com.avast.android.cleanercore.scanner.model.CategoryItem
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class ImagesOptimizeSelectionFragment : MediaAndFilesListFragment() {

    override val trackedScreen: TrackedScreenList = TrackedScreenList.OPTIMIZER_CHECK

    /**
     * A new lambda is built on every read; an item passes when its groupItem is selected according
     * to the imported isGroupItemSelected.
     */
    override val itemFilter: ((data: CategoryItem) -> Boolean)
        get() = {
            isItemSelected(it)
        }

    override fun setupActionButtons() {
        actionSheet.addButton(
            config = BigButtonButtonConfig(
                textResId = com.avast.android.cleaner.translations.R.string.action_optimize, iconResId = com.avast.android.ui.R.drawable.ic_action_optimize,
                bigButtonClickedListener = { saveAndFinish() }
            )
        )
    }

    private fun isItemSelected(data: CategoryItem): Boolean {
        val listItem = data.groupItem
        return listItem.isGroupItemSelected
    }

    /**
     * The selection is saved before delegating, so it is stored whatever the superclass decides
     * about exiting.
     */
    public override fun onExitRequested(removeIfNoItemsRemain: Boolean): Boolean {
        saveSelection()
        return super.onExitRequested(removeIfNoItemsRemain)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    private fun saveAndFinish() {
        saveSelection()
        requireActivity().finish()
    }

    private fun saveSelection() {
        SelectedItemsContainer.replaceSelection(
            adapter.getAllItems().map { it.id }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterDrawer.showNavigationIcon(1, Gravity.END)
        fragmentBinding.chipGroup.visibility = View.GONE
    }
}

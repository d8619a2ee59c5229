/*
 * Renders a mixed list of settings rows (headers, checkboxes, switches and option selectors) in a
 * RecyclerView. setItems replaces the backing list and redraws every row. getItemViewType maps
 * each item's subtype to an integer from 0 to 3, onCreateViewHolder inflates the matching binding
 * for that integer, and onBindViewHolder casts the item and the binding back using the same
 * integer. User input flows back into the items: checked changes are forwarded to each item's
 * listener, and option choices go through a popup menu that updates the selector and relabels its
 * row. Subclasses may override how checkbox icons are shown and how switches react to clicks.
 */
package com.avast.android.cleaner.tabSettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.avast.android.cleaner.databinding.ItemTabSettingsCheckboxBinding
import com.avast.android.cleaner.databinding.ItemTabSettingsHeaderBinding
import com.avast.android.cleaner.databinding.ItemTabSettingsOptionSelectorBinding
import com.avast.android.cleaner.databinding.ItemTabSettingsSwitchBinding
import com.avast.android.cleaner.view.popupMenu.PopupMenu
import com.avast.android.ui.view.list.ActionRow
import com.avast.android.ui.view.list.SwitchRow

open class TabSettingsAdapter : RecyclerView.Adapter<TabSettingsAdapter.ViewHolder>() {
    /**
     * Typed as Any so callers can pass any list, but only the four TabSettingsItem subtypes are
     * accepted; anything else throws in getItemViewType.
     */
    private val items: MutableList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These numbers must match getItemViewType and onBindViewHolder, so adding a row type
        // means changing all three places.
        val binding = when (viewType) {
            0 -> ItemTabSettingsHeaderBinding.inflate(inflater, parent, false)
            1 -> ItemTabSettingsCheckboxBinding.inflate(inflater, parent, false)
            2 -> ItemTabSettingsSwitchBinding.inflate(inflater, parent, false)
            3 -> ItemTabSettingsOptionSelectorBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The view type is derived from the item again. The casts below hold because RecyclerView
        // only reuses a holder for items of the view type it was created with.
        when (getItemViewType(position)) {
            0 -> bindHeader(item as TabSettingsItem.Header, holder.binding as ItemTabSettingsHeaderBinding)
            1 -> bindCheckbox(item as TabSettingsItem.Checkbox<*>, holder.binding as ItemTabSettingsCheckboxBinding)
            2 -> bindSwitch(item as TabSettingsItem.Switch<*>, holder.binding as ItemTabSettingsSwitchBinding)
            3 -> bindOptionSelector(item as TabSettingsItem.OptionSelector<*>, holder.binding as ItemTabSettingsOptionSelectorBinding)
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    /**
     * Hiding the icon explicitly when iconResource is null keeps a recycled row from still showing
     * a previous item's icon.
     */
    protected open fun bindCheckboxIcon(checkboxItem: TabSettingsItem.Checkbox<*>, binding: ItemTabSettingsCheckboxBinding) = with(binding.checkboxRow) {
        val iconResource = checkboxItem.iconResource

        if (iconResource != null) {
            setIconResource(iconResource)
            setIconVisible(true)
        } else {
            setIconVisible(false)
        }
    }

    /**
     * Open hook that runs when a switch row is clicked; by default it just flips the switch.
     */
    protected open fun toggleSwitch(switchItem: TabSettingsItem.Switch<*>, switch: SwitchRow) {
        switch.toggle()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies newItems into the adapter's own list, so later changes to the caller's list have no
     * effect; every row is redrawn without diffing.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * For example, a Switch at position 3 yields 2, which selects ItemTabSettingsSwitchBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TabSettingsItem.Header -> 0
            is TabSettingsItem.Checkbox<*> -> 1
            is TabSettingsItem.Switch<*> -> 2
            is TabSettingsItem.OptionSelector<*> -> 3
            else -> {
                throw IllegalArgumentException("Unsupported item (${items[position]::class.java.simpleName})")
            }
        }
    }

    private fun bindHeader(header: TabSettingsItem.Header, binding: ItemTabSettingsHeaderBinding) {
        binding.headerText.setText(header.textResId)
    }

    private fun bindOptionSelector(selector: TabSettingsItem.OptionSelector<*>, binding: ItemTabSettingsOptionSelectorBinding) {
        val row = binding.optionRow
        row.setTitle(selector.title)
        row.setSeparatorVisible(selector.separatorVisible)
        // Only the primary action set below opens the menu; the row body itself is made
        // non-clickable.
        row.isClickable = false
        bindOptionSelectorClick(selector, row)
    }

    private fun bindSwitch(switchItem: TabSettingsItem.Switch<*>, binding: ItemTabSettingsSwitchBinding) = with(binding.switchRow) {
        setTitle(switchItem.title)
        setSubtitle(switchItem.subtitle)
        setOnCheckedChangeListener(null)
        isChecked = switchItem.checked
        setOnClickListener { toggleSwitch(switchItem, this) }
        setCompoundButtonActive(false)
        // The listener is attached after isChecked is set, so applying the initial state is not
        // reported through this item's listener.
        setOnCheckedChangeListener { _, checked -> switchItem.notifyCheckedChanged(checked) }
    }

    private fun bindCheckbox(checkboxItem: TabSettingsItem.Checkbox<*>, binding: ItemTabSettingsCheckboxBinding) = with(binding.checkboxRow) {
        setTitle(checkboxItem.title)
        setSubtitle(checkboxItem.subtitle)
        setOnCheckedChangeListener(null)
        isChecked = checkboxItem.checked
        setOnCheckedChangeListener { _, checked -> checkboxItem.notifyCheckedChanged(checked) }
        bindCheckboxIcon(checkboxItem, binding)
    }

    /**
     * Labels the action with the selected value's title; clicking it opens the menu anchored to
     * the clicked view.
     */
    private fun bindOptionSelectorClick(selector: TabSettingsItem.OptionSelector<*>, row: ActionRow) {
        row.setPrimaryAction(selector.getSelectedTitle(), null) { anchor ->
            showOptionMenu(row, selector, anchor)
        }
    }

    private fun showOptionMenu(row: ActionRow, selector: TabSettingsItem.OptionSelector<*>, anchor: View) {
        // The menu lists every value's title with the current index preselected.
        PopupMenu(row.context, selector.getValueTitles(), selector.getSelectedIndex()).apply {
            setOnMenuOptionChangedListener { menu, option -> onOptionSelected(selector, row, menu, option) }
        }.showAtAnchor(anchor)
    }

    /**
     * Selecting first means the rebinding reads the new title. For example, with values A, B, C
     * and option 2, selectedValue becomes C, the listener receives C, and the label changes to C's
     * title before the menu closes.
     */
    private fun onOptionSelected(selector: TabSettingsItem.OptionSelector<*>, row: ActionRow, menu: PopupMenu, option: Int) {
        selector.selectIndex(option)
        bindOptionSelectorClick(selector, row)
        menu.dismiss()
    }

    companion object

    /**
     * Holds the generic ViewBinding, which onBindViewHolder casts to the concrete binding for the
     * view type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}

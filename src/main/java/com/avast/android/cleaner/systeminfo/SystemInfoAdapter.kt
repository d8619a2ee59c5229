/*
 * Shows a device system-information screen as a RecyclerView list built from SystemInfoItem
 * values: headers, primary rows, secondary rows, usage bars and legend rows. getItemViewType maps
 * each item kind to a view type, onCreateViewHolder inflates the matching layout binding, and
 * onBindViewHolder casts that binding back and hands it to the bind method for the kind. New lists
 * arrive through submitItems, and the diff callback decides which rows are kept, rebound or partly
 * updated with a ValuePayload. Because holders are reused, every bind method sets each property it
 * touches on both branches.
 */
package com.avast.android.cleaner.systeminfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.avast.android.cleaner.databinding.SystemInfoHeaderRowBinding
import com.avast.android.cleaner.databinding.SystemInfoPrimaryRowBinding
import com.avast.android.cleaner.databinding.SystemInfoSecondaryRowBinding
import com.avast.android.cleaner.databinding.SystemInfoUsageLegendRowBinding
import com.avast.android.cleaner.databinding.SystemInfoUsageProgressRowBinding
import com.avast.android.cleaner.ktextensions.applyText
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ValuePayload
import com.avast.android.cleaner.view.chart.Section
import com.avast.android.ui.enums.ColorStatus

@StabilityInferred(parameters = 0)
class SystemInfoAdapter :
    ListAdapter<SystemInfoItem, SystemInfoAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Keeps the binding only as the generic ViewBinding type, so each bind path casts it to the
     * concrete class, and a view type that inflates a different layout than its bind path expects
     * would fail with a ClassCastException.
     */
    @StabilityInferred(parameters = 0)
    class ViewHolder(
        val binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<SystemInfoItem>() {
        /**
         * Identity is judged by the key of a text row and by the shown value of each other kind:
         * the on/off flag, the value, the progress list or the label. Any other pair, including
         * two headers, counts as the same item.
         */
        override fun areItemsTheSame(oldItem: SystemInfoItem, newItem: SystemInfoItem): Boolean {
            if (oldItem is SystemInfoItem.PrimaryRow.SimpleText && newItem is SystemInfoItem.PrimaryRow.SimpleText) {
                return oldItem.key == newItem.key
            }
            if (oldItem is SystemInfoItem.PrimaryRow.OnOff && newItem is SystemInfoItem.PrimaryRow.OnOff) {
                return oldItem.isOn == newItem.isOn
            }
            if (oldItem is SystemInfoItem.SecondaryRow && newItem is SystemInfoItem.SecondaryRow) {
                return oldItem.value == newItem.value
            }
            if (oldItem is SystemInfoItem.UsageProgressRow && newItem is SystemInfoItem.UsageProgressRow) {
                return oldItem.values == newItem.values
            }
            if (oldItem is SystemInfoItem.LegendRow && newItem is SystemInfoItem.LegendRow) {
                return oldItem.value == newItem.value
            }
            return true
        }

        override fun areContentsTheSame(oldItem: SystemInfoItem, newItem: SystemInfoItem): Boolean {
            // SystemInfoItem's equality compares only the key, so a text row also compares its
            // value; a changed value then gets the ValuePayload below.
            if (oldItem is SystemInfoItem.PrimaryRow.SimpleText && newItem is SystemInfoItem.PrimaryRow.SimpleText) {
                return oldItem == newItem && oldItem.value == newItem.value
            }
            // Relies on the equality of SystemInfoItem, so every field the item compares takes
            // part.
            return oldItem == newItem
        }

        /**
         * Gives a ValuePayload only for two SimpleText rows of the same type whose text differs,
         * for example "4 GB" becoming "6 GB". Every other case falls back to the default of
         * ItemCallback, which returns null and so leads to a full rebind.
         */
        override fun getChangePayload(oldItem: SystemInfoItem, newItem: SystemInfoItem): Any? {
            if (oldItem is SystemInfoItem.PrimaryRow.SimpleText && newItem is SystemInfoItem.PrimaryRow.SimpleText) {
                if (oldItem.value != newItem.value && oldItem.key == newItem.key) {
                    return ValuePayload(newItem.value)
                }
            }

            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Both primary kinds get their own type number but share one layout, so they are only told
     * apart at bind time.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SystemInfoItem.Header -> VIEW_TYPE_HEADER
        is SystemInfoItem.PrimaryRow.SimpleText -> VIEW_TYPE_PRIMARY_SIMPLE
        is SystemInfoItem.PrimaryRow.OnOff -> VIEW_TYPE_PRIMARY_ON_OFF
        is SystemInfoItem.SecondaryRow -> VIEW_TYPE_SECONDARY
        is SystemInfoItem.UsageProgressRow -> VIEW_TYPE_USAGE_PROGRESS
        is SystemInfoItem.LegendRow -> VIEW_TYPE_LEGEND
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            VIEW_TYPE_HEADER -> SystemInfoHeaderRowBinding.inflate(inflater, parent, false)
            VIEW_TYPE_PRIMARY_SIMPLE,
            VIEW_TYPE_PRIMARY_ON_OFF,
            -> SystemInfoPrimaryRowBinding.inflate(inflater, parent, false)

            VIEW_TYPE_SECONDARY -> SystemInfoSecondaryRowBinding.inflate(inflater, parent, false)
            VIEW_TYPE_USAGE_PROGRESS ->
                SystemInfoUsageProgressRowBinding.inflate(inflater, parent, false)

            VIEW_TYPE_LEGEND ->
                SystemInfoUsageLegendRowBinding.inflate(inflater, parent, false)

            else -> throw IllegalArgumentException("Unsupported viewType")
        }
        return ViewHolder(binding)
    }

    /**
     * Does a full bind. The cast in each branch relies on onCreateViewHolder having inflated the
     * binding that matches the item kind at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SystemInfoItem.Header -> bindHeaderRow(item, holder.binding as SystemInfoHeaderRowBinding)
            is SystemInfoItem.PrimaryRow.SimpleText ->
                bindSimpleTextRow(item, holder.binding as SystemInfoPrimaryRowBinding)

            is SystemInfoItem.PrimaryRow.OnOff ->
                bindOnOffRow(item, holder.binding as SystemInfoPrimaryRowBinding)

            is SystemInfoItem.SecondaryRow -> bindSecondaryRow(item, holder.binding as SystemInfoSecondaryRowBinding)
            is SystemInfoItem.UsageProgressRow -> bindUsageProgressRow(
                item,
                holder.binding as SystemInfoUsageProgressRowBinding,
            )

            is SystemInfoItem.LegendRow -> bindLegendRow(item, holder.binding as SystemInfoUsageLegendRowBinding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the base class runs the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only a ValuePayload on a primary-row binding is applied, and it changes just the value
        // text while title, icon and status stay as they were. Any other payload is ignored, so no
        // full rebind happens for it.
        payloads.forEach { payload ->
            if (holder.binding is SystemInfoPrimaryRowBinding && payload is ValuePayload) {
                bindValuePayload(holder.binding, payload.value)
            }
        }
    }

    private fun bindValuePayload(binding: SystemInfoPrimaryRowBinding, value: String) {
        binding.deviceInfoItem.applyText(paddingLeftPercentage = 2, text = value)
    }

    private fun bindOnOffRow(item: SystemInfoItem.PrimaryRow.OnOff, binding: SystemInfoPrimaryRowBinding) {
        // Chooses text and colour together, so an on row shows SUCCESS and an off row shows
        // CRITICAL.
        val textRes = if (item.isOn) R.string.on_value else R.string.off_value
        val status = if (item.isOn) ColorStatus.SUCCESS else ColorStatus.CRITICAL
        val resource = binding.root.context.resources.getString(textRes)
        bindPrimaryRow(item, binding, resource, status)
    }

    private fun bindSimpleTextRow(item: SystemInfoItem.PrimaryRow.SimpleText, binding: SystemInfoPrimaryRowBinding) {
        val status = ColorStatus.NORMAL
        bindPrimaryRow(item, binding, item.value, status)
    }

    private fun bindPrimaryRow(
        item: SystemInfoItem.PrimaryRow,
        binding: SystemInfoPrimaryRowBinding,
        valueText: String,
        status: ColorStatus,
    ) {
        binding.deviceInfoItem.apply {
            setTitle(item.titleResId)
            setSmallIconResource(item.iconResId)
            applyText(paddingLeftPercentage = 2, text = valueText)
            setLabelStatus(status)
            // The item's own separator is always hidden, and the separate separator view below is
            // used instead.
            setSeparatorVisible(false)
        }
        // Only an OnOff row whose withDivider is true shows the separator, and it is set on every
        // bind so a reused holder loses the value from its earlier item.
        binding.separator.root.isVisible = when (item) {
            is SystemInfoItem.PrimaryRow.OnOff -> item.withDivider
            is SystemInfoItem.PrimaryRow.SimpleText -> false
        }
    }

    private fun bindSecondaryRow(item: SystemInfoItem.SecondaryRow, binding: SystemInfoSecondaryRowBinding) {
        binding.apply {
            titleText.setText(item.labelResId)
            valueText.setText(item.value)
            // The row looks enabled only when it has an action. The click listener is still set
            // every time, and it replaces the one from the holder's earlier item.
            root.isEnabled = item.trailingClick != null
            root.setOnClickListener { view -> runRowClickAction(item, view) }
        }
    }

    private fun runRowClickAction(item: SystemInfoItem.SecondaryRow, view: View) {
        val action = item.trailingClick

        // A row without an action does nothing when clicked.
        action?.invoke()
    }

    private fun bindUsageProgressRow(
        item: SystemInfoItem.UsageProgressRow,
        binding: SystemInfoUsageProgressRowBinding,
    ) {
        val context = binding.root.context
        binding.iconView.setImageResource(item.tintResId)
        // Each value becomes one bar section, and its progressTintAttr is read as a theme attribute
        // through AttrUtil and not as a plain colour resource.
        val sections = item.values.map {
            Section(AttrUtil.resolveThemeData(context, it.progressTintAttr), it.progress)
        }
        binding.barView.setSections(sections)
        binding.barView.tag = item.key.name
    }

    private fun bindHeaderRow(item: SystemInfoItem.Header, binding: SystemInfoHeaderRowBinding) {
        binding.headerRow.apply {
            setTitle(item.titleResId)
            setSeparatorVisible(item.showDivider)
        }
    }

    private fun bindLegendRow(item: SystemInfoItem.LegendRow, binding: SystemInfoUsageLegendRowBinding) {
        val context = binding.root.context
        binding.labelView.setText(item.labelResId)
        binding.valueView.setText(item.value)
        binding.valueView.tag = item.key.name
        // Both branches set both text colours, so a recycled legend row never keeps the active
        // colour from an earlier item.
        if (item.withBullet) {
            val textColor = AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.textColorActive)
            binding.labelView.setTextColor(textColor)
            binding.valueView.setTextColor(textColor)
        } else {
            binding.labelView.setTextColor(
                AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.textColorInactiveLabel),
            )
            binding.valueView.setTextColor(
                AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.textColorInactiveValue),
            )
        }

        val iconRes = item.color
        // A non-null color is resolved as a theme attribute for the colour block and uses the
        // wider margin that leaves room for it. A null one hides the block and uses the other
        // margin.
        if (iconRes != null) {
            binding.usageInfoItem.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = context.resources.getDimensionPixelSize(
                    com.avast.android.cleaner.R.dimen.legend_margin_with_block,
                )
                // Assigning layoutParams back asks the view to lay itself out again with the
                // changed margin.
                layoutParams = params
            }
            binding.colorBlock.apply {
                isVisible = true
                setColor(AttrUtil.resolveThemeData(context, iconRes))
            }
        } else {
            // The margin is reset here as well, because a reused holder may still carry the margin
            // set for a row with a colour block.
            binding.usageInfoItem.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = context.resources.getDimensionPixelSize(
                    com.avast.android.cleaner.R.dimen.legend_margin_without_block,
                )
                layoutParams = params
            }
            binding.colorBlock.apply {
                isVisible = false
            }
        }
    }

    fun submitItems(newItems: List<SystemInfoItem>) {
        // Copies the list, because ListAdapter skips a list that is the same instance it already
        // holds, and a caller changing its own list later would otherwise also change the
        // adapter's data.
        submitList(newItems.toList())
    }

    /**
     * The numbers only need to be distinct. getItemViewType produces them and onCreateViewHolder
     * reads them, so the two must change together.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_PRIMARY_SIMPLE = 1
        private const val VIEW_TYPE_PRIMARY_ON_OFF = 2
        private const val VIEW_TYPE_SECONDARY = 3
        private const val VIEW_TYPE_USAGE_PROGRESS = 4
        private const val VIEW_TYPE_LEGEND = 5
    }
}

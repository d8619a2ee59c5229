/*
 * Base adapter for rows that show a feature category with its item count and size. Subclasses
 * supply the count text resource, and the icon and title for each item. onBindViewHolder fills an
 * ActionRow from these, builds a styled subtitle from the count string and forwards row clicks to
 * the single registered click listener. Data arrives through submitItems, which hands ListAdapter
 * a new list so that a resubmitted instance is still diffed.
 */
package com.avast.android.cleaner.listAndGrid.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.databinding.ItemFeatureCategoryWithItemCountBinding
import com.avast.android.cleaner.model.FeatureCategoryItemWithItemCount
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.R
import com.avast.android.ui.view.list.ActionRow
import com.avast.android.cleaner.translations.R as TR

abstract class FeatureCategoryWithItemCountAdapter<I : FeatureCategoryItemWithItemCount<*>> : ListAdapter<I, FeatureCategoryWithItemCountAdapter.ViewHolder>(
    DiffCallback()
) {

    /**
     * Format string resource that takes the item count and size as its two arguments; it is parsed
     * as HTML, so styling tags in it decide which part can be highlighted.
     */
    @get:StringRes
    abstract val countTextRes: Int

    @DrawableRes
    abstract fun getIconRes(item: I): Int

    @StringRes
    abstract fun getTitleRes(item: I): Int

    fun setClickListener(listener: ((I) -> Unit)?) {
        clickListener = listener as ((FeatureCategoryItemWithItemCount<*>) -> Unit)?
    }

    fun submitItems(items: List<I>) {
        submitList(items.toList())
    }

    private var clickListener: ((FeatureCategoryItemWithItemCount<*>) -> Unit)? = null

    // region Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFeatureCategoryWithItemCountBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The row's context is used to resolve theme attributes for the icon tint and the
        // highlight color.
        val context = holder.binding.root.context

        with(holder.binding.countRow) {
            setTitle(getTitleRes(item))
            setIconResource(getIconRes(item))
            setIconTintColor(AttrUtil.resolveThemeData(context, R.attr.iconTint))
            setIconBackground(com.avast.android.cleaner.ui.R.drawable.bg_row_icon)
            // The count and size fill the string resource, and HTML styling becomes spans. The
            // result is copied into a mutable builder so that spans can be added or removed.
            val subtitle = SpannableStringBuilder(HtmlCompat.fromHtml(context.getString(countTextRes, item.count, item.size), HtmlCompat.FROM_HTML_MODE_LEGACY)).apply {
                // With a positive count, the first StyleSpan that getSpans returns also gets a
                // ForegroundColorSpan in the theme's highlight color over the same range. With a
                // count of zero every span is cleared, so the subtitle shows as plain text.
                if (item.count > 0) {
                    getSpans(0, length, StyleSpan::class.java).firstOrNull()?.let {
                        setSpan(
                            ForegroundColorSpan(AttrUtil.resolveThemeData(context, R.attr.highlightColor)),
                            getSpanStart(it),
                            getSpanEnd(it),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    clearSpans()
                }
            }
            // The first argument is the styled text; the second is a plain string in which every
            // "/" is replaced by the general_slash_space_2 string.
            setSubtitleText(
                subtitle,
                subtitle.replace("/".toRegex(), resources.getString(TR.string.general_slash_space_2))
            )

            // Captures the item bound at this position; the listener field is read at click time,
            // so a listener set after binding is still used.
            setOnClickListener {
                clickListener?.invoke(item)
            }
        }
    }
    // endregion

    // region Helper classes
    class ViewHolder(val binding: ItemFeatureCategoryWithItemCountBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * areItemsTheSame compares only id and areContentsTheSame uses full equality, so a row whose
     * content changes while its id stays the same is updated in place.
     */
    private class DiffCallback<Q : FeatureCategoryItemWithItemCount<*>> : DiffUtil.ItemCallback<Q>() {
        override fun areItemsTheSame(oldItem: Q, newItem: Q): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Q, newItem: Q): Boolean = oldItem == newItem
    }
    // endregion
}

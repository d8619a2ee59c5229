/*
 * Renders a list of ChangelogItem rows in a RecyclerView, with one inflated
 * ViewChangelogItemBinding per holder. Binding a row fills in the title, the tags, an optional
 * header image, the description and an optional action button. It then hides the separator on the
 * first row and gives that row its own top margin. Buttons are MaterialButtons built at bind time
 * and added to the row's frame layout. A click runs the button's action in the host activity's
 * lifecycle scope, using the adapter's context and the navigation controller found from the
 * clicked button.
 */
package com.avast.android.cleaner.changelog.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.changelog.ChangelogButton
import com.avast.android.cleaner.changelog.ChangelogItem
import com.avast.android.cleaner.changelog.TagType
import com.avast.android.cleaner.changelog.Tags
import com.avast.android.cleaner.databinding.ViewChangelogItemBinding
import com.avast.android.cleaner.ui.ktextensions.findActivity
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.SpannableUtil
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * The public context is used for inflation and drawable lookups, and it is also the one handed to
 * button actions.
 */
class ChangelogItemAdapter(
    val context: Context,
    private val items: List<ChangelogItem>
) : RecyclerView.Adapter<ChangelogItemAdapter.ChangelogItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewChangelogItemBinding.inflate(LayoutInflater.from(context), parent, false).run {
            ChangelogItemHolder(this)
        }

    override fun getItemCount() = items.size

    /**
     * The separator is shown for every row except position 0, so rows 1, 2, … each get a divider
     * above them and the list never starts with one.
     */
    override fun onBindViewHolder(holder: ChangelogItemHolder, position: Int) {
        with(holder) {
            bind(items[position])
            setSeparatorVisible(position > 0)
            updateTitleMargin(position)
        }
    }

    inner class ChangelogItemHolder(private val binding: ViewChangelogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The host activity must be a ComponentActivity or the cast throws. The coroutine runs in
         * that activity's lifecycle scope, so it is cancelled when the activity is destroyed.
         */
        private fun launchButtonAction(
            holder: ChangelogItemHolder,
            button: ChangelogButton,
            adapter: ChangelogItemAdapter,
            materialButton: MaterialButton,
            v: View
        ) {
            (holder.binding.root.findActivity() as ComponentActivity).lifecycleScope.launch {
                button.action(adapter.context, materialButton.findNavController())
            }
        }

        fun bind(item: ChangelogItem): Unit = with(binding) {
            title.text = item.title
            bindTags(binding, item.tags)
            bindImage(binding, item.headerImageRes)
            buildDescription(item).also { description ->
                primaryTextView.text = description
                // The accessibility text is the plain text of the spanned description with every
                // '>' turned into a comma, so "Settings > Storage" becomes "Settings , Storage".
                primaryTextView.contentDescription = description
                    .toString()
                    .replace(">", ",")
            }
            frameLayout.removeAllViews()
            frameLayout.isVisible = false
            item.button?.let {
                addButton(binding, it)
            }
        }

        /**
         * A descriptionIcon of 0 means no icon, and the description is parsed as HTML in legacy
         * mode. Any other value embeds that drawable into the text through SpannableUtil, sized to
         * the text line.
         */
        private fun buildDescription(item: ChangelogItem): Spanned {
            val description = item.description
            return if (item.descriptionIcon != 0) {
                // Icon size is the paint's recommended line spacing in pixels minus the view's
                // extra line spacing. For example, a spacing of 40 with 4 extra gives 36.
                val textSize = binding.primaryTextView
                    .paint
                    .getFontMetricsInt(null) - binding.primaryTextView.lineSpacingExtra
                SpannableUtil.buildTextWithImage(
                    description,
                    AppCompatResources.getDrawable(context, item.descriptionIcon)!!,
                    textSize
                )
            } else {
                HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        /**
         * The primary tag is always bound. The premium view's visibility is set on every bind, so
         * a recycled row cannot keep showing a premium tag from an earlier item.
         */
        private fun bindTags(binding: ViewChangelogItemBinding, tags: Tags) =
            with(tags) {
                val primary = primaryTag
                val premium = premiumTag
                val primaryTextView = binding.itemTag
                val premiumTextView = binding.tertiaryTextView
                bindTag(primaryTextView, primary)
                premium?.also { bindTag(premiumTextView, premium) }
                premiumTextView.isVisible = premium != null
            }

        /**
         * A resource id of 0 means no header image, and the view is set to gone so it takes no
         * space.
         */
        private fun bindImage(binding: ViewChangelogItemBinding, headerImageRes: Int) {
            val shouldBindImage = headerImageRes != 0
            binding.itemImage.isGone = !shouldBindImage
            if (shouldBindImage) {
                binding.itemImage.setImageResource(headerImageRes)
            }
        }

        private fun addButton(binding: ViewChangelogItemBinding, button: ChangelogButton): Unit =
            with(button) {
                // With null attrs, the button's whole look comes from the ChangelogButton's
                // styleAttr, passed as the default style attribute.
                val materialButton = MaterialButton(
                    context,
                    /* attrs = */
                    null,
                    /* defStyleAttr = */
                    styleAttr
                )
                materialButton.setText(this.text)
                materialButton.setOnClickListener { v -> launchButtonAction(this@ChangelogItemHolder, button, this@ChangelogItemAdapter, materialButton, v) }
                // The frame layout is made visible only when a button is added.
                binding.frameLayout.also {
                    it.isVisible = true
                    it.addView(materialButton)
                }
            }

        /**
         * Inside this block, context is the TextView's own. The tag title gets its first character
         * title-cased, so "new" shows as "New". Background tint and text color are resolved from
         * the theme attributes in the tag's colorStatus.
         */
        private fun bindTag(textView: TextView, tag: TagType) = with(textView) {
            val tagName = context.getString(tag.titleRes)
                .replaceFirstChar { it.titlecase() }
            text = tagName
            backgroundTintList = ColorStateList.valueOf(
                AttrUtil.resolveThemeData(
                    context,
                    tag.colorStatus.colorAttr
                )
            )
            setTextColor(
                ColorStateList.valueOf(
                    AttrUtil.resolveThemeData(
                        context,
                        tag.colorStatus.onColorAttr
                    )
                )
            )
        }

        fun setSeparatorVisible(visible: Boolean) {
            binding.separator.separator.isVisible = visible
        }

        /**
         * Position 0 uses changelog_first_title_top_margin and all later rows use
         * changelog_title_top_margin. The margin is set on every bind because holders are reused
         * across positions.
         */
        fun updateTitleMargin(position: Int) {
            binding.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = context.resources.getDimensionPixelSize(
                    if (position == 0) R.dimen.changelog_first_title_top_margin
                    else R.dimen.changelog_title_top_margin
                )
            }
        }
    }
}

/*
 * Builds an expandable vertical row: a header with a title and an icon above a container of
 * template boxes added by addTemplate. setExpanded swaps the chevron and shows or hides that
 * container, and the CHANGING layout transition animates the size change. The expanded flag lives
 * only in this field. Until setExpanded is called, the container keeps the visibility set in its
 * layout.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.avast.android.cleaner.databinding.ViewPersonalHomeTemplateBinding
import com.avast.android.cleaner.ui.R

class TemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPersonalHomeTemplateBinding =
        ViewPersonalHomeTemplateBinding.inflate(LayoutInflater.from(context), this)

    private var expanded: Boolean = false

    init {
        orientation = VERTICAL

        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setLayoutTransition(layoutTransition)
    }

    fun addTemplate(template: PersonalHomeTemplate, onClickListener: () -> Unit) {
        with(binding.templates) {
            // Each call appends another box, so adding the same template twice shows it twice.
            addView(TemplateBoxItemView(context).apply { bindTemplate(template, onClickListener) })
        }
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        binding.firstImage.setImageResource(
            if (expanded) {
                R.drawable.ic_chevron_up
            } else {
                R.drawable.ic_chevron_down
            }
        )
        binding.templates.visibility = if (expanded) VISIBLE else GONE
    }

    fun isExpanded(): Boolean = expanded

    fun setTitleAndIcon(textRes: Int, iconRes: Int) {
        // textRes must be a string resource and iconRes a drawable resource.
        binding.text.text = resources.getString(textRes)
        binding.secondImage.setImageResource(iconRes)
    }

}

/*
 * A LinearLayout that inflates the template box layout into itself and shows one template's title.
 * Clicks on that title text are forwarded to a callback supplied by the caller.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.avast.android.cleaner.databinding.ViewTemplateBoxBinding

class TemplateBoxItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTemplateBoxBinding =
        ViewTemplateBoxBinding.inflate(LayoutInflater.from(context), this)

    fun bindTemplate(template: PersonalHomeTemplate, onClickListener: () -> Unit) {
        with(binding.text) {
            text = resources.getString(template.templateTitle)
            // The listener is attached to the text view only, so taps on other parts of the box do
            // nothing.
            setOnClickListener { onClickListener.invoke() }
        }
    }
}

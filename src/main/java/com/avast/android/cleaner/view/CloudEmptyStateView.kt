/*
 * Empty state of the cloud transfer screen: one message, e.g. that no cloud is connected or that
 * nothing waits for upload.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

class CloudEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    fun setMessage(@StringRes messageResId: Int) {
        setText(messageResId)
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The whole view acts as the button.
     */
    fun setOnActionButtonClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}

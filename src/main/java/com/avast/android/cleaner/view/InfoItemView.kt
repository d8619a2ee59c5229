/*
 * Provides an info row that opens an in-app dialog when tapped. The dialog's title and custom
 * content layout come from XML attributes. init inflates the row, keeps the title id, installs a
 * click listener and sets the accessibility description. setDialogContent swaps only the content
 * layout, and each tap inflates that layout fresh inside showDialog.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.R
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.ui.ktextensions.getActivity
import com.avast.android.ui.dialogs.InAppDialog

class InfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds 0 when the dialogTitle attribute is absent.
     */
    @StringRes
    val titleResId: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.view_info_item, this, true)

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.InfoItemView, 0, 0).apply {

                val dialogContentLayout = getResourceId(R.styleable.InfoItemView_dialogContent, 0)
                titleResId = getResourceId(R.styleable.InfoItemView_dialogTitle, 0)
                // The listener captures the layout id read above, so it does not depend on the
                // TypedArray once it is recycled.
                setOnClickListener { showDialog(titleResId, dialogContentLayout) }
                // A missing accessibilityDescription resolves to id 0, and getString(0) throws
                // Resources.NotFoundException, so the attribute is effectively required.
                val contentDescription = resources.getString(getResourceId(R.styleable.InfoItemView_accessibilityDescription, 0))
                this@InfoItemView.setAccessibilityDescription(ClickContentDescription.CategoryInfo(contentDescription))

                recycle()
            }
    }

    private fun showDialog(@StringRes titleResId: Int, @LayoutRes contentLayoutId: Int) {
        // The layout is inflated with no parent and anew on every call, so the dialog never
        // receives a view that is already attached.
        val inflatedContent: View = LayoutInflater.from(context).inflate(contentLayoutId, null)
        // The hosting activity must be a FragmentActivity, or this cast throws.
        val supportFragmentManager = (this@InfoItemView.getActivity() as FragmentActivity).supportFragmentManager
        InAppDialog.builder(this@InfoItemView.context, supportFragmentManager)
            .setTitle(titleResId)
            .setCustomView(inflatedContent)
            .setPositiveButtonText(TranslationsR.string.dialog_positive_button).show()
    }

    /**
     * Replaces the listener installed by init. The title stays the one read from XML.
     */
    fun setDialogContent(@LayoutRes contentLayoutId: Int) {
        setOnClickListener {
            showDialog(titleResId, contentLayoutId)
        }
    }

}

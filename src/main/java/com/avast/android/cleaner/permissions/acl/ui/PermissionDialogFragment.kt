/*
 * Shows a permission prompt in its own layout instead of the builder-made dialog of
 * BaseDialogFragment. It fills the title, HTML message and button text from inherited values. The
 * button and the image each dismiss the dialog and notify the inherited listener lists with the
 * request code, which onCreate reads before any view exists.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.permissions.acl.databinding.DialogPermissionPopupBinding
import com.avast.android.ui.R
import com.avast.android.ui.dialogs.BaseDialogFragment
import com.avast.android.ui.dialogs.builder.BaseDialogBuilder

internal class PermissionDialogFragment: BaseDialogFragment() {

    private val binding by fragmentViewBinding(DialogPermissionPopupBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.UI_Theme_Dialog)
        // Loads requestCode so both click handlers can pass it to their listeners.
        readRequestCode()
    }

    override fun configure(builder: BaseDialogBuilder<*>) {
        // we have custom layout so we're not using configure provided by BaseDialogFragment at all
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(com.avast.android.cleaner.permissions.acl.R.layout.dialog_permission_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            firstTextView.text = title
            // A null description leaves the text empty; flag 0 parses the HTML in legacy mode.
            secondTextView.text = messageDescription?.let { HtmlCompat.fromHtml(it.toString(), 0) }
            button.text = positiveButtonText
            button.setOnClickListener { onPositiveButtonClicked() }
            imageView.setOnClickListener { onCancelButtonClicked() }
        }
    }

    /**
     * The dialog is dismissed before listeners run, while cancel notifies first and dismisses
     * afterwards.
     */
    private fun onPositiveButtonClicked() {
        dismissAllowingStateLoss()
        for (listener in positiveButtonListeners) {
            listener.onPositiveButtonClicked(requestCode)
        }
    }

    private fun onCancelButtonClicked() {
        for (listener in cancelListeners) {
            listener.onCancelled(requestCode)
        }
        dismissAllowingStateLoss()
    }

    companion object
}

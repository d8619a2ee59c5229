/*
 * Shows a no-connection alert whose positive button opens the system settings screen and then
 * dismisses this fragment.
 */
package com.avast.android.cleaner.fragment.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.avast.android.cleaner.translations.R
import com.avast.android.ui.dialogs.BaseDialogFragment
import com.avast.android.ui.dialogs.builder.BaseDialogBuilder

public class NoConnectionDialog : BaseDialogFragment() {
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // The AlertDialog is built here with create(), and that same instance is returned
        // as the fragment's dialog.
        val noConnectionDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_no_connection_title)
            .setMessage(R.string.dialog_no_connection_message)
            .setPositiveButton(R.string.dialog_no_connection_settings_button) { dialogInterface, i ->
                val intent = Intent("android.settings.SETTINGS")
                // The settings activity is started with FLAG_ACTIVITY_NEW_TASK, so it opens in its
                // own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                dismiss()
            }.create()
        return noConnectionDialog
    }

    public override fun configure(builder: BaseDialogBuilder<*>) {
    }

    companion object

    private class NoConnectionDialogBuilder protected constructor() :
        BaseDialogBuilder<NoConnectionDialogBuilder>(null, null, null) {
        override fun self(): NoConnectionDialogBuilder {
            return this
        }

        /**
         * Building arguments gives a new empty Bundle every time, so this builder never carries any
         * arguments.
         */
        override fun buildArguments(): Bundle = Bundle()
    }
}

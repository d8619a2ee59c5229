/*
 * Builds and shows the app's stock dialogs through the InAppDialog and RichDialog builders, each
 * method setting title, message and buttons from translation resources before showing. Most
 * dialogs attach to the target fragment's parent fragment manager and report back to that fragment
 * under a fixed request id. showConfirmDialog instead uses the activity's manager and a direct
 * positive listener. The checkbox view built by createCheckBoxDialogView writes to app settings
 * through an entry point lookup whenever the box is ticked.
 */
package com.avast.android.cleaner.fragment.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.ktextensions.setCountMessage
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.dialogs.RichDialog
import com.avast.android.ui.dialogs.interfaces.INegativeButtonDialogListener
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener
import com.avast.android.ui.dialogs.view.CheckBoxCustomDialogView

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

public object DialogHelper {
  public fun showInfoDialog(
    fragmentActivity: FragmentActivity,
    targetFragment: Fragment,
    countSelected: Int,
    countTotal: Int,
  ) {
    // The message text comes from setCountMessage with the selected and total counts. This uses
    // the same request id, dialog_delete_items, as showDeleteConfirmDialog, so both report to the
    // target under that id.
    InAppDialog.builder(fragmentActivity, targetFragment.parentFragmentManager)
        .setCountMessage(fragmentActivity, countSelected, countTotal)
        .setTargetFragment(targetFragment, R.id.dialog_delete_items)
        .show()
  }

  public fun showDeleteConfirmDialog(
    fragmentActivity: FragmentActivity,
    targetFragment: Fragment,
    itemsToDelete: List<*>,
  ) {
    InAppDialog.builder(fragmentActivity, targetFragment.parentFragmentManager)
        .setTitle(TranslationsR.string.dialog_delete_items_title)
        .setMessage(
            fragmentActivity.resources.getQuantityString(
                TranslationsR.plurals.dialog_delete_items_message,
                itemsToDelete.size,
                itemsToDelete.size
            )
        ).setPositiveButtonText(TranslationsR.string.dialog_button_delete)
        .setNegativeButtonText(TranslationsR.string.dialog_button_cancel)
        .setTargetFragment(targetFragment, R.id.dialog_delete_items).show()
  }

  public fun showConfirmDialog(
    activity: FragmentActivity,
    positiveButtonDialogListener: IPositiveButtonDialogListener,
  ) {
    // Uses the activity's own fragment manager and sets no target fragment, so the button result
    // reaches the caller only through positiveButtonDialogListener.
    InAppDialog.builder(activity, activity.supportFragmentManager)
        .setTitle(TranslationsR.string.dialog_confirm_title)
        .setPositiveButtonText(TranslationsR.string.dialog_button_confirm)
        .setNegativeButtonText(TranslationsR.string.dialog_button_cancel)
        .setPositiveListener(positiveButtonDialogListener)
        .setMessage(TranslationsR.string.dialog_confirm_message).show()
  }

  public fun showErrorDialog(fragmentActivity: FragmentActivity, targetFragment: Fragment) {
    InAppDialog.builder(fragmentActivity, targetFragment.parentFragmentManager)
        .setTitle(TranslationsR.string.dialog_error_title)
        .setMessage(fragmentActivity.getString(TranslationsR.string.dialog_error_message))
        .setPositiveButtonText(TranslationsR.string.dialog_button_confirm)
        .setNegativeButtonText(TranslationsR.string.dialog_button_cancel)
        .setTargetFragment(targetFragment, R.id.dialog_error).show()
  }

  public fun createCheckBoxDialogView(context: Context): View {
    // Inflated with a null parent, so no root layout params are applied.
    val view: View = LayoutInflater.from(context).inflate(
        com.avast.android.cleaner.ui.R.layout.view_checkbox_custom_dialog,
        null
    )

    // The layout's root must be a CheckBoxCustomDialogView, otherwise this cast throws
    // ClassCastException.
    val layoutCheckBox: CheckBoxCustomDialogView = view as CheckBoxCustomDialogView
    layoutCheckBox.setOnCheckedChangeListener(DialogHelper::handleCheckedChange)
    layoutCheckBox.setMessage(TranslationsR.string.dialog_checkbox_message)
    layoutCheckBox.setCheckboxText(TranslationsR.string.dialog_checkbox_text)
    return layoutCheckBox
  }

  private fun handleCheckedChange(
    buttonView: CompoundButton,
    isChecked: Boolean,
  ) {
    // Only a change to checked is acted on; unchecking does nothing, so this listener never
    // reverses setCheckboxDialogChecked once it has run.
    if (isChecked) {
      // Resolve the settings entry point from the app component
      val entryPointClass = SettingsEntryPoint::class
      EntryPoints.checkEntryPoint(entryPointClass.java)
      // A missing component is a hard failure: the elvis branch throws IllegalStateException
      // rather than skipping the settings write.
      val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
          ?: throw IllegalStateException(
              "Component for " + SettingsEntryPoint::class.simpleName +
                  " was not found. Did you forget to annotate the entry point with @EntryPoint?"
          )
      (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
          .setCheckboxDialogChecked()
    }
  }

  /**
   * Unlike the other methods, this uses RichDialog with an image and reports to the target under
   * the dialog_rich id.
   */
  public fun showRichDialog(activity: FragmentActivity, targetFragment: Fragment) {
    RichDialog.builder(activity, targetFragment.parentFragmentManager)
        .setTitle(TranslationsR.string.dialog_rich_title)
        .setOrientation(1)
        .setImage(R.drawable.img_rich_dialog)
        .setNegativeButtonText(TranslationsR.string.dialog_button_dismiss)
        .setPositiveButtonText(TranslationsR.string.dialog_rich_positive_button)
        .setTargetFragment(targetFragment, R.id.dialog_rich)
        .setMessage(TranslationsR.string.dialog_rich_message).show()
  }

  public fun showTwoButtonDialog(
    activity: FragmentActivity,
    targetFragment: Fragment,
    positiveButtonListener: IPositiveButtonDialogListener,
    negativeButtonListener: INegativeButtonDialogListener,
  ) {
    // Tapping outside cancels this dialog, and showAllowingStateLoss lets it be shown even after
    // the activity has saved its state. Results go both to the explicit listeners and to the
    // target under the dialog_two_button id.
    InAppDialog.builder(activity, targetFragment.parentFragmentManager)
        .setTitle(TranslationsR.string.dialog_two_button_title)
        .setNegativeButtonText(TranslationsR.string.dialog_button_dismiss)
        .setPositiveButtonText(TranslationsR.string.dialog_button_delete)
        .setCancelableOnTouchOutside(true)
        .setTargetFragment(targetFragment, R.id.dialog_two_button)
        .setPositiveListener(positiveButtonListener)
        .setNegativeListener(negativeButtonListener)
        .setMessage(TranslationsR.string.dialog_two_button_message)
        .showAllowingStateLoss()
  }

  public fun showDialogFragment(
    activity: FragmentActivity,
    targetFragment: Fragment,
    requestCode: Int,
  ): DialogFragment {
    // Returns the DialogFragment from show() so the caller can keep or dismiss it; the caller
    // chooses the request code under which the target receives results.
    return InAppDialog.builder(activity, targetFragment.parentFragmentManager)
        .setTargetFragment(targetFragment, requestCode)
        .setTitle(TranslationsR.string.dialog_no_connection_title)
        .setNegativeButtonText(TranslationsR.string.dialog_button_cancel)
        .setPositiveButtonText(TranslationsR.string.dialog_no_connection_positive_button).show()
  }

  public fun showHtmlDialog(fragmentActivity: FragmentActivity, targetFragment: Fragment) {
    InAppDialog.builder(fragmentActivity, targetFragment.parentFragmentManager)
        .setTitle(TranslationsR.string.dialog_html_title)
        .setMessage(HtmlCompat.fromHtml(fragmentActivity.getString(TranslationsR.string.dialog_html_message), 0))
        .setPositiveButtonText(TranslationsR.string.dialog_html_positive_button).show()
  }
}

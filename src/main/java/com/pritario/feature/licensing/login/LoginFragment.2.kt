/*
 * Email-form and snackbar helpers. Email checks use the platform email pattern. Errors are shown
 * on a TextInputLayout and clear themselves as soon as the user edits the field. A snackbar hook
 * runs once on dismissal. The internal functions only delegate to private ones, so behaviour
 * changes belong in the private implementations.
 */
package com.pritario.feature.licensing.login

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritario.feature.licensing.R

/**
 * Attaches a listener that removes the error message automatically after text change.
 */
internal fun TextInputLayout.attachClearErrorListener(text: TextInputEditText) {
    addClearErrorListener(this, text)
}

/**
 * Returns true only when the whole string matches the platform email pattern, so an empty string
 * returns false.
 */
internal fun isValidEmail(email: String): Boolean {
    return matchesEmail(email)
}

/**
 * Returns false and shows the invalid-email message on layout when the check fails; otherwise
 * clears any error and returns true.
 */
internal fun validateEmailInput(
    text: TextInputEditText,
    layout: TextInputLayout,
    allowEmpty: Boolean,
): Boolean = validateEmailField(text, layout, allowEmpty)

/**
 * Runs [action] once when the snackbar is dismissed.
 */
internal fun Snackbar.doOnDismiss(action: () -> Unit): Snackbar = addDismissAction(this, action)

private fun addDismissAction(snackbar: Snackbar, action: () -> Unit): Snackbar {
    return snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            action()
            // Removing the callback after the first dismissal stops action from running again if
            // the same snackbar is shown and dismissed later.
            snackbar.removeCallback(this)
        }
    })
}

private fun addClearErrorListener(textInputLayout: TextInputLayout, text: TextInputEditText) {
    text.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Clears the error on every edit, even one that still leaves an invalid address, so
            // validation must run again to show it.
            textInputLayout.error = null
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

private fun matchesEmail(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

private fun validateEmailField(
    text: TextInputEditText,
    layout: TextInputLayout,
    allowEmpty: Boolean,
): Boolean {
    // When allowEmpty is true the pattern check is skipped for any content, not only for empty
    // text, and the error is cleared.
    if (!allowEmpty && !matchesEmail(text.text.toString())) {
        layout.error = text.context.getString(R.string.invalid_email)
        return false
    }
    layout.error = null
    return true
}

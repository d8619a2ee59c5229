/*
 * Gives any Context a one-call way to show a brief toast, built and displayed immediately.
 */
package com.avast.android.cleaner.ktextensions

import android.content.Context
import android.widget.Toast

/**
 * Show a short-duration toast with given message.
 *
 * @param message the string message to be shown in the toast
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/*
 * Helpers for the wallet-key screen: one makes a substring of a Spannable coloured and clickable,
 * and two property delegates bind a TextInputLayout's error and an EditText's text. The delegates
 * call viewProvider on every get and set instead of caching the view, so the view must exist
 * whenever the property is used.
 */
package com.pritario.feature.licensing.walletkey

import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.text.indexOf

fun Spannable.applyColorSpan(
    target: String,
    color: Int,
    isBold: Boolean,
    listener: ((View) -> Unit)
) {
    // Only the first match gets the span. For example, "here" in "tap here or here" covers indexes
    // 4 to 8.
    val startIndexOfLink = this.indexOf(target)
    // When the target is absent, the text is left unchanged and no listener is attached.
    if (startIndexOfLink == -1) return

    // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not become part of
    // it.
    this.setSpan(
        ColorClickableSpan(color, isBold, listener),
        startIndexOfLink,
        startIndexOfLink + target.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * ReadWriteProperty delegate that binds [TextInputLayout.error] of a target view to a property.
 */
fun inputError(
    viewProvider: () -> TextInputLayout
): ReadWriteProperty<Any, String?> = object : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        // A missing error reads as null, not as an empty string.
        return viewProvider.invoke().error?.toString()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        viewProvider.invoke().error = value
    }
}

/**
 * ReadWriteProperty delegate that binds the text of a target [EditText] to a property.
 */
fun inputText(
    viewProvider: () -> EditText
): ReadWriteProperty<Any, String> = object : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // A null text reads as an empty string, so the property is never null.
        return viewProvider.invoke().text?.toString().orEmpty()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        viewProvider.invoke().setText(value)
    }
}

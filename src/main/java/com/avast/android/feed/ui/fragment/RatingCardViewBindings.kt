/*
 * Helpers shared by the rating card fragments: they wire the close button, remove a fragment
 * through its activity's support fragment manager, read the FAQ intent, and fill text views from
 * paired bundle arguments.
 */
package com.avast.android.feed.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.avast.android.feed2.core.R
import com.avast.android.utils.android.StatusBarUtils

internal fun bindCloseButton(view: View, fragment: Fragment) {
    view.findViewById<ImageView>(R.id.close_button)?.apply {
        // Padding is added only when the hosting window's status bar is transparent; with no
        // activity or window the check is false.
        if (fragment.activity?.window?.let { StatusBarUtils.isStatusBarTransparent(it) } == true) {
            StatusBarUtils.applyStatusBarPadding(this)
        }
        setOnClickListener {
            removeFragment(fragment)
        }
    }
}

internal fun removeFragment(fragment: Fragment) {
    // Does nothing when the fragment has no activity.
    fragment.activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
}

internal fun Bundle.getFaqIntent(): Intent? = getParcelable("faq_intent")

internal fun bindResourceArgs(args: Bundle, view: View) {
    // Each key resId_X pairs a view id with the string stored under val_X. For example,
    // resId_title set to an id and val_title set to "Rate us" make that TextView visible with
    // "Rate us". A missing val_ key gives empty text.
    args.keySet()
        .filter { it.startsWith("resId_") }
        .map { it.removePrefix("resId_") }
        .forEach { suffix ->
            val resId = args.getInt("resId_$suffix")
            val value = args.getString("val_$suffix", "")
            view.setTextById(resId, value)
        }
}

private fun View.setTextById(id: Int, text: String) {
    // Ids not found in the view are skipped without error.
    findViewById<TextView>(id)?.let { textView ->
        textView.visibility = View.VISIBLE
        textView.text = text
    }
}

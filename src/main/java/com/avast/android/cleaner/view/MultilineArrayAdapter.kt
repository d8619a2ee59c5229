/*
 * Array adapter whose item views wrap text across several lines and center it, and which offers
 * its own items as autofill options.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class MultilineArrayAdapter(context: Context, private val resource: Int, private val items: List<CharSequence>) :
    ArrayAdapter<CharSequence>(context, resource, items) {

    override fun getAutofillOptions(): Array<CharSequence> = items.toTypedArray()

    /**
     * Reuses the view built from resource; if the view is not a TextView, it is returned
     * unchanged.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = super.getView(position, convertView, parent)
        (item as? TextView)?.apply {
            setSingleLine(false)
            gravity = Gravity.CENTER
        }
        return item
    }
}

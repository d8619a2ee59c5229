/*
 * A drop-down list preference that treats every pick as a one-shot action instead of a stored
 * value. The spinner's row at selectedIndex is hidden, and after each real pick the spinner snaps
 * back to it. Because of this, the same entry can be chosen again and again, and each pick reaches
 * the change listener. The adapter is filled from entries both at construction and whenever
 * setEntries runs. Binding wires the spinner found in the row layout.
 */
package com.avast.android.cleaner.debug.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import androidx.preference.R

/**
 * By default it uses the drop-down preference style from androidx.preference.
 */
class RepeatableSelectionDropDownPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.dropdownPreferenceStyle,
    defStyleRes: Int = 0
) : ListPreference(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kept as a property so createAdapter, a method, can reach the constructor's context.
     */
    private val adapterContext: Context = context

    // Null while the superclass constructor calls setEntries
    private val adapter: ArrayAdapter<String>?
    private var spinner: Spinner? = null

    // Position that is hidden in the drop-down and that the spinner is reset to after every selection
    private var selectedIndex = 0

    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            v: View,
            position: Int,
            id: Long
        ) {
            // A callback at selectedIndex comes from the reset or the initial selection and is
            // ignored. For example, with selectedIndex 0, picking 2 sends entryValues[2] to the
            // listener and sets the spinner back to 0. That reset fires onItemSelected(0), which
            // does nothing. The preference's own value is never set.
            if (position != selectedIndex) {
                callChangeListener(entryValues[position])
                applySelectionToSpinner()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // do nothing
        }
    }

    init {
        // The preference is never written to shared preferences, since it only relays picks.
        isPersistent = false
        adapter = createAdapter()
        // Loads any entries the superclass set while adapter was still null.
        refreshAdapterItems()
    }

    private fun createAdapter(): ArrayAdapter<String> {
        return object : ArrayAdapter<String>(
            adapterContext,
            android.R.layout.simple_spinner_dropdown_item
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // The placeholder row is a gone, zero-height view, so it takes no space in the
                // open list.
                return if (position == selectedIndex) {
                    TextView(context).apply {
                        visibility = View.GONE
                        height = 0
                    }
                } else {
                    // A null convertView keeps a recycled hidden placeholder from being reused.
                    // Visibility is still set explicitly.
                    super.getDropDownView(position, null, parent).apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun refreshAdapterItems() {
        adapter?.clear()
        entries?.forEach { entry ->
            adapter?.add(entry.toString())
        }
    }

    override fun notifyChanged() {
        super.notifyChanged()
        // Keeps the spinner's rows in step with the preference's changes.
        adapter?.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The adapter and listener are attached before super binds the row.
        spinner = holder.itemView.findViewById<Spinner>(R.id.spinner)?.apply {
            adapter = this@RepeatableSelectionDropDownPreference.adapter
            onItemSelectedListener = itemSelectedListener
        }
        super.onBindViewHolder(holder)
    }

    override fun onClick() {
        // A row tap opens the spinner's list instead of the ListPreference dialog.
        spinner?.performClick()
    }

    override fun setEntries(entries: Array<CharSequence>) {
        super.setEntries(entries)
        refreshAdapterItems()
    }

    fun applySelectionToSpinner() {
        // This does nothing before the first bind, while spinner is still null.
        spinner?.setSelection(selectedIndex)
    }
}

/*
 * Shows each string of the list as a RecyclerView row, marks the row at the starting index as
 * selected and reports taps through OnItemSelectedListener. PopupMenu is that listener: it builds
 * this adapter with the same list and index and registers itself before attaching it.
 */
package com.avast.android.cleaner.view.popupMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.ui.databinding.PopupMenuItemBinding

class PopupMenuAdapter(
    private val values: List<String>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<PopupMenuAdapter.PopupMenuHolder>() {

    private var listener: OnItemSelectedListener? = null

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, value: String)
    }

    inner class PopupMenuHolder(binding: PopupMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.popupItemText
    }

    override fun getItemCount() = values.size

    override fun onBindViewHolder(holder: PopupMenuHolder, position: Int) {
        holder.textView.text = values[position]
        // isSelected lets the row's state-based styling mark the current choice.
        holder.itemView.isSelected = position == selectedPosition

        // Stores the tapped position and reports it, with its string, to the registered listener
        // if there is one.
        holder.itemView.setOnClickListener {
            selectedPosition = position
            listener?.onItemSelected(position, values[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupMenuHolder {
        val binding = PopupMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PopupMenuHolder(binding)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }
}

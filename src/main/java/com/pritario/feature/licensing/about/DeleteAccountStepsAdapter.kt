/*
 * Shows an array of styled text steps as a numbered list in a RecyclerView. Each step gets one
 * inflated instruction row, with a number chip beside its text.
 */
package com.pritario.feature.licensing.about

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritario.feature.licensing.databinding.LicenseFragmentDeleteAccountInstructionBinding

class DeleteAccountStepsAdapter(
    private val steps: Array<Spanned>
) : RecyclerView.Adapter<DeleteAccountStepsAdapter.ViewHolder>() {

    class ViewHolder(val binding: LicenseFragmentDeleteAccountInstructionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = steps.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The chip shows a one-based number, so position 0 reads "1" and position 2 reads "3".
        holder.binding.chip.text = (position + 1).toString()
        holder.binding.messageText.text = steps[position]
        // Aligns the text to the view's start edge, which is the right side in right-to-left
        // layouts.
        holder.binding.messageText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed only for layout parameters. attachToRoot is false because the
        // RecyclerView attaches the row itself.
        val binding = LicenseFragmentDeleteAccountInstructionBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ViewHolder(binding)
    }
}

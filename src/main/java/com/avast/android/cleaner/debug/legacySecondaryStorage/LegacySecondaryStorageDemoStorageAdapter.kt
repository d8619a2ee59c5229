/*
 * Lists secondary storages in a RecyclerView. Each row shows the storage name with its path and an
 * icon for whether permission is granted. Row taps go to a single optional listener.
 */
package com.avast.android.cleaner.debug.legacySecondaryStorage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.databinding.ItemLegacySecondaryStorageDemoStorageBinding
import com.avast.android.ui.R

class LegacySecondaryStorageDemoStorageAdapter :
    RecyclerView.Adapter<LegacySecondaryStorageDemoStorageAdapter.ViewHolder>() {

    /**
     * Holds the adapter's own copy: setItems replaces its contents instead of keeping the caller's
     * list.
     */
    private val items = mutableListOf<LegacySecondaryStorageDemoStorageItem>()
    private var onItemClickListener: ((LegacySecondaryStorageDemoStorageItem) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            ItemLegacySecondaryStorageDemoStorageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = items[position]

        holder.binding.apply {
            title.text = "${item.storageName} (${item.storagePath})"
            icon.setImageResource(if (item.isPermissionGranted) R.drawable.ic_permission_granted else R.drawable.ic_permission_denied)
            // The listener field is read at click time, not bind time, so a listener set after
            // binding still gets taps; while it is null, taps do nothing.
            root.setOnClickListener { onItemClickListener?.invoke(item) }
        }
    }

    fun setOnItemClickListener(onItemClickListener: ((LegacySecondaryStorageDemoStorageItem) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItems(items: List<LegacySecondaryStorageDemoStorageItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws every row because no diff is computed; passing an empty list clears the view.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemLegacySecondaryStorageDemoStorageBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows the analysis preferences as a drag-to-reorder list, each row with a 1-based number, a
 * title and a drag handle. Pressing a handle asks the drag listener to start a drag, and the
 * item-touch callback then calls onItemSelected, onItemMove and onItemClear in that order. Each
 * move rewrites the shared list by adjacent swaps, stores positions through the settings service
 * and notifies the adviser manager. Clearing the drag rebinds every row so the numbers match the
 * new order.
 */
package com.avast.android.cleaner.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.fragment.DragDropItemCallback.ItemTouchHelperAdapter
import com.avast.android.cleaner.fragment.DragDropItemCallback.OnStartDragListener
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment.AnalysisPreferences
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.ui.view.list.ActionRow
import com.avast.android.utils.android.UIUtils

import eu.inmite.android.fw.DebugLog

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

/**
 * The list is typed MutableList<*>, and every read casts an element to AnalysisPreferences, so any
 * other element type throws ClassCastException on bind or move.
 */
class AnalysisPreferencesAdapter(
    private val context: Context,
    private val adviserManager: AdviserManager,
    private val preferences: MutableList<*>,
    private val dragListener: OnStartDragListener,
    private val coroutineScope: CoroutineScope
) : RecyclerView.Adapter<AnalysisPreferencesAdapter.PreferenceCategoryHolder>(), ItemTouchHelperAdapter {
    /**
     * Resolved lazily on first access, which is the first swap, so a list that is only displayed
     * never does the entry-point lookup.
     */
    private val settingsService by lazy {
        EntryPoints.checkEntryPoint(SettingsEntryPoint::class.java)
        // error() throws IllegalStateException with this message when no component is registered.
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error(
                "Component for " + SettingsEntryPoint::class.qualifiedName +
                    " was not found. Did you forget to annotate the entry point with @EntryPoint?"
            )
        (component.injectionMap[SettingsEntryPoint::class] as SettingsEntryPoint).getAppSettingsService()
    }

    /**
     * Moves by a run of adjacent swaps. For example, 1 to 3 swaps 1↔2 then 2↔3, and 3 to 1 swaps
     * 3↔2 then 2↔1, so each item in between shifts one step. Equal positions run no swaps and only
     * notify.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        try {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    swapPreferences(1, i, toPosition)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    swapPreferences(-1, i, toPosition)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: IndexOutOfBoundsException) {
            DebugLog.w("AnalysisPreferencesAdapter.onItemMove() - $e")
        }

        return true
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is PreferenceCategoryHolder) {
            viewHolder.highlight()
        }
    }

    private fun swapPreferences(direction: Int, position: Int, toPosition: Int) {
        // Swap with the neighbour in the given direction and persist the positions at both ends
        Collections.swap(preferences, position, position + direction)
        // After the swap, preferences[position] holds the neighbour that was pushed one step back
        // toward fromPosition.
        settingsService.setAnalysisPreferencePosition(
            preferences[position] as AnalysisPreferences,
            position
        )
        settingsService.setAnalysisPreferencePosition(
            preferences[toPosition] as AnalysisPreferences,
            toPosition
        )
        // Runs once per adjacent swap, so a move of n steps notifies the adviser manager n times.
        adviserManager.onAnalysisPreferencesChanged()
    }

    override fun getItemCount(): Int {
        return preferences.size
    }

    override fun onBindViewHolder(holder: PreferenceCategoryHolder, position: Int) {
        val positionView = holder.positionView
        // The number is shown 1-based in the default locale, so position 0 reads as 1.
        positionView.text = String.format(Locale.getDefault(), "%d", position + 1)

        val preference = preferences[position] as AnalysisPreferences
        val titleView = holder.titleView
        titleView.setText(preference.titleStringRes)

        val handleView = holder.handleView
        handleView.setImageResource(R.drawable.ᒽ)
        // Each bind replaces the listener, so it refers to the current holder. Only ACTION_DOWN
        // starts the drag, and returning false leaves the touch unconsumed.
        handleView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder)
            }
            false
        }
    }

    override fun onItemClear(holder: RecyclerView.ViewHolder) {
        // notifyItemMoved moves views without rebinding them, so the numbers stay stale until this
        // full rebind runs on the main dispatcher.
        coroutineScope.launch(Dispatchers.Main) {
            if (holder is PreferenceCategoryHolder) {
                holder.unhighlight()
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceCategoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.ˈ, parent,
            false
        )
        return PreferenceCategoryHolder(view)
    }

    inner class PreferenceCategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ActionRow
        val titleView: TextView
        val positionView: TextView
        val handleView: ImageView

        init {
            container = itemView.findViewById(R.id.ʾ)
            titleView = itemView.findViewById(com.avast.android.ui.R.id.ᵔ)
            positionView = itemView.findViewById(R.id.Ꮁ)

            itemView.findViewById<View>(com.avast.android.ui.R.id.ـ).visibility = View.VISIBLE
            handleView = itemView.findViewById(com.avast.android.ui.R.id.ᐨ)
            handleView.visibility = View.VISIBLE
            // INVISIBLE hides this view but keeps its layout space.
            itemView.findViewById<ViewGroup>(com.avast.android.ui.R.id.ʾ).visibility = View.INVISIBLE
        }

        fun highlight() {
            container.setBackgroundColor(
                AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.ᵔ)
            )
            // 4 dp is converted to pixels for the current density and applied to both views, so
            // the row and its number lift together.
            val offset = UIUtils.dpToPx(context, 4)
            container.elevation = offset.toFloat()
            positionView.elevation = offset.toFloat()
        }

        fun unhighlight() {
            container.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            container.elevation = 0f
            positionView.elevation = 0f
        }
    }
}

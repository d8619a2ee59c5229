/*
 * Wraps the Compose metro stepper in a classic View and keeps its inputs in Compose state so
 * changes recompose it. setItems turns plain Item descriptors into component items, resolving icon
 * tint attributes against the current theme, and updatePosition feeds in the scroll position. The
 * listener is both stored and flagged in state so the component knows whether items are clickable.
 * Item clicks are passed on by id.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiMetroStepper as UiMetroStepperComponent
import com.avast.android.ui.compose.utils.LazyString
import com.google.android.material.color.MaterialColors

class UiMetroStepper protected constructor(context: Context) :
    AbstractComposeView(context, null, 0) {

    /**
     * Mirrors whether a listener is set; the listener itself is a plain field, so this flag is
     * what makes the composable recompose when one is added or removed.
     */
    private val hasClickListener: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Internal so a click helper in this package can map an item id back to its index.
     */
    internal val itemsState: MutableState<UiMetroStepperComponent.Model> =
        mutableStateOf(UiMetroStepperComponent.Model(emptyList()))
    /**
     * Fractional page position: page 2 scrolled a quarter of the way gives 2.25.
     */
    private val positionState: MutableFloatState = mutableFloatStateOf(0f)

    private var clickListener: OnItemClickListener? = null

    @Composable
    override fun Content() {
        UiThemeInterop {
            UiMetroStepperComponent(
                itemsState.value,
                positionState.floatValue,
                Modifier.fillMaxSize(),
                hasClickListener.value,
            ) { clickListener?.onItemClick(it) }
        }
    }

    private fun setClickListener(clickListener: OnItemClickListener?) {
        hasClickListener.value = clickListener != null
        this.clickListener = clickListener
    }

    private fun toModelItem(item: Item): UiMetroStepperComponent.Item {
        // A tint attribute of 0 means the icon is not tinted.
        val tintColor =
            if (item.iconTintColorAttr != 0) {
                // Resolves the attribute against this view's theme, falling back to 0 if the theme
                // does not define it.
                Color(
                    MaterialColors.getColor(
                        context,
                        item.iconTintColorAttr,
                        0
                    )
                )
            } else {
                Color.Unspecified
            }

        return UiMetroStepperComponent.Item(
            item.id,
            item.iconRes,
            tintColor,
            LazyString.Res(item.textRes)
        )
    }

    fun setItems(items: List<Item>) {
        itemsState.value = UiMetroStepperComponent.Model(items.map { toModelItem(it) })
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener?) {
        setClickListener(clickListener)
    }

    class Item(
        val id: String,
        val iconRes: Int,
        val iconTintColorAttr: Int,
        val textRes: Int
    ) {

        /**
         * Value equality over all four fields, so two separately built items with the same id and
         * resources compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (id != other.id) return false
            if (iconRes != other.iconRes) return false
            if (iconTintColorAttr != other.iconTintColorAttr) return false
            if (textRes != other.textRes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + iconRes
            result = 31 * result + iconTintColorAttr
            result = 31 * result + textRes
            return result
        }

        override fun toString(): String {
            return "Item(id=$id, iconRes=$iconRes, iconTintColorAttr=$iconTintColorAttr, textRes=$textRes)"
        }
    }

    interface OnItemClickListener {
        fun onItemClick(itemId: String)
    }

    fun updatePosition(position: Int, positionOffset: Float) {
        positionState.floatValue = position + positionOffset
    }
}

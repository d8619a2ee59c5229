/*
 * Tags a child of the horizontal button group with a priority, which the group's measure policy
 * reads as parent data.
 */
package com.avast.android.ui.compose.components

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

class UiButtonGroupModifier(
    val priority: Priority,
) : ParentDataModifier {
    /**
     * Returns itself, replacing any parent data set earlier; equality rests on priority alone.
     */
    override fun Density.modifyParentData(parentData: Any?): UiButtonGroupModifier {
        return this@UiButtonGroupModifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiButtonGroupModifier) return false

        return priority == other.priority
    }

    override fun hashCode(): Int {
        return priority.hashCode()
    }

    override fun toString(): String {
        return "UiButtonGroupModifier(priority=$priority)"
    }

    enum class Priority {
        ALWAYS_VISIBLE,
        DEFAULT
    }
}

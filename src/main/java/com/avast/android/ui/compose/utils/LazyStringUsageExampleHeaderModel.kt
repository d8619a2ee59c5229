/*
 * Holds a title and subtitle as LazyStrings, with value equality that delegates to each
 * LazyString's own equals. Factory fields therefore compare by key, and Res fields by id and
 * arguments. hashCode combines the two fields in the same order as equals, which keeps the hash
 * consistent with equality.
 */
package com.avast.android.ui.compose.utils

import androidx.compose.runtime.Immutable

@Immutable
internal class LazyStringUsageExampleHeaderModel(val title: LazyString, val subtitle: LazyString) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyStringUsageExampleHeaderModel) {
            return false
        }
        val headerModel = other as LazyStringUsageExampleHeaderModel
        if (title != headerModel.title) {
            return false
        }
        return if (subtitle != headerModel.subtitle) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        return result * 31 + subtitle.hashCode()
    }

    override fun toString(): String {
        return "LazyStringUsageExampleHeaderModel(title=${this.title}, subtitle=${this.subtitle})"
    }
}

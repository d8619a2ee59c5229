/*
 * Defines the row types of the Quick Clean list: category headers, items, ads and sections. Each
 * row reports its view type through getViewType. Only item rows consult the category config; the
 * other rows return fixed types.
 */
package com.avast.android.cleaner.quickClean.screen.model

import android.view.View
import com.avast.android.cleaner.model.CheckBoxState
import com.avast.android.cleaner.quickClean.config.QuickCleanCategoryConfig
import com.avast.android.cleaner.quickClean.model.QuickCleanItemViewType
import com.avast.android.cleaner.quickClean.model.QuickCleanSection

/**
 * Model for the Quick Clean list items.
 */
sealed class QuickCleanData {

    /**
     * Model used for category header.
     */
    data class QuickCleanCategoryData(
        val model: QuickCleanCategoryModel,
        val selectedCountUpdateFlag: Int? = null,
        val selectedStateUpdateFlag: CheckBoxState? = null,
        val premiumStateChangedUpdateFlag: Boolean? = null,
        val permissionStateChangedUpdateFlag: Boolean? = null
    ) : QuickCleanData() {
        /**
         * Wraps the model's items once, when the row is built, so items added to the model later
         * are missing until a new row is made; as a body property it is also left out of equals.
         */
        val items = model.items.map { QuickCleanItemData(it) }

        /**
         * Since the model compares only by category, two header rows for the same category are
         * equal unless one of the update flags differs.
         */
        override fun getViewType(categoryConfig: QuickCleanCategoryConfig): QuickCleanItemViewType {
            return QuickCleanItemViewType.CATEGORY
        }
    }

    /**
     * Model used for item within category.
     */
    data class QuickCleanItemData(
        val item: QuickCleanItem,
        val isSelectedUpdateFlag: Boolean? = null
    ) : QuickCleanData() {
        override fun getViewType(categoryConfig: QuickCleanCategoryConfig): QuickCleanItemViewType {
            // Item rows take their view type from the config for the item's category, so items in
            // different categories can render differently.
            return categoryConfig.getItemViewType(item.category)
        }
    }

    /**
     * Model used for ads.
     */
    class QuickCleanAdData(val adView: View?) : QuickCleanData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuickCleanAdData) return false

            // Two ad rows with null adView compare equal.
            if (adView != other.adView) return false

            return true
        }

        override fun hashCode(): Int {
            // A null adView hashes to 0, in line with equals treating two null views as equal.
            return adView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "QuickCleanAdData(adView=$adView)"
        }

        override fun getViewType(categoryConfig: QuickCleanCategoryConfig): QuickCleanItemViewType {
            return QuickCleanItemViewType.AD
        }
    }

    /**
     * Model used for sections.
     */
    class QuickCleanSectionData(val section: QuickCleanSection) : QuickCleanData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuickCleanSectionData) return false

            // Equality and hashCode depend only on the section.
            if (section != other.section) return false

            return true
        }

        override fun hashCode(): Int {
            return section.hashCode()
        }

        override fun toString(): String {
            return "QuickCleanSectionData(section=$section)"
        }

        override fun getViewType(categoryConfig: QuickCleanCategoryConfig): QuickCleanItemViewType {
            return QuickCleanItemViewType.SECTION
        }
    }

    abstract fun getViewType(categoryConfig: QuickCleanCategoryConfig): QuickCleanItemViewType
}

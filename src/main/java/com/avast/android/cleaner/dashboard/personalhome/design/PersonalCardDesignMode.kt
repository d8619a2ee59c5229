/*
 * Gives two serializable ways to open the card designer: edit an existing card's data, or build a
 * new card from a template.
 */
package com.avast.android.cleaner.dashboard.personalhome.design

import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig

import java.io.Serializable

sealed interface PersonalCardDesignMode : Serializable {
    data class EditCard(val data: DashboardCardData) : PersonalCardDesignMode

    /**
     * Both fields default to null, so a new blank card needs no arguments.
     */
    data class NewCardFromTemplate(
        val filterConfig: FilterConfig? = null,
        val cardNameHint: String? = null
    ) : PersonalCardDesignMode
}

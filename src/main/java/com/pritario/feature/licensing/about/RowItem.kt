/*
 * Pairs a row title's string resource id with its click action.
 */
package com.pritario.feature.licensing.about

data class RowItem(val titleRes: Int, val onClick: () -> Unit)

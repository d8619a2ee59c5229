/*
 * An item a personal dashboard card lists: the scanner's category item (its group item, name and
 * thumbnail source), which the card views show.
 */
package com.avast.android.cleaner.dashboard.personalhome.model

import com.avast.android.cleanercore.scanner.model.CategoryItem

typealias DashboardCardItem = CategoryItem

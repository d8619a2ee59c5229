/*
 * Contract for building a feed display, either as a list of views, which needs a Context, or as a
 * RecyclerView adapter.
 */
package com.avast.android.feed.ui

import android.content.Context
import com.avast.android.feed.params.Load

interface CoreUi {

    suspend fun buildListView(params: Load.ListParams, context: Context): DisplayType.ListDisplayType

    suspend fun buildAdapterView(params: Load.AdapterParams): DisplayType.AdapterDisplayType
}

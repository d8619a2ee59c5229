/*
 * Contract for building a feed display, either as a list of views, which needs a Context, or as a
 * RecyclerView adapter.
 */
package com.avast.android.feed.ui

import android.content.Context
import android.view.View
import com.avast.android.feed.params.Load
import com.avast.android.feed.ui.adapter.CoreAdapter
import com.avast.android.feed.util.Result

interface CoreUi {

    suspend fun buildListView(params: Load.ListParams, context: Context): Result<List<View>>

    suspend fun buildAdapterView(params: Load.AdapterParams): Result<CoreAdapter>
}

/*
 * Default item detail hooks: no action handler, and the selected items are passed through
 * unchanged unless an implementation overrides them.
 */
package com.avast.android.cleaner.itemDetail.config

import android.app.Activity
import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import com.avast.android.cleaner.itemDetail.screen.ItemDetailRow
import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface ItemDetailConfig {

    fun getActionHandler(info: ItemDetailInfo): ((activity: Activity) -> Unit)? = null

    /**
     * The rows shown for the item; the default keeps the built rows.
     */
    suspend fun overrideRows(info: ItemDetailInfo, list: List<ItemDetailRow>): List<ItemDetailRow> = list

    suspend fun resolveItems(itemDetailInfo: ItemDetailInfo, selectedItems: List<*>): List<*> {
        return selectedItems
    }
}

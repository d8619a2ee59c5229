/*
 * Default item detail hooks: no action handler, and the selected items are passed through
 * unchanged unless an implementation overrides them.
 */
package com.avast.android.cleaner.itemDetail.config

import com.avast.android.cleaner.itemDetail.model.ItemDetailInfo
import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface ItemDetailConfig {

    fun getActionHandler(info: ItemDetailInfo): Function1<*, *>? = null

    suspend fun resolveItems(itemDetailInfo: ItemDetailInfo, selectedItems: List<*>): List<*> {
        return selectedItems
    }
}

/*
 * Group item whose fixed id also serves as its name, with zero sizes, an empty path and no child
 * items.
 */
package com.avast.android.cleanercore.scanner.model

class IntentAppsCacheItem : AbstractGroupItem() {
    override val id = "IntentAppsCacheItem"

    override val name = id

    override val size: Long = 0

    override val deletableSize: Long = 0

    override val path = ""

    private val items = emptyList<IGroupItem>()
}

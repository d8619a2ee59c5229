/*
 * A single fixed-size item with a constant id and name, no path, and all of its size deletable.
 */
package com.avast.android.cleanercore.scanner.model

class AppsCacheItem(
    private val itemSize: Long
) : AbstractGroupItem() {

    private val itemId = "AppsCacheItem"

    override val id: String get() = itemId

    /**
     * Relies on itemId being initialized above; declared after this line, id would return
     * null here.
     */
    private val itemName: String = id
    override val name: String get() = itemName

    override val path: String get() = ""

    override val deletableSize: Long get() = size

    override val size: Long get() = itemSize

    private val children = emptyList<Any>()

}

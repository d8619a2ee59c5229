/*
 * A single fixed-size item with a constant id and name, no path, and all of its size deletable.
 */
package com.avast.android.cleanercore.scanner.model

class AppsCacheItem(
    private val itemSize: Long
) : AbstractGroupItem() {

    private val itemId = "AppsCacheItem"

    override fun getId(): String = itemId

    /**
     * Relies on itemId being initialized above; declared after this line, getId() would return
     * null here.
     */
    private val itemName: String = getId()
    override fun getName(): String = itemName

    override fun getPath(): String = ""

    override fun getDeletableSize(): Long = getSize()

    override fun getSize(): Long = itemSize

    private val children = emptyList<Any>()

}

/*
 * Describes list items as a sealed hierarchy whose subclasses only add display data on top of a
 * shared SystemInfoItemKey. Equality, hashing and ordering look at that key alone, so an item
 * rebuilt with new values still matches its older copy, and sorting follows the key.
 */
package com.avast.android.cleaner.systeminfo

sealed class SystemInfoItem(internal val key: SystemInfoItemKey) : Comparable<SystemInfoItem> {
    class Header(
        key: SystemInfoItemKey,
        val titleResId: Int,
        val showDivider: Boolean,
    ) : SystemInfoItem(key)

    sealed class PrimaryRow(
        primaryRowKey: SystemInfoItemKey,
        val iconResId: Int,
        val titleResId: Int,
    ) : SystemInfoItem(primaryRowKey) {
        class SimpleText(
            key: SystemInfoItemKey,
            iconResId: Int,
            titleResId: Int,
            val value: String,
        ) : PrimaryRow(key, iconResId, titleResId)

        class OnOff(
            key: SystemInfoItemKey,
            iconResId: Int,
            titleResId: Int,
            val isOn: Boolean,
            val withDivider: Boolean,
        ) : PrimaryRow(key, iconResId, titleResId)
    }

    class UsageProgressRow(
        key: SystemInfoItemKey,
        val tintResId: Int,
        val values: List<Value>,
    ) : SystemInfoItem(key) {
        data class Value(val progress: Float, val progressTintAttr: Int)
    }

    class SecondaryRow(
        key: SystemInfoItemKey,
        val labelResId: Int,
        val value: String,
        val trailingClick: (() -> Unit)? = null
    ) : SystemInfoItem(key)

    class LegendRow(
        key: SystemInfoItemKey,
        val labelResId: Int,
        val value: String,
        val color: Int?,
        val withBullet: Boolean,
    ) : SystemInfoItem(key)

    /**
     * Two items with the same key are equal even when their class or values differ, e.g. two
     * SimpleText rows for UPTIME with different text.
     */
    override fun equals(other: Any?) =
        this === other || (other is SystemInfoItem && this.key == other.key)

    override fun hashCode() = key.hashCode()

    /**
     * This is an enum comparison, so items sort in the declaration order of SystemInfoItemKey.
     */
    override fun compareTo(other: SystemInfoItem) = key.compareTo(other.key)
}

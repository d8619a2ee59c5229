/*
 * Wraps one IGroupItem for display in a category list and adds a title, a subtitle, a sequence, a
 * size override and a group. The title and subtitle come from the stored value first and otherwise
 * from the provider lambdas, which are called on each read. Equality and hashing use only the
 * wrapped item.
 */
package com.avast.android.cleanercore.scanner.model

open class CategoryItem : IGroupable {
    val groupItem: IGroupItem

    private var titleText: CharSequence? = null
    var sequence: CharSequence? = null
    private var customTitle: String? = null
    var subtitleProvider: ((categoryItem: CategoryItem) -> String?)? = null
    var titleProvider: ((categoryItem: CategoryItem) -> String?)? = null
    var subtitle: String? = null
        get() = field ?: subtitleProvider?.invoke(this)
    /**
     * Long.MIN_VALUE means no override. Any other value, including 0 or a negative number,
     * replaces the wrapped item's size in size.
     */
    var sizeOverride = Long.MIN_VALUE
    var timestamp: Long? = null

    var title: String?
        get() = customTitle ?: titleProvider?.invoke(this)
        set(value) {
            customTitle = value
        }

    var group: CategoryItemGroup? = null
        set(value) {
            field = value
            value?.addItem(this)
        }

    open val groupId: Int
        get() = group?.id ?: 0

    open val id: String
        get() = groupItem.id
    val groupItem2: IGroupItem
        get() = groupItem
    val displayName: CharSequence
        get() = titleText ?: groupItem.name
    var enabled = true
        private set
    var selected = false
        private set

    fun passesFilter(hideSystemApps: Boolean): Boolean {
        return when {
            // When hideSystemApps is set, app items whose package is in AppItem.protectedPackages
            // fail the filter. Every other item passes.
            hideSystemApps && groupItem is AppItem -> !AppItem.protectedPackages.contains(groupItem.packageName)
            else -> true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItem) return false

        // Two wrappers around equal items count as equal even if their titles, groups or size
        // overrides differ.
        return groupItem == other.groupItem
    }

    override fun hashCode(): Int {
        return groupItem.hashCode()
    }

    constructor(groupItem: IGroupItem) {
        this.groupItem = groupItem
    }

    constructor(title: CharSequence, sequence: CharSequence?, groupItem: IGroupItem) {
        this.titleText = title
        this.sequence = sequence
        this.groupItem = groupItem
    }

    val size: Long
        get() {
            if (sizeOverride != Long.MIN_VALUE) {
                return sizeOverride
            }

            return groupItem.size
        }
}

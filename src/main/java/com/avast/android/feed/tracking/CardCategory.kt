/*
 * Card categories carried in card tracking data and included in its equality checks.
 */
package com.avast.android.feed.tracking

public enum class CardCategory {
    UNDEFINED,
    AVAST,
    ADVERTISEMENT
}

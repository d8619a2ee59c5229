/*
 * Names the four ways a single app can be singled out.
 */
package com.avast.android.cleaner.singleapp

enum class SingleAppCategory {
    ADDITIONAL_DATA,
    LEAST_USED,
    LONGEST_SINCE_LAST_OPEN,
    BIGGEST_DRAINER,
}

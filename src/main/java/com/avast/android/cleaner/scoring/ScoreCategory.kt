/*
 * Lists the five scoring categories that AdviceCategory constants are tied to.
 */
package com.avast.android.cleaner.scoring

enum class ScoreCategory {
    JUNK, BOOST, APPS, PHOTOS, OTHER
}

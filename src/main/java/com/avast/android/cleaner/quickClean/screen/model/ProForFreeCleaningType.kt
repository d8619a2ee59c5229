/*
 * Enumerates the two cleaning modes: premium cleaning and free cleaning.
 */
package com.avast.android.cleaner.quickClean.screen.model

enum class ProForFreeCleaningType {
    PREMIUM_CLEANING,
    FREE_CLEANING
}

package com.avast.android.cleaner.listAndGrid.filter

/**
 * Special Parameters could be applied for specific scenarios
 */
enum class FilterSpecialType {
    /**
     * No Special Filter applied
     */
    NONE,

    /**
     * Applies for Transfer to Cloud Service
     */
    CLOUD_TRANSFER,

    /**
     * Applies for Selection for the Image Optimization
     */
    IMAGE_OPTIMIZE_SELECTION,

    /**
     * Applies for the app related items
     */
    APP_RELATED_ITEMS
}

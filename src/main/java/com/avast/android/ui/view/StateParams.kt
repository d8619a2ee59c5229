/*
 * Holds one state's thumb type, index, label and enabled flag. The setters are private, so other
 * code can only read these values, which default to null, 0, null and false.
 */
package com.avast.android.ui.view

/**
 * Parameters of a state: thumb type, index, label and enabled flag
 */
internal class StateParams {
    /**
     * Value of current thumb to be set
     */
    var thumbType: ThumbType? = null
        private set

    /**
     * Index of the item
     */
    var index = 0
        private set

    /**
     * Text to be displayed on label
     */
    var label: String? = null
        private set

    /**
     * Enabled flag
     */
    var isEnabled = false
        private set

    /**
     * Width of the text container
     */
    var width = 0
        private set

    /**
     * Whether the secondary text is shown
     */
    var showSecondaryText = false
        private set
}

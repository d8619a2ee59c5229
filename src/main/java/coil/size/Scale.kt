package coil.size

/**
 * Controls how the image size is resolved in relation to the target's size.
 */
enum class Scale {
    /**
     * Scale the image to fill the target's bounds.
     */
    FILL,

    /**
     * Scale the image to fit within the target's bounds.
     */
    FIT,
}

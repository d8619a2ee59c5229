/*
 * Defines two animation presets, each pairing a playback speed and repeat count with named start
 * and end frame markers bounding the played segment.
 */
package com.avast.android.cleaner.ui

enum class AnimationParams(
    val speed: Float,
    val repeatCount: Int,
    val startFrame: String,
    val endFrame: String,
) {
    CLEANING(
        speed = 1.5f,
        repeatCount = 2,
        startFrame = "loop-start",
        endFrame = "loop-end_transition-start",
    ),
    ROCKET(
        speed = 3f,
        repeatCount = 2,
        startFrame = "transition-end_loop2-start",
        endFrame = "loop2-end",
    )
}

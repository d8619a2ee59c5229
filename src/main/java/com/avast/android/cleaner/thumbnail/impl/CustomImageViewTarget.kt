/*
 * Coil image target that runs the base ImageViewTarget behaviour, then calls whichever optional
 * callback matches the event: start, success, error or lifecycle destroy. Non-null drawables for a
 * RoundedImageView go through setBitmapDrawable instead of the base setter.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import coil.target.ImageViewTarget

import com.avast.android.cleaner.thumbnail.view.roundedImageView.RoundedImageView

class CustomImageViewTarget(
    imageView: ImageView,
    private val errorCallback: (() -> Unit)?,
    private val successCallback: (() -> Unit)?,
    private val startCallback: (() -> Unit)?,
    private val destroyCallback: (() -> Unit)?
) : ImageViewTarget(imageView) {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The callback runs after super, so the view has already been updated when the caller is
        // notified.
        destroyCallback?.invoke()
    }

    override var drawable: Drawable?
        get() = super.drawable
        set(drawable) {
            // Any running animation on the old drawable is stopped before it is replaced.
            // updateAnimation then applies the target's animation handling to the new one. A null
            // drawable falls through to the base setter.
            if (view is RoundedImageView && drawable != null) {
                (view.drawable as? Animatable)?.stop()

                (view as RoundedImageView).setBitmapDrawable(drawable)
                updateAnimation()

            } else {
                super.drawable = drawable
            }
        }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        successCallback?.invoke()
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        errorCallback?.invoke()
    }

    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
        startCallback?.invoke()
    }
}

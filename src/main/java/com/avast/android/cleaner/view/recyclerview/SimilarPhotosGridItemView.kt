/*
 * Grid tile of a photo in a group of similar photos: a category grid tile that can mark the best
 * photo of its group.
 */
package com.avast.android.cleaner.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class SimilarPhotosGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CategoryGridItemView(context, attrs, defStyleAttr) {

    private val bestPhotoMarker = ImageView(context).apply {
        setImageResource(android.R.drawable.btn_star_big_on)
        visibility = GONE
    }

    init {
        addView(bestPhotoMarker, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun setBestPhotoMarkerVisibility(visible: Boolean) {
        bestPhotoMarker.visibility = if (visible) VISIBLE else GONE
    }
}

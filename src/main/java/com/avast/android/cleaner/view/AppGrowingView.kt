/*
 * Draws one step of an app-growth illustration in one of three layouts, chosen by a position XML
 * attribute. It then fills that step with an app's size and icon, or swaps in a placeholder. The
 * init block reads the attribute, inflates the matching layout into this frame and caches its five
 * child views, so each of the three layouts must define those ids. setAppItem and showPlaceholder
 * then toggle between content and placeholder.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AppGrowingView @JvmOverloads constructor (
context: Context,
attrs: AttributeSet? = null,
defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var thumbnailService: ThumbnailService

    private val firstImage: ImageView
    private val secondImage: ImageView
    private val bubble: InfoBubbleView
    private val contentContainer: View
    private val placeholder: View

    init {
        AppComponent.injectIntoApp(this)
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppGrowingView,
            0, 0
        )

        // The integer attribute indexes Position.values(), so it must be 0, 1 or 2. When it is
        // absent, the default is FIRST's ordinal, 0.
        val position = Position.values()[typedArray.getInteger(R.styleable.AppGrowingView_position, Position.FIRST.ordinal)]

        val view = when (position) {
            Position.FIRST -> LayoutInflater.from(context).inflate(R.layout.appGrowingFirst, this)
            Position.SECOND -> LayoutInflater.from(context).inflate(R.layout.appGrowingSecond, this)
            Position.THIRD -> LayoutInflater.from(context).inflate(R.layout.appGrowingThird, this)
        }

        // Lookups run on the view returned by inflate, which is this frame because the layout is
        // attached to it.
        firstImage = view.findViewById(R.id.firstImage)
        secondImage = view.findViewById(R.id.secondImage)
        bubble = view.findViewById(R.id.bubble)
        contentContainer = view.findViewById(R.id.contentContainer)
        placeholder = view.findViewById(R.id.placeholder)

        // Recycled only after every attribute read is done.
        typedArray.recycle()
    }

    fun setAppItem(appItem: AppItem) {
        contentContainer.visibility = View.VISIBLE
        placeholder.visibility = View.GONE

        // The title always carries a "+" prefix, whatever the sign of the size.
        bubble.title = java.lang.String.format("+ %s", ConvertUtils.formatSize(appItem.storedDataSize))
        // The same drawable goes to both images, and a null result clears them.
        val drawable = thumbnailService.getPackageIcon(appItem.packageName)
        firstImage.setImageDrawable(drawable)
        secondImage.setImageDrawable(drawable)
    }

    fun showPlaceholder() {
        // INVISIBLE rather than GONE keeps the content's space in layout, so switching to the
        // placeholder does not resize the view.
        contentContainer.visibility = View.INVISIBLE
        placeholder.visibility = View.VISIBLE
    }

    enum class Position {
        FIRST, SECOND, THIRD;
    }
}

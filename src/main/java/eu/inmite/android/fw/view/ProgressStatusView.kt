/*
 * Progress overlay of a screen (root of the progress layouts): shows a running operation with its
 * text and an indeterminate or percentage bar, shows a message or an error in its place, lets the
 * content show through while working, and hides again. Its parts are found by id among its
 * children; a part its layout lacks is skipped.
 */
package eu.inmite.android.fw.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.avast.android.cleaner.ui.R

class ProgressStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bar: ProgressBar? get() = findViewById(R.id.progress_bar)
    private val firstText: TextView? get() = findViewById(R.id.progress_first_text)
    private val secondText: TextView? get() = findViewById(R.id.progress_second_text)

    /** The layout's own background; showContent drops it so the screen shows through. */
    private var ownBackground: Drawable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        ownBackground = background
    }

    /** Indeterminate progress with the text. */
    fun showProgress(text: CharSequence?) {
        reset()
        showText(text, 0)
    }

    /** Shows the text above the bar; a percent above 0 makes the bar show that percentage. */
    fun showText(text: CharSequence?, percent: Int) {
        visibility = VISIBLE
        firstText?.text = text
        bar?.visibility = VISIBLE
        secondText?.visibility = GONE
        setPercent(percent)
    }

    /** Progress with the text, over the content still visible beneath. */
    fun showContent(text: CharSequence?) {
        showText(text, 0)
        background = null
    }

    fun setPercent(percent: Int) {
        bar?.apply {
            isIndeterminate = percent <= 0
            progress = percent.coerceIn(0, 100)
        }
    }

    /** The message in place of the progress. */
    fun showMessage(message: CharSequence?) {
        visibility = VISIBLE
        bar?.visibility = GONE
        firstText?.text = null
        secondText?.apply {
            text = message
            visibility = VISIBLE
        }
    }

    fun showError(message: CharSequence?) = showMessage(message)

    /** Back to an empty indeterminate progress over the layout's background. */
    fun reset() {
        background = ownBackground
        firstText?.text = null
        secondText?.text = null
        secondText?.visibility = GONE
        bar?.visibility = VISIBLE
        setPercent(0)
    }

    fun hide() {
        visibility = GONE
    }
}

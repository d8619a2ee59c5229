/*
 * Compact action row for wizard steps that switches among three looks, error, finished and
 * default, based on its errorText and finishedText. Setting either text or rowNumber calls
 * updateState, and so do the end of inflation and most clickability changes, so the look follows
 * the latest values. In the default look the icon is the row number drawn into a bitmap. Callers
 * start the intro animation with startIntroAnimation and stop it with resetAnimations.
 */
package com.avast.android.cleaner.firstrun.wizard

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.WizardRowNumberIconBinding
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.view.list.ActionRow
import java.util.Locale

class WizardScreenRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ActionRow(context, attrs, defStyle) {

    /**
     * Holds every animator started by startIntroAnimation so resetAnimations can cancel them; the
     * translation repeats forever otherwise.
     */
    private val animators: MutableList<Animator> = mutableListOf()

    /**
     * -1 means no number, in which case the default look has no icon. It is assigned only from the
     * XML attributes in init.
     */
    private var rowNumber = -1
        set(value) {
            field = value
            updateState()
        }

    var errorText: String? = null
        set(value) {
            field = value
            updateState()
        }

    var finishedText: String? = null
        set(value) {
            field = value
            updateState()
        }

    /**
     * A row counts as finished whenever finishedText is non-null, even when errorText is also set
     * and the error look wins.
     */
    val finished get() = finishedText != null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.WizardScreenRow, 0, 0).apply {
            errorText = getString(R.styleable.WizardScreenRow_errorText)
            finishedText = getString(R.styleable.WizardScreenRow_finishedText)
            // The attribute may reference an integer resource or hold a literal, and getResourceId
            // returns 0 for a literal. So "@integer/x" reads that resource, "2" gives 2, and an
            // absent attribute gives -1.
            rowNumber = getResourceId(R.styleable.WizardScreenRow_rowNumber, 0).let {
                if (it == 0) {
                    getInt(R.styleable.WizardScreenRow_rowNumber, -1)
                } else {
                    resources.getInteger(it)
                }
            }
        }

        // Rows start with the arrow action icon and with no footer or separator.
        setActionIcon(ContextCompat.getDrawable(context, com.avast.android.ui.R.drawable.ic_row_action_arrow), null, null)
        setFooterVisible(false)
        setSeparatorVisible(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateState()
    }

    /**
     * Focusability follows clickability. Finished rows are not refreshed here, since the finished
     * look does not depend on clickability.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        isFocusable = clickable
        if (!finished) updateState()
    }

    override fun isCompact(): Boolean = true

    /**
     * Error outranks finished, which outranks default: with both texts set, the row shows the
     * error.
     */
    private fun updateState() {
        when {
            errorText != null -> applyErrorState()
            finished -> applyFinishedState()
            else -> applyDefaultState()
        }
    }

    /**
     * The finished text becomes the title, the subtitle is cleared and the title is shown
     * disabled.
     */
    private fun applyFinishedState() {
        setTitle(finishedText)
        setSubtitle("")
        setIconDrawable(AppCompatResources.getDrawable(context, com.avast.android.cleaner.ui.R.drawable.ic_status_finished))
        setSecondaryActionVisible(false)
        title?.isEnabled = false
    }

    /**
     * Clickable rows keep the subtitle's end padding at 0 beside the visible arrow. Non-clickable
     * rows make the arrow INVISIBLE, which keeps its space, and pad the subtitle's end instead.
     */
    private fun applyDefaultState() {
        setIconDrawable(rowNumberIcon)

        subtitle?.setPadding(
            paddingLeft,
            paddingTop,
            if (isClickable) 0 else resources.getDimensionPixelSize(com.avast.android.cleaner.ui.R.dimen.row_subtitle_padding_end),
            paddingBottom,
        )

        secondaryActionContainer?.visibility = if (!isClickable) View.INVISIBLE else View.VISIBLE

        iconImageView?.setColorFilter(AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorIconDefault))
    }

    /**
     * Shows errorText as the subtitle, with an error icon tinted in the status error color; the
     * title is left as it was.
     */
    private fun applyErrorState() {
        setSubtitle(errorText)
        setIconDrawable(AppCompatResources.getDrawable(context, com.avast.android.cleaner.ui.R.drawable.ic_status_error))
        setSecondaryActionVisible(true)
        iconImageView?.setColorFilter(AttrUtil.resolveThemeData(context, com.avast.android.ui.R.attr.colorStatusError))
    }

    // Renders the row number layout into a bitmap that is used as the row icon.
    private val rowNumberIcon: BitmapDrawable?
        get() {
            if (rowNumber == -1) return null
            // A new bitmap is built on every read, so each updateState that lands in the default
            // look renders the number again.
            val binding = WizardRowNumberIconBinding.inflate(LayoutInflater.from(context), this, false)
            binding.numberText.apply {
                text = String.format(Locale.getDefault(), "%d", rowNumber)
                setTextAppearance(AttrUtil.resolveAttrResourceId(context, com.avast.android.ui.R.attr.ι))
                setTextColor(
                    AttrUtil.resolveThemeData(
                        context,
                        if (this@WizardScreenRow.isClickable) com.avast.android.ui.R.attr.colorRowNumberActive else com.avast.android.ui.R.attr.ι
                    )
                )
                // Active and inactive numbers differ in text color, background and enabled state,
                // all chosen by the row's isClickable.
                isEnabled = this@WizardScreenRow.isClickable
                background = AppCompatResources.getDrawable(
                    context,
                    if (this@WizardScreenRow.isClickable) com.avast.android.cleaner.ui.R.drawable.bg_row_number_active else R.drawable.bg_row_number_inactive
                )
            }

            val screenWidth = resources.displayMetrics.widthPixels
            // UNSPECIFIED lets the number layout take its natural size; the screen width is only a
            // hint, and the same spec serves for the height.
            val widthMeasuredSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.UNSPECIFIED)
            val heightMeasuredSpec = widthMeasuredSpec
            binding.root.measure(widthMeasuredSpec, heightMeasuredSpec)
            binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)

            val b = binding.root.run {
                Bitmap.createBitmap(binding.root.measuredWidth, binding.root.measuredHeight, Bitmap.Config.ARGB_8888)
                    .apply { draw(Canvas(this)) }
            }
            return BitmapDrawable(resources, b)
        }

    /**
     * Cancels the started animators and moves the icon back to its resting position; alpha is left
     * as it is.
     */
    fun resetAnimations() {
        animators.forEach { it.cancel() }
        iconImageView?.apply { translationX = 0f }
    }

    fun startIntroAnimation(delay: Long) {
        iconImageView?.apply {
            // The icon is hidden first, then fades in over 600 ms after the given delay.
            alpha = 0f

            val animator = ObjectAnimator.ofFloat(this@apply, "alpha", 0f, 1f).apply {
                duration = 600
                startDelay = delay
            }

            val direction = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) -1 else 1
            // The icon sways toward the start edge by half the dimension. With a 16 px dimension
            // it moves to -8 px in left-to-right locales or to +8 px in right-to-left ones,
            // reversing every 1000 ms until cancelled.
            val distance = direction * resources.getDimensionPixelSize(com.avast.android.cleaner.ui.R.dimen.row_icon_animation_distance) * -0.5f
            val translationAnimator = ObjectAnimator.ofFloat(this@apply, "translationX", 0f, distance).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1000
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                startDelay = delay
            }

            animator.start()
            translationAnimator.start()

            animators.addAll(listOf(animator, translationAnimator))
        }
    }
}

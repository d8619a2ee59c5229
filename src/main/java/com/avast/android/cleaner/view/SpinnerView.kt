/*
 * Shows a spinner next to an icon inside a FrameLayout and configures both from XML attributes
 * during construction. The init block reads the icon, its tint and a start margin, but the margin
 * is only stored there and is applied to the icon each time the view is attached to a window. A
 * tap anywhere on the inner layout is forwarded to the spinner so the whole row opens the
 * dropdown. Selection changes reach the caller's lambda only after setOnItemSelectedListener has
 * registered this view as the spinner's listener.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewSpinnerBinding

@StabilityInferred(parameters = 0)
class SpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), AdapterView.OnItemSelectedListener {
    private val binding: ViewSpinnerBinding = ViewSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
    private var marginStart: Int = 0
    private var itemSelectedListener: ((position: Int) -> Unit)? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SpinnerView, 0, 0)

        // A resource id of 0 means the attribute is absent, so the image keeps the icon from the
        // inflated layout.
        typedArray.getResourceId(R.styleable.SpinnerView_spinnerIcon, 0).takeIf { it != 0 }?.let {
            binding.image.setImageResource(it)
        }

        // The tint may be given as a color resource reference or as a literal color. getResourceId
        // returns 0 for a literal, so the fallback reads it as a color value. A resolved color of
        // 0 (fully transparent black) is treated as unset.
        typedArray.getResourceId(R.styleable.SpinnerView_spinnerIconTint, 0).takeIf { it != 0 }?.let {
            binding.image.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, it))
        } ?: run {
            val tintColor = typedArray.getColor(R.styleable.SpinnerView_spinnerIconTint, 0)
            if (tintColor != 0)
                binding.image.imageTintList = ColorStateList.valueOf(tintColor)
        }
        // The margin is kept in a field because the icon's layout params are rebuilt in
        // onAttachedToWindow; with no attribute it defaults to 0 px.
        marginStart = typedArray.getDimensionPixelSize(R.styleable.SpinnerView_spinnerIconMarginStart, 0)

        // Recycle only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        typedArray.recycle()

        binding.layout.setOnClickListener {
            performSpinnerClick()
        }
    }

    private fun performSpinnerClick() {
        binding.spinner.performClick()
    }

    /**
     * selectedItemPosition is negative when nothing is selected, for example with an empty
     * adapter. That case is reported as 0, so callers cannot tell it apart from the first item.
     */
    val selectedItemPosition: Int get() {
        if (binding.spinner.selectedItemPosition >= 0) {
            return binding.spinner.selectedItemPosition
        } else {
            return 0
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Replaces whatever params the icon had from XML with wrap-content params, the stored
        // start margin and vertical centering. This runs again on every attach.
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMarginStart(this@SpinnerView.marginStart)
            gravity = Gravity.CENTER_VERTICAL
        }
        binding.image.layoutParams = layoutParams
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        itemSelectedListener?.invoke(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    fun setAdapter(adapter: ArrayAdapter<CharSequence>) {
        binding.spinner.adapter = adapter
    }

    /**
     * Replaces any earlier lambda and routes the spinner's callbacks through onItemSelected.
     */
    fun setOnItemSelectedListener(onSelected: (position: Int) -> Unit) {
        itemSelectedListener = onSelected
        binding.spinner.onItemSelectedListener = this
    }

    fun selectItem(position: Int, animate: Boolean = false) {
        binding.spinner.setSelection(position, animate)
    }

}

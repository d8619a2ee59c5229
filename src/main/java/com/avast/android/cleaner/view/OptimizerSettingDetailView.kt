/*
 * Vertical layout with three text rows. The first two are read from XML attributes at inflation,
 * and the third is set at runtime through setValue.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.ViewOptimizerSettingDetailBinding

class OptimizerSettingDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout directly to this view.
     */
    private val binding = ViewOptimizerSettingDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // A missing first_text or second_text attribute gives null, which leaves that row empty.
        // The TypedArray is recycled before the texts are applied.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OptimizerSettingDetailView, defStyleAttr, 0)
        val firstText: String? = a.getString(R.styleable.OptimizerSettingDetailView_first_text)
        val secondText: String? = a.getString(R.styleable.OptimizerSettingDetailView_second_text)
        a.recycle()
        binding.firstText.text = firstText
        binding.secondText.text = secondText
    }

    fun setValue(number: String) {
        binding.thirdText.text = number
    }

}

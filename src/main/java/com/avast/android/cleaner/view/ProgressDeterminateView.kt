/*
 * Progress row that pairs a message with a gauge whose maximum is fixed at 100, so setPercentage
 * expects values from 0 to 100.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.avast.android.cleaner.ui.databinding.ViewProgressDeterminateBinding

class ProgressDeterminateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewProgressDeterminateBinding

    /**
     * Binding happens only after XML inflation finishes. On a view not inflated from XML,
     * setMessage and setPercentage throw because binding is still unassigned.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ViewProgressDeterminateBinding.bind(this)
        binding.gauge.maxValue = 100
    }

    fun setMessage(message: String?) {
        // A null message leaves the previous text in place.
        if (message != null) {
            binding.textView.text = message
        }
    }

    fun setPercentage(percentage: Int) {
        binding.gauge.progress = percentage
    }
}

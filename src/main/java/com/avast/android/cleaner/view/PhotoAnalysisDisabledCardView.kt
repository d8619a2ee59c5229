/*
 * Card shown when photo analysis is off, with a message chosen by resource id and a button that
 * opens the analysis settings.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.avast.android.cleaner.databinding.ViewCardPhotoAnalysisDisabledBinding
import com.avast.android.cleaner.main.MainActivityNavigator

class PhotoAnalysisDisabledCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewCardPhotoAnalysisDisabledBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener is set once during construction, so every button tap opens the analysis
     * settings through MainActivityNavigator.
     */
    init {
        binding.button.setOnClickListener {
            openMainActivity(context, it)
        }
    }

    /**
     * Expects a string resource id; an invalid id makes getString throw
     * Resources.NotFoundException.
     */
    fun setMessage(@StringRes message: Int) {
        binding.textView.text = resources.getString(message)
    }

    companion object {
        private fun openMainActivity(context: Context, v: View) {
            MainActivityNavigator.openAnalysisSettings(context)
        }
    }
}

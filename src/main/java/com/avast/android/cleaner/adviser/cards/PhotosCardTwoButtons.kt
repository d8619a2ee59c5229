/*
 * Turns the photo card into a two-button variant: the base setup runs first, and then the single
 * button is swapped for the two-button container. Each button records a card tap and then calls
 * its own listener with the hosting activity.
 */
package com.avast.android.cleaner.adviser.cards

import com.avast.android.cleanercore.adviser.advices.Advice
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.ui.ktextensions.getActivity
import com.avast.android.cleaner.util.StringResource

/**
 *  Variation of PhotosCard.kt card, which has two buttons and need two photos
 */
class PhotosCardTwoButtons(
    title: String,
    adviceClass: Class<out Advice>,
    private val buttonText: String,
    private val buttonSecondText: () -> StringResource,
    photoProvider: PhotoProvider,
    private val buttonListener: OnButtonClickedListener?,
    private val secondButtonListener: OnButtonClickedListener?
) : PhotosCard(title, adviceClass, buttonText, photoProvider, buttonListener) {

    override fun setupView() {
        // The base setup must run first, since it fills the header and strip and sets the
        // visibility that is overridden below.
        super.setupView()
        binding.containerTwoButtons.visibility = View.VISIBLE
        binding.thirdButton.visibility = View.GONE
        binding.firstButton.apply {
            text = buttonText
            setAccessibilityDescription(ClickContentDescription.OpenList)
            setOnClickListener {
                onCardTapped()
                buttonListener?.let {
                    val context = binding.getActivity() as AppCompatActivity
                    buttonListener.onButtonClicked(context)
                }
            }
        }
        binding.secondButton.apply {
            // The label supplier is called again on every setup, so the second button's text can
            // differ between binds.
            val stringRes = buttonSecondText().stringRes
            text = context.resources.getString(stringRes)
            // The accessibility text uses the same string resource as the visible label.
            setAccessibilityDescription(ClickContentDescription.Custom(stringRes))
            setOnClickListener {
                onCardTapped()
                // When the second listener is null, a tap only records the card tap.
                secondButtonListener?.let {
                    val context = binding.getActivity() as AppCompatActivity
                    secondButtonListener.onButtonClicked(context)
                }
            }
        }
    }
}

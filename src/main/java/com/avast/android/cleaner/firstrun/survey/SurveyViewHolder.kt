/*
 * One page of the first-run survey: a question card shows its title and description above the
 * five smileys, and a tap on any smiley moves the pager on; the completed card shows its image in
 * place of the smileys. counterView is the caption that the adapter fills with the page count.
 */
package com.avast.android.cleaner.firstrun.survey

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.databinding.SurveyViewPagerItemBinding

class SurveyViewHolder(
    private val context: Context,
    private val binding: SurveyViewPagerItemBinding,
    private val onSmileyClickedListener: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val counterView: TextView? = binding.fixedPart.captionText

    fun bind(card: SurveyCard) {
        binding.titleText.text = context.getString(card.titleResId)
        binding.subtitleText.text = context.getString(card.descriptionResId)

        val isCompleted = card is SurveyCompletedCard
        binding.fixedPart.root.isVisible = !isCompleted
        binding.imageView.isVisible = isCompleted
        if (isCompleted) {
            binding.imageView.setImageResource(com.avast.android.cleaner.ui.R.drawable.img_survey_completed)
        }
        with(binding.fixedPart) {
            listOf(smileyOne, smileyTwo, smileyThree, smileyFour, smileyFive).forEach { smiley ->
                smiley.setOnClickListener { onSmileyClickedListener() }
            }
        }
    }
}

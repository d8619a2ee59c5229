/*
 * Uses the same big-button layout as BigButtonButtonConfig but shows the second button as a
 * trigger for extra actions. bindView sets the text, icon and main callback on the first button
 * and wires the second button to a PopupMenu built from moreActions. The menu is anchored to that
 * button and right-aligned. Picking an entry passes its index to moreActionClickListener and then
 * dismisses the menu.
 */
package com.avast.android.cleaner.view.actionSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.ui.databinding.ActionSheetBigButtonActionBinding
import com.avast.android.cleaner.view.popupMenu.PopupMenu

@StabilityInferred(parameters = 0)
class BigButtonWithMoreActionButtonConfig(
    @StringRes private val textResId: Int,
    @DrawableRes private val iconResId: Int,
    private val bigButtonClickedListener: () -> Unit,
    private val moreActions: List<String>,
    private val moreActionClickListener: (Int) -> Unit
) :
    ActionSheetButtonConfig<ActionSheetBigButtonActionBinding> {

    override fun inflateBinding(parent: ViewGroup): ActionSheetBigButtonActionBinding {
        return ActionSheetBigButtonActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindView(binding: ActionSheetBigButtonActionBinding) {
        val context = binding.root.context
        // Visibility is set explicitly because the single-button config hides the same view in
        // this binding class.
        binding.secondButton.isVisible = true
        binding.firstButton.text = context.getString(textResId)
        binding.firstButton.icon = AppCompatResources.getDrawable(context, iconResId)
        binding.firstButton.setOnClickListener {
            bigButtonClickedListener()
        }
        binding.secondButton.setOnClickListener {
            // Inside this lambda, this is the config and it is the clicked second button, which
            // becomes the menu anchor. A new PopupMenu is built on every click.
            showMoreActionsMenu(context, this, it)
        }
        // Gives accessibility services a custom action description for the second button instead
        // of the default click announcement.
        binding.secondButton.setAccessibilityDescription(
            actionDescription = ClickContentDescription.Custom(
                R.string.more_actions_description
            )
        )
    }

    private fun showMoreActionsMenu(context: Context, config: BigButtonWithMoreActionButtonConfig, view: View) {
        val menu = PopupMenu(
            context,
            config.moreActions,
            -1
        ).apply {
            // The index supplied by the menu is forwarded unchanged, so callers map it back to
            // their own moreActions list.
            setOnMenuOptionChangedListener { menu, index -> onMoreActionSelected(config, menu, index) }
        }
        menu.showAtAnchor(anchorView = view)
    }

    /**
     * The callback runs before dismiss, so if the callback throws, the menu stays open.
     */
    private fun onMoreActionSelected(config: BigButtonWithMoreActionButtonConfig, menu: PopupMenu, index: Int) {
        config.moreActionClickListener(index)
        menu.dismiss()
    }
}

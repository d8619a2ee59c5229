/*
 * Binds the big action sheet button layout as a single button with text, an optional icon and one
 * click callback.
 */
package com.avast.android.cleaner.view.actionSheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import com.avast.android.cleaner.ui.databinding.ActionSheetBigButtonActionBinding

@StabilityInferred(parameters = 0)
class BigButtonButtonConfig(
    @StringRes private val textResId: Int,
    @DrawableRes private val iconResId: Int? = null,
    private val bigButtonClickedListener: () -> Unit
) : ActionSheetButtonConfig<ActionSheetBigButtonActionBinding> {
    override fun inflateBinding(parent: ViewGroup): ActionSheetBigButtonActionBinding {
        // attachToRoot is false, so the caller is responsible for adding the returned root to
        // parent.
        return ActionSheetBigButtonActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindView(binding: ActionSheetBigButtonActionBinding) {
        val context = binding.root.context
        // The second button is hidden explicitly so only the first shows, whatever state the
        // layout started in.
        binding.secondButton.isVisible = false
        binding.firstButton.text = context.getString(textResId)
        // A null iconResId leaves the button's current icon untouched.
        iconResId?.let {
            binding.firstButton.icon = AppCompatResources.getDrawable(context, it)
        }
        binding.firstButton.setOnClickListener {
            bigButtonClickedListener()
        }
    }
}

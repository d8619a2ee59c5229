/*
 * Binds PermissionCardData items to permission cards for the stack screen. Each bind fills a card
 * from the ACL permission and the flow, wires its action button to the activity and its skip
 * button to the callback. A card marked granted hides its body, plays a checkmark fade and shrink,
 * and then removes itself from the list. Diffing treats no two items as the same, so every
 * submitted list replaces all cards.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.avast.android.cleaner.ktextensions.animateAlpha
import com.avast.android.cleaner.ktextensions.animateScaleX
import com.avast.android.cleaner.ktextensions.animateScaleY
import com.avast.android.cleaner.permissions.acl.databinding.ViewPermissionCardBinding
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.Permission
import kotlinx.coroutines.launch

internal class PermissionStackCardsAdapter(
    val activity: PermissionRequestBaseActivity,
    val permissionFlow: PermissionFlow,
    val onPermissionSkipped: (Permission) -> Unit
) : ListAdapter<PermissionCardData, PermissionCardHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionCardHolder {
        return PermissionCardHolder(
            ViewPermissionCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PermissionCardHolder, position: Int) {
        // The binding runs in a coroutine on the activity's lifecycle scope, so it is cancelled
        // when the activity is destroyed; getItem reads the position when the coroutine runs.
        activity.lifecycleScope.launch {
            val data = getItem(position)
            val aclPermission = data.aclPermission
            val binding = holder.binding

            binding.secondTextView.text = aclPermission.getTitle(activity)

            // The flow's description is parsed as HTML in legacy mode, so tags in it render as
            // formatting.
            val description = HtmlCompat.fromHtml(
                permissionFlow.getPermissionDescription(aclPermission.permission, activity),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.firstTextView.text = description

            val instructions = aclPermission.getInstructions(activity, permissionFlow)
            PermissionInstructionsHelper.showInstructions(
                instructions,
                binding.thirdTextView,
                binding.linearLayout
            )

            binding.firstButton.text = activity.getString(aclPermission.getDescriptionId(activity))
            // Re-enabled on each bind because holders are recycled between cards.
            binding.firstButton.isEnabled = true
            binding.firstButton.setOnClickListener {
                activity.onPermissionActionClick(it, aclPermission.permission)
            }

            if (data.granted) {
                // INVISIBLE keeps the card's space while the checkmark shows, so the row does not
                // collapse before the animation ends.
                binding.cardView.visibility = View.INVISIBLE
                binding.imageView.visibility = View.VISIBLE
                // After the animation, this card's data is taken out of the current list, which
                // drops the row.
                playHidingAnimation(binding.imageView) { submitList(currentList - data) }
            } else {
                // Both visibilities are reset because a recycled holder may have shown a granted
                // card.
                binding.cardView.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
            }

            binding.secondButton.visibility =
                if (data.optional) View.VISIBLE else View.GONE
            binding.secondButton.setOnClickListener {
                onPermissionSkipped(aclPermission.permission)
            }
        }
    }

    private fun playHidingAnimation(view: ImageView, onAnimationFinished: () -> Unit) {
        // Resetting to full size and opacity matters because a recycled checkmark may still hold
        // the end state of an earlier run.
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f

        val anim1 = view.animateAlpha(0f)
        val anim2 = view.animateScaleX(0.3f)
        val anim3 = view.animateScaleY(0.3f)

        AnimatorSet()
            .apply {
                // All three run together: after 500 ms, over 200 ms with deceleration, the
                // checkmark fades to 0 and shrinks to 30% of its size.
                play(anim1).with(anim2).with(anim3)
                startDelay = 500
                interpolator = DecelerateInterpolator()
                duration = 200
            }
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationFinished.invoke()
                    }
                })
            }.also {
                it.start()
            }
    }

    private class DiffCallback : DiffUtil.ItemCallback<PermissionCardData>() {
        override fun areItemsTheSame(oldItem: PermissionCardData, newItem: PermissionCardData): Boolean {
            // Returning false makes DiffUtil treat every old and new item as different, so
            // areContentsTheSame is not consulted and each submitted list removes and inserts all
            // rows.
            return false
        }

        override fun areContentsTheSame(oldItem: PermissionCardData, newItem: PermissionCardData): Boolean {
            return oldItem.aclPermission == newItem.aclPermission
        }
    }
}

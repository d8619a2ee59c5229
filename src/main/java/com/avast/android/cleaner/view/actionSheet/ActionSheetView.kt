/*
 * The sheet at the bottom of list screens: how many items are selected with their size, and the
 * action buttons of the current configuration. A configuration inflates its buttons into the sheet
 * and binds them; currentButtonBinding is the binding it made. The sheet slides in and out, and
 * the await functions suspend until that is done.
 */
package com.avast.android.cleaner.view.actionSheet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ActionSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val buttonContainer = FrameLayout(context)

    var currentButtonBinding: ViewBinding? = null
        private set

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            subtitleView.isVisible = !value.isNullOrEmpty()
        }

    var buttonConfig: ActionSheetButtonConfig<*>? = null
        set(value) {
            field = value
            buttonContainer.removeAllViews()
            currentButtonBinding = value?.let { bindConfig(it) }
        }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(buttonContainer)
        subtitleView.isVisible = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindConfig(config: ActionSheetButtonConfig<*>): ViewBinding {
        val typed = config as ActionSheetButtonConfig<ViewBinding>
        val binding = typed.inflateBinding(buttonContainer)
        buttonContainer.addView(binding.root)
        typed.bindView(binding)
        return binding
    }

    fun addButton(config: ActionSheetButtonConfig<*>) {
        buttonConfig = config
    }

    fun setBigButtonConfig(config: ActionSheetButtonConfig<*>) {
        buttonConfig = config
    }

    fun setMultipleAppActions(config: ActionSheetButtonConfig<*>) {
        buttonConfig = config
    }

    /**
     * Shows the number of selected items and, below it, their total (e.g. a size).
     */
    fun setSelection(count: Int, totalText: CharSequence?) {
        titleView.text = count.toString()
        subtitle = totalText
    }

    fun setItemCount(count: Int, sizeText: CharSequence?) = setSelection(count, sizeText)

    /**
     * Slides the sheet in (if hidden), then runs block.
     */
    suspend fun awaitShow(block: () -> Unit = {}) {
        if (!isVisible || translationY != 0f) {
            isVisible = true
            animateTo(0f)
        }
        block()
    }

    /**
     * Slides the sheet out (if shown), then runs block.
     */
    suspend fun awaitHide(block: () -> Unit = {}) {
        if (isVisible) {
            animateTo(height.toFloat())
            isVisible = false
        }
        block()
    }

    suspend fun awaitVisible() = awaitShow()

    suspend fun awaitHidden() = awaitHide()

    private suspend fun animateTo(translation: Float) = suspendCancellableCoroutine { cont ->
        val animator = animate().translationY(translation).setDuration(ANIMATION_DURATION_MS)
            .withEndAction { if (cont.isActive) cont.resume(Unit) }
        cont.invokeOnCancellation { animator.cancel() }
        animator.start()
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 200L
    }
}

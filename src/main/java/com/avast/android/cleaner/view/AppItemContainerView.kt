/*
 * Shows up to three app icons with a size bubble, a caption, and frames for waiting, error and
 * empty states. Construction inflates the bound layout, hides every icon slot and shows the empty
 * frame, so a fresh view starts empty. setAppItems clears the slots with resetPositions, then
 * fills them from the list's first items or falls back to the empty frame. setContainerState
 * separately switches the waiting frame and the error icon, and the title setter also reveals the
 * bubble.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.avast.android.cleaner.databinding.ViewAppItemContainerBinding
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.ui.enums.ColorStatus
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AppItemContainerView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var thumbnailService: ThumbnailService

    private val binding: ViewAppItemContainerBinding = ViewAppItemContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Setting the title makes the bubble visible, so hideBubble must be called after any title
     * change to keep the bubble hidden.
     */
    var title: String
        get() = binding.infoBubble.title
        set(value) {
            showBubble()
            binding.infoBubble.title = value
        }

    var subTitle: String
        get() = binding.titleText.text.toString()
        set(value) {
            binding.titleText.text = value
        }

    var bubbleColor: ColorStatus
        get() = binding.infoBubble.colorStatus
        set(value) {
            binding.infoBubble.colorStatus = value
        }

    init {
        AppComponent.injectIntoApp(this)
        // resetPositions hides frameTwo, so it has to run before frameTwo is shown on the next
        // line.
        resetPositions()
        binding.frameTwo.visibility = View.VISIBLE
    }

    enum class ContainerState {
        WAITING, ERROR, NORMAL
    }

    fun showBubble() {
        binding.infoBubble.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        binding.frameTwo.visibility = View.VISIBLE
    }

    /**
     * Only frameOne and icon2 change. NORMAL hides both, and the empty frame and icon slots are
     * left untouched.
     */
    fun setContainerState(state: ContainerState) {
        when (state) {
            ContainerState.WAITING -> {
                binding.frameOne.visibility = View.VISIBLE
                binding.icon2.visibility = View.GONE
            }

            ContainerState.ERROR -> {
                binding.frameOne.visibility = View.GONE
                binding.icon2.visibility = View.VISIBLE
            }

            ContainerState.NORMAL -> {
                binding.frameOne.visibility = View.GONE
                binding.icon2.visibility = View.GONE
            }
        }
    }

    fun hideBubble() {
        binding.infoBubble.visibility = View.INVISIBLE
    }

    fun setAppItems(
        appItems: List<AppItem>,
        showEmpty: Boolean = false,
    ) {
        // Clearing first stops slots from an earlier, longer list from staying visible.
        resetPositions()
        if (appItems.isNotEmpty() && !showEmpty) {
            // One item uses the separate zero slot, and two items fill the first and second slots.
            // Three or more fill the first to third slots and ignore the rest, so five items show
            // items 0 to 2.
            when (appItems.size) {
                1 -> {
                    showThumbnail(binding.zeroPosition, appItems[0])
                }

                2 -> {
                    showThumbnail(binding.firstPosition, appItems[0])
                    showThumbnail(binding.secondPosition, appItems[1])
                }

                else -> {
                    showThumbnail(binding.firstPosition, appItems[0])
                    showThumbnail(binding.secondPosition, appItems[1])
                    showThumbnail(binding.thirdPosition, appItems[2])
                }
            }
        } else {
            // Reached for an empty list, or whenever showEmpty is true even if items are present.
            showEmptyState()
        }
    }

    private fun showThumbnail(
        view: ImageView,
        item: AppItem,
    ) {
        view.visibility = View.VISIBLE
        // A null icon clears the image while the slot stays visible.
        view.setImageDrawable(thumbnailService.getPackageIcon(item.packageName))
    }

    fun resetPositions() {
        binding.frameTwo.visibility = View.GONE
        binding.zeroPosition.visibility = View.GONE
        // firstPosition goes INVISIBLE rather than GONE, so its space stays reserved while the
        // other slots collapse.
        binding.firstPosition.visibility = View.INVISIBLE
        binding.secondPosition.visibility = View.GONE
        binding.thirdPosition.visibility = View.GONE
    }
}

/*
 * Shows how one app's stored data changed, as a growing or shrinking illustration with a size
 * bubble and the app's icon. The bound layout is inflated at construction, and the init block also
 * sets the header title. Callers then pass an AppItem to setAppItem. It asks the settings service
 * when progress cards were first shown and keeps the header hidden until five days after that.
 * Otherwise it picks the grow or shrink container by the sign of the stored size and loads the
 * icon from the thumbnail service.
 */
package com.avast.android.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.avast.android.cleaner.databinding.ViewAppGrowingDetailBinding
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.ui.enums.ColorStatus
import dev.zacsweers.metro.Inject
import java.util.Locale
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class AppGrowingDetailView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var thumbnailService: ThumbnailService

    /**
     * Inflated and attached to this view as soon as the object is built, so every binding
     * reference is ready in init and in setAppItem.
     */
    private val binding: ViewAppGrowingDetailBinding = ViewAppGrowingDetailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        AppComponent.injectIntoApp(this)

        // Joins the prefix text and the subtitle with one space, lowercasing the subtitle in the
        // device's default locale.
        binding.titleText.text = java.lang.String.format("%s %s", context.getText(R.string.titlePrefix), context.getString(R.string.subtitle).lowercase(Locale.getDefault()))
    }

    fun setAppItem(appItem: AppItem) {

        // The returned time is compared in milliseconds against System.currentTimeMillis below.
        val cardDisplayTimeMillis = settings.getOrInitFirstProgressCardsDisplayTime()
        // The details appear only once five days have passed since that time
        val daysToShow = (cardDisplayTimeMillis + (1000 * 60 * 60 * 24) * 5) < System.currentTimeMillis()

        if (daysToShow) {
            binding.headerLayout.visibility = View.VISIBLE
            // Zero counts as growth, so the grow container shows for 0 and the shrink container
            // shows only for negative sizes.
            binding.growContainer.visibility = if (appItem.storedDataSize >= 0) View.VISIBLE else View.GONE
            binding.shrinkContainer.visibility = if (appItem.storedDataSize < 0) View.VISIBLE else View.GONE

            if (appItem.storedDataSize > 0) {
                binding.firstInfoBubble.title = java.lang.String.format("+ %s", ConvertUtils.formatSize(appItem.storedDataSize))
                val image = thumbnailService.getPackageIcon(appItem.packageName)

                // A null icon leaves whatever drawable these icons held before.
                image?.let {
                    binding.icon2.setImageDrawable(it)
                    binding.icon5.setImageDrawable(it)
                }
            } else if (appItem.storedDataSize == 0L) {
                binding.firstInfoBubble.title = ConvertUtils.formatSize(appItem.storedDataSize)
                binding.firstInfoBubble.colorStatus = ColorStatus.LIGHT

                val image = thumbnailService.getPackageIcon(appItem.packageName)

                image?.let {
                    binding.icon2.setImageDrawable(it)
                    binding.icon5.setImageDrawable(it)
                }
            } else {
                binding.secondInfoBubble.title = java.lang.String.format("- %s", ConvertUtils.formatSize(Math.abs(appItem.storedDataSize)))
                binding.secondInfoBubble.colorStatus = ColorStatus.ACCENT
                val image = thumbnailService.getPackageIcon(appItem.packageName)
                image?.let {
                    binding.icon3.setImageDrawable(it)
                    binding.icon6.setImageDrawable(it)
                }
            }

            val currentConfig = this.resources.configuration
            // Only right-to-left layouts touch rotation, flipping icon4 and resetting icon1 to 0.
            // Left-to-right keeps the layout's own values.
            if (currentConfig.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.icon4.rotation = 180f
                binding.icon1.rotation = 0f
            }
        } else {
            // Before five days have passed only the header is hidden, and containers, bubbles and
            // icons keep their earlier state.
            binding.headerLayout.visibility = View.GONE
        }
    }
}

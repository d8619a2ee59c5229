/*
 * Binds a category item to a checkbox row. Files get a cropped thumbnail, and every other item
 * gets a fit-centred icon with a badge for installed apps. setData runs the parent's binding
 * first, so categoryItem is set before the private helpers read it. Both checked setters then keep
 * the badge in step with the checked state. thumbnailLoaderService must hold a value before
 * setData is called.
 */
package com.avast.android.cleaner.quickClean.screen.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.thumbnail.ThumbnailLoaderService
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.view.categoryItem.CategoryItemViewCheckBoxRow
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.model.FileItem

import dev.zacsweers.metro.Inject

import kotlin.jvm.JvmOverloads

import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class CategoryItemViewRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CategoryItemViewCheckBoxRow(context, attrs, defStyleAttr) {

    @Inject
    lateinit var thumbnailLoaderService: ThumbnailLoaderService

    @Inject
    lateinit var devicePackageManager: DevicePackageManager

    init {
        AppComponent.injectIntoApp(this)
    }

    private fun updateThumbnail() {
        val item = categoryItem
        // Files use the thumbnail view on a themed background. Other items, apps included, use the
        // icon view on a transparent background, and only that path refreshes the badge.
        if (item.groupItem is FileItem) {
            largeThumbnail?.apply {
                visibility = View.VISIBLE
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(AttrUtil.resolveThemeData(this@CategoryItemViewRow.context, com.avast.android.ui.R.attr.thumbnailBackgroundColor))
                thumbnailLoaderService.loadThumbnail(item.groupItem, this)
            }
        } else {
            updateBadge()
            iconImageView?.apply {
                visibility = View.VISIBLE
                scaleType = ImageView.ScaleType.FIT_CENTER
                setBackgroundColor(ContextCompat.getColor(this@CategoryItemViewRow.context, android.R.color.transparent))
                thumbnailLoaderService.loadThumbnail(item.groupItem, this)
            }
        }
    }

    /**
     * Installed apps get iconTertiary. Any other item has its badge cleared with resource id 0, so
     * a row rebound from an app to another item does not keep the old badge.
     */
    private fun updateBadge() {
        if (isAppItem()) {
            mainIcon?.setBadgeIcon(com.avast.android.cleaner.quickClean.R.drawable.iconTertiary)
        } else {
            mainIcon?.setBadgeIcon(0)
        }
    }

    private fun isAppItem(): Boolean {
        // True only when the group item is an AppItem whose package is installed. Non-app items
        // and uninstalled apps give false.
        return (categoryItem.groupItem as? AppItem)?.let { devicePackageManager.isPackageInstalled(it.packageName) } == true
    }

    /**
     * Non-app items are left as updateBadge set them. For installed apps, checked shows
     * iconQuaternary and unchecked shows iconTertiary.
     */
    private fun updateBadgeForChecked(isChecked: Boolean) {
        if (isAppItem()) {
            mainIcon?.setBadgeIcon(
                if (isChecked) com.avast.android.cleaner.quickClean.R.drawable.iconQuaternary
                else com.avast.android.cleaner.quickClean.R.drawable.iconTertiary
            )
        }
    }

    override fun setData(item: CategoryItem) {
        super.setData(item)
        setSeparatorVisible(false)
        // For an installed app, the app badge wording is added after the subtitle, or after the
        // title when subtitle is null, giving "Title, badge text". Other items use the plain
        // subtitle, which may be null.
        val subtitleText = if (isAppItem()) {
            "${item.subtitle ?: item.title}, " +
                    context.getString(com.avast.android.cleaner.translations.R.string.app_badge_content_description)
        } else {
            item.subtitle
        }
        // The visible subtitle text is the item title, and the text built above goes in the second
        // argument.
        setSubtitleText(item.title, subtitleText)
        updateThumbnail()
        isEnabled = item.enabled
        isSelected = true
    }

    /**
     * Applies one colour to both title and subtitle, and skips whichever view is absent.
     */
    fun setTextColor(@ColorInt color: Int) {
        title?.setTextColor(color)
        subtitle?.setTextColor(color)
    }

    /**
     * Both checked setters refresh the badge after the parent's change, so a change made without
     * the listener also keeps the badge in step.
     */
    override fun setViewChecked(checked: Boolean) {
        super.setViewChecked(checked)
        updateBadgeForChecked(checked)
    }

    override fun setViewCheckedWithoutListener(checked: Boolean) {
        super.setViewCheckedWithoutListener(checked)
        updateBadgeForChecked(checked)
    }
}

/*
 * Applies campaign toolbar settings to an AppCompat Toolbar. bindToolbar resolves each setting by
 * precedence (provider value, then the fragment state's messaging options, then a fixed default)
 * and sets visibility, title text and title gravity. It then passes the chosen icon types to
 * configureToolbar. configureToolbar wires the navigation button and the end icon to the same back
 * action and maps icon types to drawables through the two extension functions.
 */
package com.avast.android.campaigns.fragment.html.ui.components.toolbar

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.avast.android.campaigns.config.ToolbarOptions
import com.avast.android.campaigns.data.pojo.options.ToolbarEndIconType
import com.avast.android.campaigns.data.pojo.options.ToolbarStartIconType
import com.avast.android.campaigns.fragment.base.ui.state.BaseCampaignFragmentState
import com.avast.android.ui.R

object ToolbarHelper {

    @DrawableRes
    private val BACK_ARROW_ICON = R.drawable.ic_arrow_back

    @DrawableRes
    private val CROSS_ICON = R.drawable.ic_close

    /**
     * Only these two placements show the toolbar by default; any other value, including null,
     * gives false.
     */
    private fun isPurchaseFlow(placement: String?): Boolean {
        return (placement == "post_purchase_upsell") ||
                (placement == "purchase_screen")
    }

    internal fun bindToolbar(
        toolbar: Toolbar,
        fragmentState: BaseCampaignFragmentState,
        configurationProvider: ToolbarConfigurationProvider?,
        onBackButtonPressedAction: () -> Unit
    ) {
        val options = fragmentState.messagingOptions
        // Example: placement "purchase_screen", a provider returning null and no messaging options
        // leave this true, so the toolbar is shown.
        var isVisible = isPurchaseFlow(fragmentState.placement)
        val isToolbarVisible: Boolean? = configurationProvider?.isToolbarVisible()
        if (isToolbarVisible != null) {
            isVisible = isToolbarVisible
        } else if (options != null) {
            isVisible = options.isToolbar
        }
        toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE

        // Provider options replace the messaging options as a whole rather than merging field by
        // field.
        val toolbarOptions: ToolbarOptions? =
            configurationProvider?.getToolbarOptions() ?: options?.toolbarOptions
        val titleTextView = toolbar.findViewById<TextView>(com.avast.android.campaigns.R.id.toolbar_title)
        // With no provider the title is set to null, clearing any earlier text.
        titleTextView.text = configurationProvider?.getTitle()

        val titlePosition = configurationProvider?.getTitlePosition()
            ?: ToolbarConfigurationProvider.getDefaultTitlePosition()
        // The cast needs the title view to hold Toolbar.LayoutParams, as a child of the Toolbar
        // does; gravity is written into that existing params object.
        val layoutParams = titleTextView.layoutParams as Toolbar.LayoutParams
        layoutParams.gravity = titlePosition.viewGravity

        // No toolbar options, or a null start icon, gives a back arrow; a null end icon means no
        // end icon.
        val startIconType = toolbarOptions?.startIcon ?: ToolbarStartIconType.BACK_ARROW
        val endIconType = toolbarOptions?.endIcon

        configureToolbar(toolbar, onBackButtonPressedAction, startIconType, endIconType)
    }

    private fun configureToolbar(
        toolbar: Toolbar,
        onBackButtonPressedAction: () -> Unit,
        startIconType: ToolbarStartIconType,
        endIconType: ToolbarEndIconType?
    ) {
        val endIconView = toolbar.findViewById<ImageButton>(com.avast.android.campaigns.R.id.toolbar_end_icon)

        // The end icon gets the same listener, so tapping it also runs the back action.
        val startDestinationListener = View.OnClickListener { onBackButtonPressedAction() }
        toolbar.setNavigationOnClickListener(startDestinationListener)
        endIconView.setOnClickListener(startDestinationListener)

        // NONE yields null, so setNavigationIcon is skipped and whatever icon the toolbar already
        // had stays.
        startIconType.getStartIconRes()?.let { toolbar.setNavigationIcon(it) }
        // A null or NONE end type reaches the run branch and hides the button.
        endIconType?.getEndIconRes()?.let {
            endIconView.setImageResource(it)
            endIconView.visibility = View.VISIBLE
        } ?: run { endIconView.visibility = View.GONE }
    }

    @DrawableRes
    fun ToolbarStartIconType.getStartIconRes(): Int? = when (this) {
        ToolbarStartIconType.NONE -> null
        ToolbarStartIconType.BACK_ARROW -> BACK_ARROW_ICON
        ToolbarStartIconType.CROSS -> CROSS_ICON
    }

    @DrawableRes
    fun ToolbarEndIconType.getEndIconRes(): Int? = when (this) {
        ToolbarEndIconType.NONE -> null
        ToolbarEndIconType.CROSS -> CROSS_ICON
    }
}

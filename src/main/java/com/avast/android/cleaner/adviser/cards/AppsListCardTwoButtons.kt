/*
 * Apps list card of the app advices: the provider's apps as in AppsListCard, the advice's
 * description under the header, and an action button that is always enabled and hands the items
 * of the checked apps, with the host activity, to the advice's action.
 */
package com.avast.android.cleaner.adviser.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.util.StringResource
import com.avast.android.cleanercore.scanner.model.AppItem

class AppsListCardTwoButtons(
    adviceClass: Class<*>,
    override val provider: AppsProvider,
    @StringRes private val descriptionRes: Int = 0,
    private val descriptionTextCreator: (() -> StringResource)? = null,
    private val showHorizontalRule: Boolean = false,
    private val analyticsId: String? = null,
    @StringRes buttonTextRes: Int,
    private val forceCenterAlignment: Boolean = false,
    onButtonClickedListener: (List<AppItem>, FragmentActivity) -> Unit,
    @DrawableRes val iconRes: Int = 0,
) : AppsListCard(
    adviceClass,
    provider,
    ProjectApp.instance.getString(buttonTextRes),
    true,
    object : OnButtonClickedListener {
        override fun onButtonClicked(apps: List<App>, activity: FragmentActivity) {
            onButtonClickedListener(apps.map { it.iGroupItem }, activity)
        }
    }
) {

    override fun getAdviceId() = analyticsId ?: super.getAdviceId()

    override fun setupView() {
        super.setupView()
        // The description (from the creator, else the resource) stands as the header's subtitle.
        val description = descriptionTextCreator?.invoke()?.stringRes ?: descriptionRes
        if (description != 0) {
            binding.headerView.setSubtitle(description)
        }
    }
}

/*
 * Shows an upsell switch row in Compose, using icon, title and subtitle resource ids taken from
 * the fragment arguments. Tapping info builds a deep link from the upsell URI plus the same
 * arguments and navigates to it.
 */
package com.pritario.feature.licensing.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.avast.android.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiIconModel
import com.avast.android.ui.compose.components.UiIconWithBadge
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.ʴ
import com.avast.android.ui.compose.components.listitems.ʾ
import com.avast.android.ui.compose.utils.LazyString
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.LH

class UpsellSwitchFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view = ComposeView(requireContext())
        // Ties disposal to the view tree lifecycle, so the composition is disposed when the
        // fragment's view is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // Null arguments give null, and a missing key gives 0.
        @DrawableRes val iconRes = arguments?.getInt("entry_point_upsell_switch_icon_res_id", 0)

        @StringRes val titleRes = arguments?.getInt("entry_point_upsell_switch_title_res_id", 0)

        @StringRes val subtitleRes = arguments?.getInt("entry_point_upsell_switch_subtitle_res_id", 0)?.takeIf { it != 0 }
        // Throws IllegalArgumentException when the title or icon is null or zero, so the non-null
        // assertions below cannot fail. A subtitle of 0 is passed on as null.
        require((titleRes ?: 0) > 0 && (iconRes ?: 0) > 0) { "Upsell switch must have a title and icon" }

        view.setContent {
            UiThemeInterop {
                UpsellSwitchLayout(
                    iconRes = iconRes!!,
                    titleRes = titleRes!!,
                    subtitleRes = subtitleRes,
                    onClick = { openUpsellDeepLink() }
                )
            }
        }
        return view
    }
    private fun openUpsellDeepLink() {
        // All fragment arguments, including the resource id keys, are forwarded unchanged to the
        // deep link.
        val deepLink = DeepLink.fromBundle(DeepLink.Type.UPSELL.uri, arguments).buildUri()
        LH.logger.logDebug("Switch Upsell deep link: $deepLink")
        findNavController().navigate(deepLink)
    }

    companion object
}

/*
 * Renders one tappable list row for an upsell option from resource ids. The title and optional
 * subtitle go in the content slot, a badged icon goes at the start, and the end slot is left
 * empty. Icon and badge colours are read from UiTheme on each composition, and taps on the whole
 * row go to the caller's onClick.
 */
/**
 * Must be called from composable code. A null subtitleRes gives no subtitle, because let only
 * wraps non-null ids in LazyString.Res.
 */
@Composable
fun UpsellSwitchLayout(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    onClick: () -> Unit
) {
    // The empty end lambda keeps the trailing slot blank.
    UiListItem(
        content = {
            ʴ(
                header = LazyString.Res(titleRes),
                subtitle = subtitleRes?.let { LazyString.Res(it) }
            )
        },
        start = {
            // Icon with a badge in the start slot
            ʾ(
                iconModel = UiIconModel.Res(iconRes, UiTheme.ˊ().ˮ(), null, null),
                contentColor = UiTheme.ˊ().י(),
                badge = UiIconWithBadge.Badge.Icon(R.drawable.ʹ, UiTheme.ˊ().ۦ())
            )
        },
        end = { },
        onClick = onClick
    )
}

/*
 * The button of a What's New item: its text, the theme attribute of its button style and the
 * action run when it is tapped. Secondary buttons run the action their item gives; the premium
 * button opens the upsell screen.
 */
package com.avast.android.cleaner.changelog

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.subscription.PurchaseOrigin
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

sealed class ChangelogButton(
    @StringRes val text: Int,
    @AttrRes val styleAttr: Int,
    val action: suspend (Context, NavController) -> Unit,
) {
    class Secondary(
        @StringRes text: Int,
        action: suspend (Context, NavController) -> Unit,
    ) : ChangelogButton(text, com.google.android.material.R.attr.materialButtonOutlinedStyle, action)

    class Premium : ChangelogButton(
        com.avast.android.cleaner.R.string.changelog_upgrade,
        com.google.android.material.R.attr.materialButtonStyle,
        { context, _ -> openUpsell(context) },
    )

    private companion object {
        suspend fun openUpsell(context: Context) {
            val entryPointClass = PremiumEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(entryPointClass)
                ?: throw IllegalStateException("Component for ${entryPointClass.simpleName} was not found.")
            (component.injectionMap[entryPointClass] as PremiumEntryPoint).getPremiumService()
                .openUpsellScreen(context, origin = PurchaseOrigin.WHATS_NEW)
        }
    }
}

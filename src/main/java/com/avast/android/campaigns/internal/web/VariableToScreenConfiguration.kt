/*
 * Replaces every screenConfiguration marker in the input with a one-field JSON object whose theme
 * holds the resolved theme value.
 */
package com.avast.android.campaigns.internal.web

import com.avast.android.campaigns.config.ResolvedScreenTheme

internal object VariableToScreenConfiguration : (String, ResolvedScreenTheme) -> String {

    override fun invoke(input: String, resolvedScreenTheme: ResolvedScreenTheme): String {
        return input.replace(
            "@#(screenConfiguration)#@",
            "{\"theme\":\"${resolvedScreenTheme.value}\"}"
        )
    }
}

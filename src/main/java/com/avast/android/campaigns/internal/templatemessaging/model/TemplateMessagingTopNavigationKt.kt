/*
 * Maps an icon name to a navigation icon: parseIcon delegates to parseCrossIcon, which accepts
 * only "cross" as CLOSE and returns null for anything else, including null.
 */
@file:JvmName("TemplateMessagingTopNavigationKt")

package com.avast.android.campaigns.internal.templatemessaging.model

internal fun parseIcon(icon: String?): TemplateMessagingNavAction.Icon? {
    return parseCrossIcon(icon)
}

private fun parseCrossIcon(icon: String?): TemplateMessagingNavAction.Icon? = when (icon) {
    "cross" -> TemplateMessagingNavAction.Icon.CLOSE
    else -> null
}

/*
 * Immutable UI state for one page of the third template, with optional texts, including one shown
 * under the call to action, and a button style that has no default.
 */
package com.avast.android.campaigns.fragment.templatemessaging.data

import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingBottomNavigation

internal data class TemplateMessagingTemplate3PageState(
    val slideId: String,
    val title: String? = null,
    val body: String? = null,
    val underCtaText: String? = null,
    val illustrationUrl: String,
    val buttonStartText: String? = null,
    val buttonEndText: String? = null,
    val buttonStyle: TemplateMessagingBottomNavigation.Style
)

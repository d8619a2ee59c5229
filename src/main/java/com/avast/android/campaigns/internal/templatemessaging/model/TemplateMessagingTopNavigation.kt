/*
 * Models top navigation as two optional actions, start and end. fromPojo converts each pojo action
 * through TemplateMessagingNavAction.fromPojo only when it is present. A missing action stays
 * null, which matches the constructor defaults.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingTopNavigation(
    val actionStart: TemplateMessagingNavAction? = null,
    val actionEnd: TemplateMessagingNavAction? = null
) {
    companion object {
        fun fromPojo(navigation: TemplateMessaging.TopNavigation): TemplateMessagingTopNavigation {
            return TemplateMessagingTopNavigation(
                navigation.actionStart?.let { TemplateMessagingNavAction.fromPojo(it) },
                navigation.actionEnd?.let { TemplateMessagingNavAction.fromPojo(it) }
            )
        }
    }
}

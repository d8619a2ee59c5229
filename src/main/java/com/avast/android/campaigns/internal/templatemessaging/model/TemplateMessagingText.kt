/*
 * Wraps one text string, which fromPojo copies unchanged from the pojo's Text, so the model
 * carries no other state.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingText(
    val text: String
) {
    companion object {
        fun fromPojo(text: TemplateMessaging.Text): TemplateMessagingText {
            return TemplateMessagingText(text.text)
        }
    }
}

/*
 * Enumerates five template kinds; only TEMPLATE1 and TEMPLATE2 also have single-page variants.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

internal enum class TemplateMessagingTemplate {
    TEMPLATE1,
    TEMPLATE1_SINGLE_PAGE,
    TEMPLATE2,
    TEMPLATE2_SINGLE_PAGE,
    TEMPLATE3
}

/*
 * Maps the view model's screen type to the funnel's screen type enum, and rejects the UNKNOWN type
 * that has no tracking equivalent.
 */
package com.avast.android.campaigns.fragment.templatemessaging.tracking

import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel
import com.avast.android.purchaseflow.tracking.data.NativeTemplateScreenType

fun TemplateMessagingViewModel.ScreenType.toNativeTemplateScreenType(): NativeTemplateScreenType {
    return when (this) {
        TemplateMessagingViewModel.ScreenType.POST_UPDATE_MESSAGE ->
            NativeTemplateScreenType.POST_UPDATE
        TemplateMessagingViewModel.ScreenType.VALUE_PROPOSITION ->
            NativeTemplateScreenType.VALUE_PROPOSITION
        // error throws IllegalStateException, so any caller that passes an UNKNOWN screen type
        // fails at event time instead of sending an event.
        TemplateMessagingViewModel.ScreenType.UNKNOWN ->
            error("ScreenType.UNKNOWN is not valid for tracking. Use POST_UPDATE_MESSAGE or VALUE_PROPOSITION.")
    }
}

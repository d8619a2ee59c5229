package com.avast.android.campaigns.fragment.templatemessaging.ui

/**
 * Represents actions that can occur on the template messaging screen.
 */
internal sealed interface TemplateMessagingScreenAction {
    /**
     * Action to open a deeplink.
     * @param deeplink The deeplink to open.
     */
    data class Deeplink(val deeplink: String) : TemplateMessagingScreenAction

    /**
     * Action to finish the screen.
     * @param skipped Indicates whether the flow was skipped.
     */
    data class Finish(val skipped: Boolean) : TemplateMessagingScreenAction
}

/*
 * Immutable UI state for one page of a story-based template, where only the slide id and
 * illustration URL must be given and the other text fields default to null. The nested enum turns
 * a template illustration size into fixed width and height presets.
 */
package com.avast.android.campaigns.fragment.templatemessaging.data

import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingBottomNavigation
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingIllustration

internal data class TemplateMessagingStoryBasedTemplatePageState(
    val slideId: String,
    val title: String? = null,
    val body: String? = null,
    val illustrationSize: IllustrationSize = IllustrationSize.LARGE,
    val illustrationUrl: String,
    val buttonStartText: String? = null,
    val buttonEndText: String? = null,
    val buttonStyle: TemplateMessagingBottomNavigation.Style = TemplateMessagingBottomNavigation.Style.BUTTON,
    val bottomNavigationHint: String? = null
) {
    /**
     * Every preset keeps a 4:3 width-to-height ratio, for example 216 by 162 for MEDIUM.
     */
    enum class IllustrationSize(val width: Int, val height: Int) {
        SMALL(160, 120), MEDIUM(216, 162), LARGE(320, 240);

        companion object {
            /**
             * The when expression must cover every S, M and L case, so a new source size will not
             * compile until it is mapped here.
             */
            fun TemplateMessagingIllustration.Size.fromTemplateSize(): IllustrationSize {
                return when (this) {
                    TemplateMessagingIllustration.Size.S -> SMALL
                    TemplateMessagingIllustration.Size.M -> MEDIUM
                    TemplateMessagingIllustration.Size.L -> LARGE
                }
            }
        }
    }
}

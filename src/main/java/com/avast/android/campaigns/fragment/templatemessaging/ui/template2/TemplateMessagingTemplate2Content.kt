/*
 * Draws one page of a story-based template from its page state: a header with a title and an
 * optional body, then the illustration below it.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.template2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.avast.android.campaigns.fragment.templatemessaging.data.TemplateMessagingStoryBasedTemplatePageState
import com.avast.android.campaigns.fragment.templatemessaging.ui.common.toLazyAnnotatedString
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.components.UiContentHeaderLazy
import java.io.File

@Composable
internal fun renderContent(
    state: TemplateMessagingStoryBasedTemplatePageState
) {
    // A null title becomes an empty string, unlike template 1, where the slide title is used
    // directly; a null body leaves the description null.
    UiContentHeaderLazy(
        title = (state.title ?: "").toLazyAnnotatedString(),
        textStyle = LocalUiTypography.current.textStyle,
        description = state.body?.toLazyAnnotatedString(),
    )
    // Same layout as the template 1 page: the string is wrapped in a File, sized in dp from
    // illustrationSize, and placed 16 dp below the header.
    AsyncImage(
        model = File(state.illustrationUrl),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 16.dp)
            .size(
                width = state.illustrationSize.width.dp,
                height = state.illustrationSize.height.dp
            ),
    )
}

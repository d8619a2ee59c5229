/*
 * Draws one page of the first story-based messaging template from a page state: an illustration,
 * then a title and optional body header below it. The state is read as is; nothing here keeps
 * state or triggers side effects.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui.template1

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
internal fun UiTemplateMessagingTemplate1Content(state: TemplateMessagingStoryBasedTemplatePageState) {
    // The illustration is loaded from a local File built from illustrationUrl, and sized in dp
    // from illustrationSize's width and height. It has no content description.
    AsyncImage(
        model = File(state.illustrationUrl),
        contentDescription = null,
        modifier = Modifier.size(state.illustrationSize.width.dp, state.illustrationSize.height.dp)
    )

    // A null title becomes an empty string, so the header always has a title. A null body is
    // passed on as null rather than as empty text. The header sits 16 dp below the image and uses
    // the headline1 style.
    UiContentHeaderLazy(
        title = state.title.orEmpty().toLazyAnnotatedString(),
        modifier = Modifier.padding(top = 16.dp),
        titleStyle = LocalUiTypography.current.headline1,
        description = state.body?.toLazyAnnotatedString(),
    )
}

/*
 * Hosts the Compose BottomSheetHeader inside a classic Android view. Each setter writes one
 * Compose MutableState field, and Content reads every field. A setter call after composition
 * therefore makes Compose redraw the header with the new value. The close callback is kept in a
 * plain field instead, because it is only read when the close button is clicked.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiBottomSheetHeader as BottomSheetHeader

class UiBottomSheetHeader protected constructor(context: Context) : AbstractComposeView(context, null, 0) {
    private lateinit var subtitle: MutableState<String?>
    private lateinit var subtitleTextColor: MutableState<Color>
    private lateinit var title: MutableState<String?>
    private lateinit var titleCenterAligned: MutableState<Boolean>
    private lateinit var subtitleVisible: MutableState<Boolean>
    private lateinit var titleVisible: MutableState<Boolean>
    private lateinit var titleMaxLines: MutableIntState
    private lateinit var subtitleMaxLines: MutableIntState
    /**
     * Null until setCloseButtonOnClickListener is called. The close lambda in Content reads this
     * field at click time, so a listener set after composition still takes effect, and a click
     * with no listener set does nothing.
     */
    private var closeButtonOnClickListener: (() -> Unit)? = null

    fun setTitle(text: String) {
        title.value = text
    }

    fun setSubtitle(text: String) {
        subtitle.value = text
    }

    fun setTitleCenterAligned(titleCenterAligned: Boolean) {
        this.titleCenterAligned.value = titleCenterAligned
    }

    fun setTitleMaxLines(titleMaxLines: Int) {
        this.titleMaxLines.intValue = titleMaxLines
    }

    fun setSubtitleMaxLines(subtitleMaxLines: Int) {
        this.subtitleMaxLines.intValue = subtitleMaxLines
    }

    fun setSubtitleTextColor(colorInt: Int) {
        // The Int is taken as a packed ARGB color, so for example 0xFFFF0000.toInt() gives opaque
        // red.
        subtitleTextColor.value = Color(colorInt)
    }

    fun setCloseButtonOnClickListener(onClick: () -> Unit) {
        closeButtonOnClickListener = onClick
    }

    @Composable
    override fun Content() {
        UiThemeInterop {
            // A null title is passed as an empty string, while a null subtitle is passed through
            // unchanged.
            BottomSheetHeader(
                title = title.value ?: "",
                subtitle = subtitle.value,
                titleVisible = titleVisible.value,
                subtitleVisible = subtitleVisible.value,
                titleMaxLines = titleMaxLines.intValue,
                subtitleMaxLines = subtitleMaxLines.intValue,
                subtitleTextColor = subtitleTextColor.value,
                titleCenterAligned = titleCenterAligned.value,
                onCloseClick = { closeButtonOnClickListener?.invoke() },
            )
        }
    }
}

/*
 * Hosts the Compose image card in a classic view, so layouts can place it. Title, subtitle and
 * image are kept in the card's state flow, so setting one after composition redraws the card, and
 * a tap on the card is passed on as a click of this view.
 */
package com.avast.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.cards.UiCardWithImage
import com.avast.android.ui.compose.components.cards.UiCardWithImageState
import com.avast.android.ui.compose.utils.LazyString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class UiCardWithImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val state = MutableStateFlow(UiCardWithImageState(onClick = { performClick() }))

    var title: String = ""
        set(value) {
            field = value
            state.update { it.copy(title = LazyString.Str(value)) }
        }

    var subtitle: String = ""
        set(value) {
            field = value
            state.update { it.copy(subtitle = LazyString.Str(value)) }
        }

    fun setImage(@DrawableRes imageRes: Int) {
        state.update { it.copy(imageRes = imageRes) }
    }

    @Composable
    override fun Content() {
        UiThemeInterop {
            UiCardWithImage(state = state)
        }
    }
}

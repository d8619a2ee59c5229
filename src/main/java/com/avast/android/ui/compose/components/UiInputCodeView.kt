/*
 * Renders a fixed-length numeric code entry, with a label above, a helper or error line below and
 * the code itself between them. A BasicTextField holds the typed text, and its decoration box
 * draws one bordered DigitView per position instead of a normal text field. Every change passes
 * through onValueChange, which stores digit-only text of at most digitCount characters in saved
 * state and forwards it to onTextChanged. When the text reaches full length, onPinComplete decides
 * validity. An invalid result turns the label, every cell border and the bottom line to the error
 * color, while a valid one hides the soft keyboard.
 */
package com.avast.android.ui.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.avast.android.ui.R
import com.avast.android.ui.utils.isCompactLayout

/**
 * Draws one cell of the code, sized by the digit dimension resources, in the code font, with a
 * one-dp rounded border whose color shows whether the cell is in error, empty or filled.
 */
@Composable
private fun DigitView(
    index: Int,
    text: String,
    color: Color,
    fontSize: TextUnit,
    isActive: Boolean = false
) {
    // Cells past the end of the text stay empty; for example, index 4 with text "123" shows
    // nothing.
    val digitText = if (index >= text.length) {
        ""
    } else {
        "${text[index]}"
    }
    // Every cell gets the same test tag and accessibility description, so tests and screen readers
    // can tell cells apart only by their order.
    val inputDigitDescription = stringResource(R.string.input_digit_description)
    Text(
        text = digitText,
        modifier = Modifier
            .testTag("inputDigit")
            .semantics { contentDescription = inputDigitDescription }
            .height(dimensionResource(R.dimen.digit_height))
            .width(dimensionResource(R.dimen.digit_width))
            .border(
                1.dp,
                when {
                    // The error state wins over content: when isActive is true, every cell gets
                    // the error border whether it is filled or empty. Otherwise empty cells use
                    // the passed color and filled cells use onSurface.
                    isActive -> MaterialTheme.colorScheme.error
                    digitText.isBlank() -> color
                    else -> MaterialTheme.colorScheme.onSurface
                },
                RoundedCornerShape(dimensionResource(R.dimen.digit_radius))
            )
            .wrapContentSize(Alignment.Center),
        color = color,
        fontSize = fontSize,
        fontFamily = FontFamily(Font(R.font.code_font, FontWeight.Normal, FontStyle.Normal)),
        textAlign = TextAlign.Center,
    )
}

/**
 * onPinComplete must return true when the finished code is invalid. It runs every time a digit-only
 * change of length digitCount arrives, so entering a full code again re-validates it.
 */
@Composable
fun UiInputCodeView(
    labelText: String,
    helperMessageText: String,
    // Returns true when the completed code is invalid.
    onPinComplete: (String) -> Boolean,
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit = { /* no-op */ },
    errorText: String = "",
    textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    digitFontSize: TextUnit = 34.sp,
    digitCount: Int = 6
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The error flag and the typed text live in rememberSaveable state, so they survive
        // configuration changes; only onValueChange writes to them.
        var invalidCode: Boolean by rememberSaveable { mutableStateOf(false) }
        var inputText: String by rememberSaveable { mutableStateOf("") }
        // The label follows the same color rule as the cells: error first, then textColor while
        // nothing has been typed, then onSurface.
        val labelTextColor = when {
            invalidCode -> MaterialTheme.colorScheme.error
            inputText.isBlank() -> textColor
            else -> MaterialTheme.colorScheme.onSurface
        }
        Text(
            text = labelText,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.label_padding)),
            color = labelTextColor,
            style = MaterialTheme.typography.bodyMedium,
        )
        val keyboardController = LocalSoftwareKeyboardController.current
        // The change handler is remembered against the values it captures. inputText and
        // invalidCode are state delegates that are read when the handler is called, so they need
        // no key.
        BasicTextField(
            value = inputText,
            onValueChange = remember(digitCount, onTextChanged, onPinComplete, keyboardController) {
                {
                    // Input longer than digitCount is ignored and the old text stays; for example,
                    // pasting seven digits into six cells changes nothing.
                    if (it.length <= digitCount) {
                        // Only strings made entirely of the characters 0 to 9 are stored. An empty
                        // string also passes, so deleting every digit still updates the text.
                        if (it.all { char -> char in '0'..'9' }) {
                            // A real change clears an earlier error, while the same text arriving
                            // again leaves the error in place.
                            if (it != inputText && invalidCode) {
                                invalidCode = false
                            }
                            onTextChanged(it)
                            inputText = it
                        }
                        // Validation runs as soon as the text is full length, for example on the
                        // sixth digit of six. Its result decides whether the keyboard hides.
                        if (it.length >= digitCount && it.all { char -> char in '0'..'9' }) {
                            invalidCode = onPinComplete(it)
                            if (invalidCode.not()) {
                                keyboardController?.hide()
                            }
                        }
                    }
                }
            },
            modifier = Modifier.testTag("inputBasicTextField"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Compact layouts reuse the digit radius as a narrower gap between cells.
                    val space = dimensionResource(
                        if (isCompactLayout()) R.dimen.digit_radius else R.dimen.digit_spacing
                    )
                    // One cell is drawn per position, each followed by a spacer, and all cells
                    // share the error flag as isActive.
                    repeat(digitCount) {
                        DigitView(
                            index = it,
                            text = inputText,
                            color = textColor,
                            fontSize = digitFontSize,
                            isActive = invalidCode
                        )
                        Spacer(Modifier.width(space))
                    }
                }
            }
        )
        // The bottom line swaps the helper message for errorText, in the error color, while the
        // code is marked invalid.
        val stateText = if (invalidCode) errorText else helperMessageText
        val stateColor = if (invalidCode) MaterialTheme.colorScheme.error else textColor
        Text(
            text = stateText,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.label_padding)),
            color = stateColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

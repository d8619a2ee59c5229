/*
 * Carries a button's text and optional colors, with getters exposing each constructor value
 * unchanged under another name.
 */
package com.pritario.feature.licensing

internal data class ButtonRemoteConfig(
    val text: String,
    val color: Int?,
    val bgColor: Int?,
){
    val buttonText: String?
    get() = text
    val backgroundColor: Int?
        get() = bgColor
    val colorValue: Int?
        get() = color
}

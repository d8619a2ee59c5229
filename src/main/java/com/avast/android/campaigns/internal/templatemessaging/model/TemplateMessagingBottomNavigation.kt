/*
 * Maps the bottom navigation block of a template-messaging pojo into a data class, passing the
 * texts and hint through unchanged and turning the style name into an enum.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingBottomNavigation(
  val prevText: String? = null,
  val nextText: String? = null,
  val style: Style? = null,
  val hint: TemplateMessaging.Text? = null,
) {

  enum class Style {
    BUTTON,
    TEXT,
    TEXT_SECONDARY,
  }

  companion object {

    /**
     * Style is never null after this mapping, because the parser always returns a value; matching
     * is case-sensitive, so "Text" becomes BUTTON.
     */
    fun fromPojo(navigation: TemplateMessaging.BottomNavigation): TemplateMessagingBottomNavigation =
      TemplateMessagingBottomNavigation(
        prevText = navigation.prevText,
        nextText = navigation.nextText,
        style = parseStyle(navigation.styleName),
        hint = navigation.hint,
      )
  }
}

// Unknown style names fall back to a button.
private fun parseStyle(s: String?): TemplateMessagingBottomNavigation.Style = when (s) {
  "textSecondary" -> TemplateMessagingBottomNavigation.Style.TEXT_SECONDARY
  "text" -> TemplateMessagingBottomNavigation.Style.TEXT
  else -> TemplateMessagingBottomNavigation.Style.BUTTON
}

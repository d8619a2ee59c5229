/*
 * Maps a pojo navigation action into its text, a typed action and an optional icon, where each
 * icon carries the drawable resource to draw.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging
import com.avast.android.ui.R

internal data class TemplateMessagingNavAction(
  val text: String,
  val action: Action,
  val icon: Icon?,
) {

  sealed interface Action {

    data class Deeplink(
      val deeplink: String,
    ) : Action

    data object Skip : Action
  }

  enum class Icon(val resource: Int) {
    CLOSE(R.drawable.ic_close),
  }

  companion object {

    fun fromPojo(action: TemplateMessaging.NavAction): TemplateMessagingNavAction =
      TemplateMessagingNavAction(
        text = action.text,
        action = when (action.action) {
          "deeplink" -> Action.Deeplink(checkNotNull(action.deeplink))
          "skip" -> Action.Skip
          else -> throw IllegalArgumentException("Unknown action type: ${action.action}")
        },
        icon = parseIcon(action.icon),
      )
  }
}

/*
 * Enum of the GooglePushNotification.notification_type field. No caller names a constant, so it
 * lists none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha.anbf

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class GoogleNotificationType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoogleNotificationType> = object : EnumAdapter<GoogleNotificationType>(
      GoogleNotificationType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): GoogleNotificationType? = GoogleNotificationType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): GoogleNotificationType? = when (`value`) {
      else -> null
    }
  }
}

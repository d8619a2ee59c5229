/*
 * Where a notification came from.
 */
package com.avast.analytics.proto.blob.notification

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class NotificationSource(
  override val `value`: Int
) : WireEnum {
  PUSH(1),
  LOCAL(2),
  AMC(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotificationSource> = object : EnumAdapter<NotificationSource>(
      NotificationSource::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): NotificationSource? = NotificationSource.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): NotificationSource? = when (`value`) {
      1 -> PUSH
      2 -> LOCAL
      3 -> AMC
      else -> null
    }
  }
}

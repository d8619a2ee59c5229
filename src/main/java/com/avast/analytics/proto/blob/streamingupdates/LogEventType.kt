/*
 * Lists the event kinds with their wire numbers and maps numbers back to constants for the enum
 * adapter that LogEvent uses on tag 1. Any other number yields null, which leads LogEvent to keep
 * the raw value.
 */
package com.avast.analytics.proto.blob.streamingupdates

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LogEventType(override val `value`: Int) : WireEnum {
  NosNotification(1),
  LatestStreamDownload(2),
  VpsNotification(3),
  StreamProcessed(4),
  DataDownload(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogEventType> = object : EnumAdapter<LogEventType>(
      LogEventType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): LogEventType? = LogEventType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): LogEventType? = when (value) {
      1 -> NosNotification
      2 -> LatestStreamDownload
      3 -> VpsNotification
      4 -> StreamProcessed
      5 -> DataDownload
      else -> null
    }
  }
}

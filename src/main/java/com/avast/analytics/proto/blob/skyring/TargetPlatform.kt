/*
 * Maps the wire integers 1 to 5 of a proto2 enum onto platform constants and back, and ADAPTER
 * delegates its lookup to fromValue.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class TargetPlatform(
  override val `value`: Int,
) : WireEnum {
  WINDOWS(1),
  OSX(2),
  IOS(3),
  LINUX(4),
  ANDROID(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TargetPlatform> = object : EnumAdapter<TargetPlatform>(
      TargetPlatform::class,
      PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): TargetPlatform? = TargetPlatform.fromValue(value)
    }

    /**
     * Any number outside 1 to 5, such as 0 or 6, gives null instead of throwing.
     */
    @JvmStatic
    fun fromValue(`value`: Int): TargetPlatform? = when (value) {
      1 -> WINDOWS
      2 -> OSX
      3 -> IOS
      4 -> LINUX
      5 -> ANDROID
      else -> null
    }
  }
}

/*
 * Lists the platforms WIN, OSX, IOS and ANDROID with proto2 numbers 0 to 3, and supplies the Wire
 * adapter that AccountDeviceEvent uses for tag 8.
 */
package com.avast.analytics.payload.adi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Platform(override val value: Int) : WireEnum {
  WIN(0),
  OSX(1),
  IOS(2),
  ANDROID(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Platform> = object : EnumAdapter<Platform>(
      Platform::class, 
      Syntax.PROTO_2, 
      WIN
    ) {
      override fun fromValue(value: Int): Platform? = Platform.fromValue(value)
    }

    /**
     * Any other number, such as 4, returns null, and the decoder keeps that value in the event's
     * unknown fields.
     */
    @JvmStatic
    fun fromValue(value: Int): Platform? = when (value) {
      0 -> WIN
      1 -> OSX
      2 -> IOS
      3 -> ANDROID
      else -> null
    }
  }
}

/*
 * Lists the device kinds PHONE, TABLET and DESKTOP with proto2 numbers 0 to 2, and supplies the
 * Wire adapter that AccountDeviceEvent uses for tag 7.
 */
package com.avast.analytics.payload.adi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class DeviceType(override val value: Int) : WireEnum {
  PHONE(0),
  TABLET(1),
  DESKTOP(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceType> = object : EnumAdapter<DeviceType>(
      DeviceType::class, 
      Syntax.PROTO_2, 
      PHONE
    ) {
      override fun fromValue(value: Int): DeviceType? = DeviceType.fromValue(value)
    }

    /**
     * Any other number, such as 3, returns null, and the decoder keeps that value in the event's
     * unknown fields.
     */
    @JvmStatic
    fun fromValue(value: Int): DeviceType? = when (value) {
      0 -> PHONE
      1 -> TABLET
      2 -> DESKTOP
      else -> null
    }
  }
}

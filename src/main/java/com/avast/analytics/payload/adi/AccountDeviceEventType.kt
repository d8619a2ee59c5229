/*
 * Maps the five account-device event kinds to their proto2 numbers 0 to 4, and gives Wire an
 * adapter that turns those numbers back into constants for tag 1 of AccountDeviceEvent.
 */
package com.avast.analytics.payload.adi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The type of the event.
 */
enum class AccountDeviceEventType(override val value: Int) : WireEnum {
  PAIRED(0),
  UNPAIRED(1),
  UNPAIRED_LOGOUT(2),
  CLEANED(3),
  UNPAIRED_ACCOUNT_DELETE(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountDeviceEventType> = object : EnumAdapter<AccountDeviceEventType>(
      AccountDeviceEventType::class, 
      Syntax.PROTO_2, 
      PAIRED
    ) {
      override fun fromValue(value: Int): AccountDeviceEventType? = AccountDeviceEventType.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 4, such as 5. The adapter then throws
     * EnumConstantNotFoundException, which the AccountDeviceEvent decoder catches.
     */
    @JvmStatic
    fun fromValue(value: Int): AccountDeviceEventType? = when (value) {
      0 -> PAIRED
      1 -> UNPAIRED
      2 -> UNPAIRED_LOGOUT
      3 -> CLEANED
      4 -> UNPAIRED_ACCOUNT_DELETE
      else -> null
    }
  }
}

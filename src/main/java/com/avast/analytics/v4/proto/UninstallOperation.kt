/*
 * Lists the two uninstall stages with their wire numbers, USERSTARTED as 1 and UNINSTALLED as 2,
 * and maps numbers back to constants for the adapter.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UninstallOperation(
  override val value: Int
) : WireEnum {
  USERSTARTED(1),

  UNINSTALLED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UninstallOperation> = object : EnumAdapter<UninstallOperation>(
      UninstallOperation::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(value: Int): UninstallOperation? = UninstallOperation.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): UninstallOperation? = when (value) {
      1 -> USERSTARTED
      2 -> UNINSTALLED
      else -> null
    }
  }
}

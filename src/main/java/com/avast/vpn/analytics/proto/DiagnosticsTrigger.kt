/*
 * Lists the two proto2 causes that can trigger diagnostics, each tied to its wire number; the
 * adapter resolves numbers by delegating to fromValue, so both share one mapping.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DiagnosticsTrigger(
  override val value: Int
) : WireEnum {
  FAILED_CONNECTION(1),

  MENU(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DiagnosticsTrigger> = object : EnumAdapter<DiagnosticsTrigger>(
      DiagnosticsTrigger::class,
      Syntax.PROTO_2
    ) {
      override fun fromValue(value: Int): DiagnosticsTrigger? =
          DiagnosticsTrigger.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): DiagnosticsTrigger? = when (value) {
      1 -> FAILED_CONNECTION
      2 -> MENU
      else -> null
    }
  }
}

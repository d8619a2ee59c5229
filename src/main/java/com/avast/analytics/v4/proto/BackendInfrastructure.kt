/*
 * Maps the backend codes 0, 1 and 2 to enum constants and back, with a Wire adapter that reads and
 * writes them as proto2 enum values.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class BackendInfrastructure(
  override val `value`: Int
) : WireEnum {
  BI_Unspecified(0),
  Avast(1),
  Norton(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackendInfrastructure> = object : EnumAdapter<BackendInfrastructure>(
      BackendInfrastructure::class,
      Syntax.PROTO_2,
      BI_Unspecified
    ) {
      override fun fromValue(`value`: Int): BackendInfrastructure? = BackendInfrastructure.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): BackendInfrastructure? = when (value) {
      0 -> BI_Unspecified
      1 -> Avast
      2 -> Norton
      else -> null
    }
  }
}

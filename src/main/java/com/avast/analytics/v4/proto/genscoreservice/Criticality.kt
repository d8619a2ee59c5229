/*
 * Maps four criticality levels to proto2 numbers 0 to 3 and back, with CRITICALITY_UNSPECIFIED as
 * 0. ADAPTER decodes through fromValue.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Criticality(override val value: Int) : WireEnum {
  CRITICALITY_UNSPECIFIED(0),
  LOW(1),
  MEDIUM(2),
  HIGH(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Criticality> = object : EnumAdapter<Criticality>(
      Criticality::class, 
      Syntax.PROTO_2, 
      CRITICALITY_UNSPECIFIED
    ) {
      override fun fromValue(value: Int): Criticality? = Criticality.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 3, which makes EnumAdapter decoding throw
     * EnumConstantNotFoundException.
     */
    @JvmStatic
    fun fromValue(value: Int): Criticality? = when (value) {
      0 -> CRITICALITY_UNSPECIFIED
      1 -> LOW
      2 -> MEDIUM
      3 -> HIGH
      else -> null
    }
  }
}

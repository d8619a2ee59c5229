/*
 * Enum of the ReputationEvent.type, TouchEvent.type fields. No caller names a constant, so it lists
 * none: every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.filerep.apk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Type(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
      Type::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Type? = Type.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Type? = when (`value`) {
      else -> null
    }
  }
}

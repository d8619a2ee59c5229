/*
 * Enum of the AccountEventV2.update_type field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UpdateType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateType> = object : EnumAdapter<UpdateType>(
      UpdateType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): UpdateType? = UpdateType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): UpdateType? = when (`value`) {
      else -> null
    }
  }
}

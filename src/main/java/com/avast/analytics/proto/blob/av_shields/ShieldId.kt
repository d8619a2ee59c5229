/*
 * Enum of the ShieldState.shield field. No caller names a constant, so it lists none: every number
 * read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.av_shields

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ShieldId(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShieldId> = object : EnumAdapter<ShieldId>(
      ShieldId::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ShieldId? = ShieldId.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ShieldId? = when (`value`) {
      else -> null
    }
  }
}

/*
 * Enum of the ClickstreamEvent.type field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.softwareupdater

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ClickstreamEventType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClickstreamEventType> = object : EnumAdapter<ClickstreamEventType>(
      ClickstreamEventType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ClickstreamEventType? = ClickstreamEventType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ClickstreamEventType? = when (`value`) {
      else -> null
    }
  }
}

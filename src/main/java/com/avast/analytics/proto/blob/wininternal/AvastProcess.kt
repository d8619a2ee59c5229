/*
 * Enum of the ResourceUsage.process field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class AvastProcess(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AvastProcess> = object : EnumAdapter<AvastProcess>(
      AvastProcess::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): AvastProcess? = AvastProcess.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AvastProcess? = when (`value`) {
      else -> null
    }
  }
}

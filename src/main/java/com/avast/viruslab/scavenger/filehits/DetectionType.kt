/*
 * Enum of the AvastFileHitDetails.type field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.viruslab.scavenger.filehits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class DetectionType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetectionType> = object : EnumAdapter<DetectionType>(
      DetectionType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): DetectionType? = DetectionType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): DetectionType? = when (`value`) {
      else -> null
    }
  }
}

/*
 * Maps the proto2 enum numbers 0 and 1 to two stack constants, with STACK_AVAST as the adapter's
 * identity value, and supplies the Wire adapter that reads and writes them as varints.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PlatformStack(
  override val value: Int,
) : WireEnum {
  STACK_AVAST(0),
  STACK_GEN(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlatformStack> = object : EnumAdapter<PlatformStack>(
      PlatformStack::class, 
      Syntax.PROTO_2, 
      STACK_AVAST
    ) {
      override fun fromValue(value: Int): PlatformStack? = PlatformStack.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PlatformStack? = when (value) {
      0 -> STACK_AVAST
      1 -> STACK_GEN
      else -> null
    }
  }
}

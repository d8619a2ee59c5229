/*
 * UpdateComponent names the part being updated (PROGRAM, SETUP or VPS) and maps wire numbers 1 to
 * 3 in both directions through value and fromValue.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UpdateComponent(
  override val `value`: Int,
) : WireEnum {
  PROGRAM(1),

  SETUP(2),

  VPS(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateComponent> = object : EnumAdapter<UpdateComponent>(
      UpdateComponent::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(`value`: Int): UpdateComponent? = UpdateComponent.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): UpdateComponent? = when (value) {
      1 -> PROGRAM
      2 -> SETUP
      3 -> VPS
      else -> null
    }
  }
}

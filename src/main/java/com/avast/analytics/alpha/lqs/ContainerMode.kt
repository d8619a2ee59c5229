/*
 * Enum of the Container.mode field. No caller names a constant, so it lists none: every number read
 * is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha.lqs

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ContainerMode(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContainerMode> = object : EnumAdapter<ContainerMode>(
      ContainerMode::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ContainerMode? = ContainerMode.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ContainerMode? = when (`value`) {
      else -> null
    }
  }
}

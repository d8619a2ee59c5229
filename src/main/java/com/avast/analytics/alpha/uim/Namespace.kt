/*
 * Enum of the DeletedRelation.namespace, UpdatedRelation.namespace fields. No caller names a
 * constant, so it lists none: every number read is kept as an unknown field and written back
 * unchanged.
 */
package com.avast.analytics.alpha.uim

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Namespace(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Namespace> = object : EnumAdapter<Namespace>(
      Namespace::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Namespace? = Namespace.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Namespace? = when (`value`) {
      else -> null
    }
  }
}

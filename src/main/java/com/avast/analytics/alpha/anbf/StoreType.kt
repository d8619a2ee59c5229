/*
 * Enum of the MobileStoreNotification.origin field. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha.anbf

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class StoreType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StoreType> = object : EnumAdapter<StoreType>(
      StoreType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): StoreType? = StoreType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): StoreType? = when (`value`) {
      else -> null
    }
  }
}

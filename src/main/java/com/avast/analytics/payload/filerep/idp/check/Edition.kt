/*
 * Enum of the IdpCheckRequest.edition field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.filerep.idp.check

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Edition(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Edition> = object : EnumAdapter<Edition>(
      Edition::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Edition? = Edition.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Edition? = when (`value`) {
      else -> null
    }
  }
}

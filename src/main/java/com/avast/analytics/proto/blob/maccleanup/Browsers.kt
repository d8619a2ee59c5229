/*
 * Enum of the TracesInfo.browser field. No caller names a constant, so it lists none: every number
 * read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Browsers(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Browsers> = object : EnumAdapter<Browsers>(
      Browsers::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Browsers? = Browsers.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Browsers? = when (`value`) {
      else -> null
    }
  }
}

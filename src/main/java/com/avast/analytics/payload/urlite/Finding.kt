/*
 * Enum of the Match.dry_runs, Match.findings fields. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.urlite

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Finding(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Finding> = object : EnumAdapter<Finding>(
      Finding::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Finding? = Finding.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Finding? = when (`value`) {
      else -> null
    }
  }
}

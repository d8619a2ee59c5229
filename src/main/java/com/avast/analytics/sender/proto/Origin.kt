/*
 * Who put a record on the wire; the sender marks its own uploads as CLIENT.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Origin(
  override val `value`: Int
) : WireEnum {
  CLIENT(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Origin> = object : EnumAdapter<Origin>(
      Origin::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Origin? = Origin.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Origin? = when (`value`) {
      1 -> CLIENT
      else -> null
    }
  }
}

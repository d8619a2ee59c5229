/*
 * Enum of the DetailedFileHit.scanner field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.viruslab.scavenger.filehits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Scanner(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Scanner> = object : EnumAdapter<Scanner>(
      Scanner::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): Scanner? = Scanner.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Scanner? = when (`value`) {
      else -> null
    }
  }
}

/*
 * Maps three match kinds to fixed proto2 wire numbers so messages can carry them; the companion's
 * ADAPTER writes a constant as its value and reads numbers back through fromValue.
 */
package com.avast.analytics.payload.filerep.idp.check

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class Match(override val value: Int) : WireEnum {
  MATCH_NONE(0),
  MATCH_PATH(1),
  MATCH_SHA256(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Match> = object : EnumAdapter<Match>(
      Match::class,
      Syntax.PROTO_2,
      MATCH_NONE
    ) {
      override fun fromValue(`value`: Int): Match? = Match.fromValue(`value`)
    }

    /**
     * Returns null for any number outside 0 to 2, so callers must handle unknown values.
     */
    @JvmStatic
    fun fromValue(`value`: Int): Match? = when (value) {
      0 -> MATCH_NONE
      1 -> MATCH_PATH
      2 -> MATCH_SHA256
      else -> null
    }
  }
}

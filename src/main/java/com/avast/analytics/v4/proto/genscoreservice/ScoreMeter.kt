/*
 * Names the score meter levels that travel on the wire as numbers 0 to 6 and turns a received
 * number back into its constant. The companion ADAPTER sends every lookup to fromValue, which
 * gives null for any other number; Score.decode catches that case and keeps the raw number as an
 * unknown field.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ScoreMeter(
  override val `value`: Int,
) : WireEnum {
  SCORE_METER_UNSPECIFIED(0),
  AT_RISK(1),
  LIMITED(2),
  ESSENTIAL(3),
  STRONG(4),
  ADVANCED(5),
  MAXIMUM(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScoreMeter> = object : EnumAdapter<ScoreMeter>(
      ScoreMeter::class,
      Syntax.PROTO_2,
      SCORE_METER_UNSPECIFIED
    ) {
      public override fun fromValue(`value`: Int): ScoreMeter? = ScoreMeter.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ScoreMeter? = when (value) {
      0 -> SCORE_METER_UNSPECIFIED
      1 -> AT_RISK
      2 -> LIMITED
      3 -> ESSENTIAL
      4 -> STRONG
      5 -> ADVANCED
      6 -> MAXIMUM
      else -> null
    }
  }
}

/*
 * Names the score kinds carried as wire numbers 0 to 2 and maps a received number back to its
 * constant. The companion ADAPTER sends lookups to fromValue, and SCORE_TYPE_UNSPECIFIED, number
 * 0, is passed to EnumAdapter as its default constant.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ScoreType(
  override val `value`: Int,
) : WireEnum {
  SCORE_TYPE_UNSPECIFIED(0),
  CLIENT_SCORE(1),
  ACCOUNT_SCORE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScoreType> = object : EnumAdapter<ScoreType>(
      ScoreType::class,
      Syntax.PROTO_2,
      SCORE_TYPE_UNSPECIFIED
    ) {
      public override fun fromValue(`value`: Int): ScoreType? = ScoreType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ScoreType? = when (value) {
      0 -> SCORE_TYPE_UNSPECIFIED
      1 -> CLIENT_SCORE
      2 -> ACCOUNT_SCORE
      else -> null
    }
  }
}

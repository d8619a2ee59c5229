/*
 * Names the vector kinds carried as wire numbers 0 to 2 and maps a received number back to its
 * constant. The companion ADAPTER sends lookups to fromValue, and VECTOR_TYPE_UNSPECIFIED, number
 * 0, is passed to EnumAdapter as its default constant.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class VectorType(
  override val `value`: Int,
) : WireEnum {
  VECTOR_TYPE_UNSPECIFIED(0),
  SCORE_VECTOR(1),
  RECOMMENDATION_VECTOR(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VectorType> = object : EnumAdapter<VectorType>(
      VectorType::class,
      Syntax.PROTO_2,
      VECTOR_TYPE_UNSPECIFIED
    ) {
      public override fun fromValue(`value`: Int): VectorType? = VectorType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): VectorType? = when (value) {
      0 -> VECTOR_TYPE_UNSPECIFIED
      1 -> SCORE_VECTOR
      2 -> RECOMMENDATION_VECTOR
      else -> null
    }
  }
}

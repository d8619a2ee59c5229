/*
 * Maps the integer codes 1 to 4 of a proto2 enum to Kotlin constants. The Wire adapter reuses
 * fromValue, so both paths resolve codes the same way and return null outside that range.
 */
package com.avast.analytics.payload.url_enrichment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AnalysisType(
  override val `value`: Int
) : WireEnum {
  ENRICHMENT(1),
  KILL(2),
  FP(3),
  CREATE_DETECTION(4);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnalysisType> = object :
        EnumAdapter<AnalysisType>(AnalysisType::class, Syntax.PROTO_2, null) {
      public override fun fromValue(`value`: Int): AnalysisType? = AnalysisType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AnalysisType? = when (value) {
      1 -> ENRICHMENT
      2 -> KILL
      3 -> FP
      4 -> CREATE_DETECTION
      else -> null
    }
  }
}

/*
 * Maps the integer codes 1 to 6 of a proto2 enum to Kotlin constants so Wire can read and write
 * them. The adapter delegates to fromValue, so decoding and direct lookups agree, and any code
 * outside 1 to 6 gives null.
 */
package com.avast.analytics.payload.url_enrichment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AnalysisResult(
  override val `value`: Int
) : WireEnum {
  CLEAN(1),
  MALWARE(2),
  MANUAL(3),
  DONE(4),
  ANALYSIS_ERROR(5),
  UNDECIDED(6);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnalysisResult> = object :
        EnumAdapter<AnalysisResult>(AnalysisResult::class, Syntax.PROTO_2, null) {
      public override fun fromValue(`value`: Int): AnalysisResult? = AnalysisResult.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AnalysisResult? = when (value) {
      1 -> CLEAN
      2 -> MALWARE
      3 -> MANUAL
      4 -> DONE
      5 -> ANALYSIS_ERROR
      6 -> UNDECIDED
      else -> null
    }
  }
}

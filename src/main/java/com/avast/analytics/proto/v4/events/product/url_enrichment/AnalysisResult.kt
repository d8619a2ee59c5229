/*
 * Maps the six result codes of a URL analysis to Kotlin enum constants and back, so Wire can read
 * and write them as protobuf enum numbers. The adapter delegates number lookup to fromValue.
 */
package com.avast.analytics.proto.v4.events.product.url_enrichment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class AnalysisResult(
  override val value: Int
) : WireEnum {
  CLEAN(1),
  MALWARE(2),
  MANUAL(3),
  DONE(4),
  ANALYSIS_ERROR(5),
  UNDECIDED(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnalysisResult> = object : EnumAdapter<AnalysisResult>(
      AnalysisResult::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): AnalysisResult? = AnalysisResult.fromValue(value)
    }

    /**
     * Returns null for any number outside 1 to 6, such as 0 or 7, rather than throwing.
     */
    @JvmStatic
    fun fromValue(value: Int): AnalysisResult? = when (value) {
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

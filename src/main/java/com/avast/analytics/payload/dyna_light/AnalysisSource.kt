/*
 * Enum of the DynaLightLog.analysis_source field. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.dyna_light

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class AnalysisSource(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnalysisSource> = object : EnumAdapter<AnalysisSource>(
      AnalysisSource::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): AnalysisSource? = AnalysisSource.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): AnalysisSource? = when (`value`) {
      else -> null
    }
  }
}

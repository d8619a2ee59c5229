/*
 * Enum of the Request.download_scheme field. No caller names a constant, so it lists none: every
 * number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.custom_installer

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class DownloadScheme(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DownloadScheme> = object : EnumAdapter<DownloadScheme>(
      DownloadScheme::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): DownloadScheme? = DownloadScheme.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): DownloadScheme? = when (`value`) {
      else -> null
    }
  }
}

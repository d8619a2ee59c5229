/*
 * Enum of the CompanyLicenseData.renewal_type field. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class RenewalType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RenewalType> = object : EnumAdapter<RenewalType>(
      RenewalType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): RenewalType? = RenewalType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): RenewalType? = when (`value`) {
      else -> null
    }
  }
}

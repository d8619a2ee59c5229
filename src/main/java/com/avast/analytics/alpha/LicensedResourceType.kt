/*
 * Enum of the LicensedResource.resourceType field. No caller names a constant, so it lists none:
 * every number read is kept as an unknown field and written back unchanged.
 */
package com.avast.analytics.alpha

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LicensedResourceType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensedResourceType> = object : EnumAdapter<LicensedResourceType>(
      LicensedResourceType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): LicensedResourceType? = LicensedResourceType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): LicensedResourceType? = when (`value`) {
      else -> null
    }
  }
}

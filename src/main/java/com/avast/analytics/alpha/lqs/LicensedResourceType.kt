/*
 * Maps the wire numbers 1, 2, 4 and 8 to four constants and back, and ADAPTER uses fromValue for
 * decoding.
 */
package com.avast.analytics.alpha.lqs

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class LicensedResourceType(
  override val `value`: Int
) : WireEnum {
  Time(1),
  
  Incremental(2),
  
  Device(4),
  
  External(8),
  ;
  
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensedResourceType> = object : EnumAdapter<LicensedResourceType>(
      LicensedResourceType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(`value`: Int): LicensedResourceType? = LicensedResourceType.fromValue(value)
    }
    
    @JvmStatic
    fun fromValue(`value`: Int): LicensedResourceType? = when (value) {
      1 -> Time
      2 -> Incremental
      4 -> Device
      8 -> External
      else -> null
    }
  }
}

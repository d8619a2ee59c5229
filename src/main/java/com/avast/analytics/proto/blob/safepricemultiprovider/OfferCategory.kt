/*
 * Enum of the OfferEvent.category, OfferEvent.request_categories, ProviderSelectedEvent.category
 * fields. No caller names a constant, so it lists none: every number read is kept as an unknown
 * field and written back unchanged.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class OfferCategory(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OfferCategory> = object : EnumAdapter<OfferCategory>(
      OfferCategory::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): OfferCategory? = OfferCategory.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OfferCategory? = when (`value`) {
      else -> null
    }
  }
}

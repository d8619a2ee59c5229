/*
 * Kind of campaign behind a notification.
 */
package com.avast.analytics.proto.blob.notification

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CampaignType(
  override val `value`: Int
) : WireEnum {
  UNDEFINED(0),
  SEASONAL(1),
  RECURRING(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CampaignType> = object : EnumAdapter<CampaignType>(
      CampaignType::class,
      Syntax.PROTO_2,
      UNDEFINED
    ) {
      override fun fromValue(`value`: Int): CampaignType? = CampaignType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): CampaignType? = when (`value`) {
      0 -> UNDEFINED
      1 -> SEASONAL
      2 -> RECURRING
      else -> null
    }
  }
}
